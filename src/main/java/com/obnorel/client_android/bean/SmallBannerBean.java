/*
 * Holds one parsed payload made of a BannerBean, a list of DetailBean entries and a list of
 * ProductsBean entries, each reached through plain getters and setters on the outer class.
 * Products nest a list of ProductOptionBean, and each option nests a list of ValueBean, giving a
 * three-level tree for product options. Most accessors just read or write one field.
 * BannerBean.getCtitle, ProductsBean.getDiscount and ProductsBean.getIs_discount derive their
 * result instead, so a value stored through a setter can come back changed from the matching
 * getter. The beans share no state and need no call order.
 */
package com.obnorel.client_android.bean;

import android.text.TextUtils;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

/**
 * 小广告位
 */
public class SmallBannerBean {

    /**
     * Null by default; getBanner hands back this same object, so edits through it change this
     * bean.
     */
    private BannerBean banner;
    /**
     * getDetail returns this list reference itself rather than a copy, so adding or removing
     * entries through it changes this bean; it is null by default, and callers should check before
     * iterating.
     */
    private List<DetailBean> detail;
    /**
     * Same reference rules as detail: the list set here is the one callers get back, and it is
     * null by default.
     */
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
     * Groups three title strings (ctitle, etitle, dtitle) and three image strings (ebs_image,
     * cbs_image, dbs_image); only the ctitle getter combines fields, and every other accessor
     * touches a single field.
     */
    public static class BannerBean {

        private String desc;
        /**
         * etitle and dtitle are both returned raw by their own getters and are also passed to
         * LanguageUtil.getZhEn by getCtitle, so changing them can change what getCtitle returns.
         */
        private String etitle;
        private String dtitle;
        private String ebs_image;
        private String ctitle;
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

        /**
         * Returns LanguageUtil.getZhEn(ctitle, etitle, dtitle) rather than the ctitle field, so
         * the result depends on that helper and on all three titles; argument order ctitle,
         * etitle, dtitle must stay as is.
         */
        public String getCtitle() {
            return LanguageUtil.getZhEn(ctitle,etitle,dtitle);
        }

        /**
         * Stores the raw value, but getCtitle does not return it directly, so set and get are not
         * symmetric for this field.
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

        /**
         * Unlike the titles, the three image fields have no combining getter; each getter returns
         * its own field, and a caller must pick the right one itself.
         */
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
     * A flat record whose text is kept as separate zh_cn, en and de variants (name, branch,
     * cuisines) with no getter that picks between them, plus numeric-looking values held as
     * strings and a nested NextOpendTimeBean.
     */
    public static class DetailBean {

        /**
         * An int, so it reads 0 when never set; ProductsBean declares a field of the same name as
         * a String, so code shared between the two beans cannot treat them alike.
         */
        private int is_promotion;                 //是否开启拼团

        /**
         * A String kept apart from the int opened field below; neither is derived from the other.
         */
        private String is_artificial_opened;
        /**
         * Null by default, so getNext_opend_time callers must check before reading start_time or
         * end_time.
         */
        private DetailBean.NextOpendTimeBean next_opend_time;
        /**
         * new_distance, juli and distance are three independent fields; none is computed from
         * another here, so setting one leaves the others unchanged.
         */
        private String new_distance;//距离
        private String juli;//距离

        /**
         * The three branch variants are stored and returned as they are; no getter selects one by
         * language.
         */
        private String branch_zh_cn;
        private String branch_en;
        private String branch_de;

        private String reviews_count;//评论数量
        private String cuisines_zh_cn;//菜系(中文)
        private String cuisines_en;//菜系(英文)
        private String cuisines_de;//菜系(德文)
        private String image_url;//图片的url
        private String logo_url;//logourl
        private String img_version_cache;//图片版本号
        private String estimated_arrival_time;//预计送达时间/期望等待时间
        private String name_de;//分店名称(德文)
        private String name_en;//分店名称(英文)
        /**
         * Kept as a String, so comparisons between ids must use equals rather than ==.
         */
        private String id;//店铺id
        private String logo;//店铺logo
        private String rating;//店铺评分
        private String top_image;//顶部背景图
        private String list_top_image;//店铺列表页推广入口
        private String index_top_image;//首页推广入口
        private String name_zh_cn;//分店名称(中文)
        /**
         * min_price, rating, reviews_count and delivery_fee are Strings; any arithmetic needs the
         * caller to parse them and handle null or non-numeric text.
         */
        private String min_price;//起送价格
        /**
         * Only stored and returned as text; nothing here evaluates it or relates it to
         * delivery_fee.
         */
        private String delivery_fee_formula;
        private String prepare_meal_time;//备餐时间
        private String delivery_time;//配送耗时
        private String new_delivery_time;//新配送时间时间
        private String estimate_time;//预计时间
        private String delivery_fee;//配送费
        private String distance;//配送距离
        /**
         * An int defaulting to 0 when unset.
         */
        private int opened;




        public String getIs_artificial_opened() {
            return is_artificial_opened;
        }

        public void setIs_artificial_opened(String is_artificial_opened) {
            this.is_artificial_opened = is_artificial_opened;
        }

        public NextOpendTimeBean getNext_opend_time() {
            return next_opend_time;
        }

        public void setNext_opend_time(NextOpendTimeBean next_opend_time) {
            this.next_opend_time = next_opend_time;
        }



        /**
         * Holds start_time and end_time as raw strings; nothing here parses them or checks that
         * start comes before end.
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

        /**
         * Returns the int as stored; 0 if the field was never set.
         */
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

        /**
         * Returns 0 for an entry whose opened value was never set.
         */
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

        /**
         * Unlike ProductsBean, this field has no "" initialiser, so it is null by default.
         */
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
    }

    /**
     * Two public int codes, SHOP as 1 and PRODUCT as 2, declared on the outer class, so they are
     * referred to as SmallBannerBean.SHOP and SmallBannerBean.PRODUCT rather than through either
     * nested bean.
     */
    public final static int SHOP = 1;
    public final static int PRODUCT = 2;


    /**
     * One product entry: names, descriptions and special values in zh, en and de variants, prices
     * and location as strings, a list of ProductOptionBean, and two getters (getDiscount,
     * getIs_discount) that reshape their field before returning it.
     */
    public static class ProductsBean {


        /**
         * Three parallel variants returned raw by their own getters; no getter selects among them.
         */
        private String special_value_zh;
        private String special_value_en;
        private String special_value_de;
        /**
         * discount and discount_en are the two inputs getDiscount chooses between; discount has no
         * raw getter, while discount_en does.
         */
        private String discount;
        private String discount_en;
        /**
         * Read through getIs_discount, which turns null into "".
         */
        private String is_discount;
        private String product_activity_id;
        private String products_id;
        private String restaurant_id;
        private String category_id;
        /**
         * An int defaulting to 0, distinct from the String is_promotion below; the two are stored
         * separately and never synced here.
         */
        private int promotion_on;//是否为拼团商品
        /**
         * Null by default; getProduct_option returns this same list reference.
         */
        private List<ProductOptionBean> product_option;
        private String products_name_zh;
        private String products_name_de;
        private String products_name_en;
        private String image;
        private String new_image;
        private String description_en;
        private String description_zh_cn;
        private String description_de;
        private String packing_fee;
        private String is_sell;
        private String special_number;
        private String restaurant_name;
        private String restaurant_name_en;
        private String restaurant_name_de;
        private String is_promotion;
        /**
         * price and promotion_price are Strings; any comparison or sum needs parsing by the
         * caller.
         */
        private String price;
        private String promotion_price;
        /**
         * Coordinates are kept as text, so numeric use requires parsing.
         */
        private String longitude;//经度
        private String latitude;//纬度

        public String getSpecial_value_zh() {
            return special_value_zh;
        }

        public void setSpecial_value_zh(String special_value_zh) {
            this.special_value_zh = special_value_zh;
        }

        public String getSpecial_value_en() {
            return special_value_en;
        }

        public void setSpecial_value_en(String special_value_en) {
            this.special_value_en = special_value_en;
        }

        public String getSpecial_value_de() {
            return special_value_de;
        }

        public void setSpecial_value_de(String special_value_de) {
            this.special_value_de = special_value_de;
        }

        /**
         * Builds display text for the discount instead of returning the discount field: the
         * language check picks which field and which suffix are used, and an empty or null field
         * yields "".
         */
        public String getDiscount() {
            // Only languageType() equal to 0 takes the discount branch; any other value falls to
            // the discount_en branch.
            if(LanguageUtil.languageType()==0){
                // TextUtils.isEmpty is true for null and "", so both give ""; otherwise discount
                // "8" becomes " 8  折 ", with one leading space, two spaces before the suffix and
                // one after.
                return TextUtils.isEmpty(discount)?"":" "+discount+"  折 ";
            }else{
                // Same empty rule for discount_en; "20" becomes " 20%  off ", so the field should
                // hold the bare number without a percent sign.
                return TextUtils.isEmpty(discount_en)?"":" "+discount_en+"%  off ";
            }
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        /**
         * Returns the raw field, unlike getDiscount, which wraps it with spaces and a suffix.
         */
        public String getDiscount_en() {
            return discount_en;
        }

        public void setDiscount_en(String discount_en) {
            this.discount_en = discount_en;
        }

        /**
         * Returns "" instead of null, so callers can call equals on the result without a null
         * check.
         */
        public String getIs_discount() {
            return is_discount==null?"":is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public String getProduct_activity_id() {
            return product_activity_id;
        }

        public void setProduct_activity_id(String product_activity_id) {
            this.product_activity_id = product_activity_id;
        }

        /**
         * Both start as "", so their getters give "" on a fresh object unless a setter later
         * stores null.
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
         * name_de is a separate field from products_name_de; each has its own getter and setter.
         */
        private String name_de;//名称(德语)
        /**
         * An int defaulting to 0 when unset.
         */
        private int quantity;//库存
        private String prepare_meal_time;//备餐时间
        private String delivery_time;//配送耗时
        private String estimated_arrival_time;//预计送达的时间
        private String distance;//配送距离
        /**
         * Independent of distance and new_distance; nothing here derives one from another.
         */
        private String juli;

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
         * Returns the stored list reference, null by default.
         */
        public List<ProductOptionBean> getProduct_option() {
            return product_option;
        }

        public void setProduct_option(List<ProductOptionBean> product_option) {
            this.product_option = product_option;
        }

        /**
         * One option group for a product, with names and descriptions in three variants, selection
         * limits and a list of ValueBean choices.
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
             * max_select and min_select are both Strings; nothing here parses them or checks that
             * min_select is not above max_select.
             */
            private String max_select;//可选商品数量上限
            private String min_select;
            private String product_id;//商品id
            /**
             * Null by default; getValue returns this same list reference.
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
             * One selectable choice inside an option group.
             */
            public static class ValueBean {
                private String id;//商品选项子项id
                private String product_option_type_id;//商品选项id
                /**
                 * A String, so adding it to a price needs parsing by the caller.
                 */
                private String amount;//附加费用
                private String name_en;
                private String name_zh_cn;
                private String name_de;
                private String description_en;
                private String description_zh_cn;
                private String description_de;
                /**
                 * An int defaulting to 0 when unset.
                 */
                private int quantity;
                /**
                 * Held as a String rather than a boolean, so callers must compare text to decide
                 * whether this choice is selected.
                 */
                private String checked;//这一款是否已选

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
                 * Returns the raw string; null by default.
                 */
                public String getChecked() {
                    return checked;
                }

                public void setChecked(String checked) {
                    this.checked = checked;
                }

                /**
                 * Returns 0 if quantity was never set.
                 */
                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }
            }
        }
    }
}
