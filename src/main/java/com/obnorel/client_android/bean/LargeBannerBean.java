/*
 * Holds one banner block as plain, changeable data. It has a BannerBean header, a list of
 * DetailBean entries and a list of ProductsBean entries. Each product can carry ProductOptionBean
 * groups, and each group a list of ValueBean entries. Every getter and setter here only reads or
 * writes its own field, except BannerBean.getCtitle, which hands three titles to
 * LanguageUtil.getZhEn. Lists and nested beans stay null until set and ints start at 0; among
 * Strings, only ProductsBean's new_distance and new_delivery_time start as empty text.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

/**
 * The three sections are independent: nothing in this class links a DetailBean to a ProductsBean,
 * and either list may be null, empty or of any length regardless of the other.
 */
public class LargeBannerBean {

    /**
     * Null until setBanner is called, so a caller chaining getBanner().getCtitle() must null-check
     * the banner first or get a NullPointerException.
     */
    private BannerBean banner;
    /**
     * Both lists are returned as the very object that was set, not a copy, so adding or removing
     * entries through getDetail() or getProducts() changes this bean's contents directly.
     */
    private List<DetailBean> detail;
    private List<ProductsBean> products;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Header of the block: a desc plus three title variants (etitle, ctitle, dtitle) and three
     * image variants (ebs_image, cbs_image, dbs_image); only the titles are combined by a getter.
     */
    public static class BannerBean {

        private String desc;
        /**
         * etitle, ctitle and dtitle are the three inputs to getCtitle, which passes them in the
         * order ctitle, etitle, dtitle.
         */
        private String etitle;
        private String ctitle;
        private String dtitle;
        /**
         * The image variants have no combining getter like getCtitle, so each getter returns its
         * raw field and callers choose among ebs_image, cbs_image and dbs_image themselves.
         */
        private String ebs_image;
        private String cbs_image;
        private String dbs_image;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getEtitle() {
            return etitle;
        }

        public void setEtitle(String etitle) {
            this.etitle = etitle;
        }

        // Title in the current app language
        public String getCtitle() {
            // The result is whatever getZhEn picks from the three stored titles, so it need not be
            // the value given to setCtitle; swapping the argument order would change which stored
            // title is returned.
            return LanguageUtil.getZhEn(ctitle,etitle,dtitle);
        }

        /**
         * Stores only the raw ctitle; getEtitle and getDtitle still return their own raw fields,
         * so only getCtitle goes through LanguageUtil.
         */
        public void setCtitle(String ctitle) {
            this.ctitle = ctitle;
        }

        public String getDtitle() {
            return dtitle;
        }

        public void setDtitle(String dtitle) {
            this.dtitle = dtitle;
        }

        public String getEbs_image() {
            return ebs_image;
        }

        public void setEbs_image(String ebs_image) {
            this.ebs_image = ebs_image;
        }

        public String getCbs_image() {
            return cbs_image;
        }

        public void setCbs_image(String cbs_image) {
            this.cbs_image = cbs_image;
        }

        public String getDbs_image() {
            return dbs_image;
        }

        public void setDbs_image(String dbs_image) {
            this.dbs_image = dbs_image;
        }
    }

    /**
     * One entry of the detail list, with names, branches and cuisines each kept in en, zh_cn and
     * de variants, plus fee, distance, timing and image fields; unlike BannerBean it has no getter
     * that chooses a variant, so callers pick one.
     */
    public static class DetailBean {
        private String id;
        private String name_en;
        private String name_zh_cn;
        private String name_de;
        /**
         * An int here, so it reads as 0 when unset; ProductsBean keeps a field of the same name as
         * a String, so comparing the two needs a conversion.
         */
        private int is_promotion;
        /**
         * rating, min_price, delivery_fee, distance and reviews_count are all Strings; sorting or
         * arithmetic on them needs parsing first, and Integer.parseInt or Double.parseDouble
         * throws on null or non-numeric text.
         */
        private String rating;
        private String logo;
        private String delivery_fee_formula;
        private String min_price;
        private String top_image;
        private String list_top_image;
        private String index_top_image;
        /**
         * prepare_meal_time, delivery_time, estimate_time, new_delivery_time and
         * estimated_arrival_time are five separate Strings; none is computed from another in this
         * class, so each must be set on its own.
         */
        private String prepare_meal_time;
        private String delivery_time;
        private String estimate_time;
        /**
         * Defaults to 0 when never set; is_artificial_opened is a separate field and neither
         * setter touches the other.
         */
        private int opened;
        private String branch_zh_cn;
        private String branch_en;
        private String branch_de;
        /**
         * juli, distance and new_distance are stored separately and no getter derives one from
         * another.
         */
        private String juli;
        private String img_version_cache;
        /**
         * new_distance and new_delivery_time have no initializer here, so they read as null until
         * set, whereas ProductsBean starts its fields of the same names as empty strings.
         */
        private String new_distance;
        private String new_delivery_time;
        private String delivery_fee;
        private String distance;
        private String estimated_arrival_time;
        private String image_url;
        private String logo_url;
        private String reviews_count;
        private String cuisines_zh_cn;
        private String cuisines_en;
        private String cuisines_de;
        /**
         * Nested bean that stays null until setNext_opend_time is called, so a caller must
         * null-check it before reading start_time or end_time.
         */
        private NextOpendTimeBean next_opend_time;
        /**
         * Kept as a String while opened is an int, so any comparison between the two needs a
         * conversion.
         */
        private String is_artificial_opened;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public String getName_de() {
            return name_de;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public int getIs_promotion() {
            return is_promotion;
        }

        public void setIs_promotion(int is_promotion) {
            this.is_promotion = is_promotion;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDelivery_fee_formula() {
            return delivery_fee_formula;
        }

        public void setDelivery_fee_formula(String delivery_fee_formula) {
            this.delivery_fee_formula = delivery_fee_formula;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getTop_image() {
            return top_image;
        }

        public void setTop_image(String top_image) {
            this.top_image = top_image;
        }

        public String getList_top_image() {
            return list_top_image;
        }

        public void setList_top_image(String list_top_image) {
            this.list_top_image = list_top_image;
        }

        public String getIndex_top_image() {
            return index_top_image;
        }

        public void setIndex_top_image(String index_top_image) {
            this.index_top_image = index_top_image;
        }

        public String getPrepare_meal_time() {
            return prepare_meal_time;
        }

        public void setPrepare_meal_time(String prepare_meal_time) {
            this.prepare_meal_time = prepare_meal_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getEstimate_time() {
            return estimate_time;
        }

        public void setEstimate_time(String estimate_time) {
            this.estimate_time = estimate_time;
        }

        public int getOpened() {
            return opened;
        }

        public void setOpened(int opened) {
            this.opened = opened;
        }

        public String getBranch_zh_cn() {
            return branch_zh_cn;
        }

        public void setBranch_zh_cn(String branch_zh_cn) {
            this.branch_zh_cn = branch_zh_cn;
        }

        public String getBranch_en() {
            return branch_en;
        }

        public void setBranch_en(String branch_en) {
            this.branch_en = branch_en;
        }

        public String getBranch_de() {
            return branch_de;
        }

        public void setBranch_de(String branch_de) {
            this.branch_de = branch_de;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public String getImg_version_cache() {
            return img_version_cache;
        }

        public void setImg_version_cache(String img_version_cache) {
            this.img_version_cache = img_version_cache;
        }

        public String getNew_distance() {
            return new_distance;
        }

        public void setNew_distance(String new_distance) {
            this.new_distance = new_distance;
        }

        public String getNew_delivery_time() {
            return new_delivery_time;
        }

        public void setNew_delivery_time(String new_delivery_time) {
            this.new_delivery_time = new_delivery_time;
        }

        public String getDelivery_fee() {
            return delivery_fee;
        }

        public void setDelivery_fee(String delivery_fee) {
            this.delivery_fee = delivery_fee;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getEstimated_arrival_time() {
            return estimated_arrival_time;
        }

        public void setEstimated_arrival_time(String estimated_arrival_time) {
            this.estimated_arrival_time = estimated_arrival_time;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getReviews_count() {
            return reviews_count;
        }

        public void setReviews_count(String reviews_count) {
            this.reviews_count = reviews_count;
        }

        public String getCuisines_zh_cn() {
            return cuisines_zh_cn;
        }

        public void setCuisines_zh_cn(String cuisines_zh_cn) {
            this.cuisines_zh_cn = cuisines_zh_cn;
        }

        public String getCuisines_en() {
            return cuisines_en;
        }

        public void setCuisines_en(String cuisines_en) {
            this.cuisines_en = cuisines_en;
        }

        public String getCuisines_de() {
            return cuisines_de;
        }

        public void setCuisines_de(String cuisines_de) {
            this.cuisines_de = cuisines_de;
        }

        public String getIs_artificial_opened() {
            return is_artificial_opened;
        }

        public void setIs_artificial_opened(String is_artificial_opened) {
            this.is_artificial_opened = is_artificial_opened;
        }

        /**
         * Returns the stored instance itself, so setting times on the returned object changes this
         * DetailBean as well.
         */
        public NextOpendTimeBean getNext_opend_time() {
            return next_opend_time;
        }

        public void setNext_opend_time(NextOpendTimeBean next_opend_time) {
            this.next_opend_time = next_opend_time;
        }

        /**
         * Holds start_time and end_time as two unparsed Strings; nothing here checks that either
         * is present or that one comes before the other.
         */
        public static class NextOpendTimeBean {

            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }

    /**
     * One product entry with its own restaurant_id, restaurant names, location and timing fields
     * alongside name, description and price variants, plus an optional list of ProductOptionBean
     * groups.
     */
    public static class ProductsBean {
        private String products_id;
        private String restaurant_id;
        private String category_id;
        /**
         * is_sell and special_number are plain Strings with no checks, returned exactly as set.
         */
        private String is_sell;
        private String special_number;
        /**
         * promotion_on is an int and is_promotion a String; both are stored separately, and
         * neither getPrice nor getPromotion_price looks at them, so choosing between price and
         * promotion_price is left to callers.
         */
        private int promotion_on;
        /**
         * Product names use the _zh suffix while descriptions use _zh_cn, so the getters differ:
         * getProducts_name_zh versus getDescription_zh_cn.
         */
        private String products_name_zh;
        private String products_name_en;
        private String products_name_de;
        /**
         * name_de exists alongside products_name_de; they are separate fields and can hold
         * different values.
         */
        private String name_de;
        private String image;
        private String new_image;
        private String description_en;
        private String description_zh_cn;
        private String description_de;
        /**
         * price, packing_fee and promotion_price are Strings, so a sum must be parsed first; for
         * example "3.50" and "0.50" parse to 3.5 and 0.5, giving 4.0.
         */
        private String price;
        private String packing_fee;
        private String is_promotion;
        private String promotion_price;
        /**
         * longitude and latitude are Strings and must be parsed before any numeric use.
         */
        private String longitude;
        private String latitude;
        private String prepare_meal_time;
        private String delivery_time;
        private String estimated_arrival_time;
        private String distance;
        /**
         * Defaults to 0; ValueBean has its own quantity field, and nothing here keeps the two in
         * step.
         */
        private int quantity;
        private String restaurant_name;
        private String restaurant_name_en;
        private String restaurant_name_de;
        private String juli;

        /**
         * These start as empty strings, so their getters return "" rather than null until set;
         * passing null to a setter makes the getter return null again.
         */
        private String new_distance="";
        private String new_delivery_time="";

        public String getNew_distance() {
            return new_distance;
        }

        public void setNew_distance(String new_distance) {
            this.new_distance = new_distance;
        }

        public String getNew_delivery_time() {
            return new_delivery_time;
        }

        public void setNew_delivery_time(String new_delivery_time) {
            this.new_delivery_time = new_delivery_time;
        }

        /**
         * A plain field despite sitting after the methods above; it stays null until set, so code
         * iterating getProduct_option() must check for null first.
         */
        private List<ProductOptionBean> product_option;

        public String getProducts_id() {
            return products_id;
        }

        public void setProducts_id(String products_id) {
            this.products_id = products_id;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public int getPromotion_on() {
            return promotion_on;
        }

        public void setPromotion_on(int promotion_on) {
            this.promotion_on = promotion_on;
        }

        public String getProducts_name_zh() {
            return products_name_zh;
        }

        public void setProducts_name_zh(String products_name_zh) {
            this.products_name_zh = products_name_zh;
        }

        public String getProducts_name_de() {
            return products_name_de;
        }

        public void setProducts_name_de(String products_name_de) {
            this.products_name_de = products_name_de;
        }

        public String getProducts_name_en() {
            return products_name_en;
        }

        public void setProducts_name_en(String products_name_en) {
            this.products_name_en = products_name_en;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNew_image() {
            return new_image;
        }

        public void setNew_image(String new_image) {
            this.new_image = new_image;
        }

        public String getDescription_en() {
            return description_en;
        }

        public void setDescription_en(String description_en) {
            this.description_en = description_en;
        }

        public String getDescription_zh_cn() {
            return description_zh_cn;
        }

        public void setDescription_zh_cn(String description_zh_cn) {
            this.description_zh_cn = description_zh_cn;
        }

        public String getDescription_de() {
            return description_de;
        }

        public void setDescription_de(String description_de) {
            this.description_de = description_de;
        }

        public String getPacking_fee() {
            return packing_fee;
        }

        public void setPacking_fee(String packing_fee) {
            this.packing_fee = packing_fee;
        }

        public String getIs_sell() {
            return is_sell;
        }

        public void setIs_sell(String is_sell) {
            this.is_sell = is_sell;
        }

        public String getSpecial_number() {
            return special_number;
        }

        public void setSpecial_number(String special_number) {
            this.special_number = special_number;
        }

        public String getRestaurant_name() {
            return restaurant_name;
        }

        public void setRestaurant_name(String restaurant_name) {
            this.restaurant_name = restaurant_name;
        }

        public String getRestaurant_name_en() {
            return restaurant_name_en;
        }

        public void setRestaurant_name_en(String restaurant_name_en) {
            this.restaurant_name_en = restaurant_name_en;
        }

        public String getRestaurant_name_de() {
            return restaurant_name_de;
        }

        public void setRestaurant_name_de(String restaurant_name_de) {
            this.restaurant_name_de = restaurant_name_de;
        }

        public String getIs_promotion() {
            return is_promotion;
        }

        public void setIs_promotion(String is_promotion) {
            this.is_promotion = is_promotion;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        /**
         * Returns name_de, not products_name_de; each has its own setter.
         */
        public String getName_de() {
            return name_de;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPrepare_meal_time() {
            return prepare_meal_time;
        }

        public void setPrepare_meal_time(String prepare_meal_time) {
            this.prepare_meal_time = prepare_meal_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getEstimated_arrival_time() {
            return estimated_arrival_time;
        }

        public void setEstimated_arrival_time(String estimated_arrival_time) {
            this.estimated_arrival_time = estimated_arrival_time;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getJuli() {
            return juli;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        /**
         * Returns the stored list itself, so changes made through it change this product's
         * options.
         */
        public List<ProductOptionBean> getProduct_option() {
            return product_option;
        }

        public void setProduct_option(List<ProductOptionBean> product_option) {
            this.product_option = product_option;
        }

        /**
         * One option group of a product: localized names and descriptions, selection limits as
         * Strings, the owning product_id and the list of ValueBean choices.
         */
        public static class ProductOptionBean {

            private String id;
            private String name_en;
            private String name_zh_cn;
            private String name_de;
            private String description_en;
            private String description_zh_cn;
            private String description_de;
            /**
             * max_select and min_select are Strings and nothing here enforces them; checking a
             * selection against them, for example parsing "1" and "2" into the range 1 to 2, is up
             * to callers.
             */
            private String max_select;
            private String min_select;
            /**
             * Spelled product_id here but products_id in ProductsBean; nothing links the two
             * automatically.
             */
            private String product_id;
            /**
             * Null until setValue is called; getValue returns this same list object.
             */
            private List<ValueBean> value;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName_en() {
                return name_en;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public void setName_zh_cn(String name_zh_cn) {
                this.name_zh_cn = name_zh_cn;
            }

            public String getName_de() {
                return name_de;
            }

            public void setName_de(String name_de) {
                this.name_de = name_de;
            }

            public String getDescription_en() {
                return description_en;
            }

            public void setDescription_en(String description_en) {
                this.description_en = description_en;
            }

            public String getDescription_zh_cn() {
                return description_zh_cn;
            }

            public void setDescription_zh_cn(String description_zh_cn) {
                this.description_zh_cn = description_zh_cn;
            }

            public String getDescription_de() {
                return description_de;
            }

            public void setDescription_de(String description_de) {
                this.description_de = description_de;
            }

            public String getMax_select() {
                return max_select;
            }

            public void setMax_select(String max_select) {
                this.max_select = max_select;
            }

            public String getMin_select() {
                return min_select;
            }

            public void setMin_select(String min_select) {
                this.min_select = min_select;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * One choice inside an option group, with an amount String, localized names and
             * descriptions, an int quantity and a checked String.
             */
            public static class ValueBean {

                private String id;
                private String product_option_type_id;
                /**
                 * A String, so arithmetic needs parsing first; for example "0.80" becomes 0.8.
                 */
                private String amount;
                private String name_en;
                private String name_zh_cn;
                private String name_de;
                private String description_en;
                private String description_zh_cn;
                private String description_de;
                /**
                 * quantity defaults to 0 while checked is a String; the two are set and read
                 * independently.
                 */
                private int quantity;
                private String checked;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getProduct_option_type_id() {
                    return product_option_type_id;
                }

                public void setProduct_option_type_id(String product_option_type_id) {
                    this.product_option_type_id = product_option_type_id;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getName_en() {
                    return name_en;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public String getName_zh_cn() {
                    return name_zh_cn;
                }

                public void setName_zh_cn(String name_zh_cn) {
                    this.name_zh_cn = name_zh_cn;
                }

                public String getName_de() {
                    return name_de;
                }

                public void setName_de(String name_de) {
                    this.name_de = name_de;
                }

                public String getDescription_en() {
                    return description_en;
                }

                public void setDescription_en(String description_en) {
                    this.description_en = description_en;
                }

                public String getDescription_zh_cn() {
                    return description_zh_cn;
                }

                public void setDescription_zh_cn(String description_zh_cn) {
                    this.description_zh_cn = description_zh_cn;
                }

                public String getDescription_de() {
                    return description_de;
                }

                public void setDescription_de(String description_de) {
                    this.description_de = description_de;
                }

                /**
                 * Returns the raw String; compare it with equals, since == on Strings compares
                 * references, not text.
                 */
                public String getChecked() {
                    return checked;
                }

                public void setChecked(String checked) {
                    this.checked = checked;
                }

                public int getQuantity() {
                    return quantity;
                }

                /**
                 * Accepts any int, negative values included; no bound is applied here.
                 */
                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
