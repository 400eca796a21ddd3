/*
 * Holds a nested listing. A top-level holder carries a promotion flag and a list of ListBean
 * groups. Each group carries names in three language variants, sort and sale values, and a list of
 * ProductBean entries. Each ProductBean holds its option groups (ProductOptionBean, each with a
 * list of Value choices) and its Sale_times windows. Apart from the toString methods, members are
 * plain accessors, except getPromotion_on and getImages, which store a default on first read, and
 * getDiscount, which builds text from one of two fields chosen by LanguageUtil.languageType().
 */
package com.obnorel.client_android.bean;

import android.text.TextUtils;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder. Both fields start null and stay null until their setters run, so callers must
 * check getList() before iterating it.
 */
public class InfoListBean {

    /**
     * Boxed Integer, so an unset value reads as null rather than 0. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer is_beverage_promotion;
    private List<ListBean> list;

    public Integer getIs_beverage_promotion() {
        return is_beverage_promotion;
    }

    public void setIs_beverage_promotion(Integer is_beverage_promotion) {
        this.is_beverage_promotion = is_beverage_promotion;
    }

    /**
     * Returns the stored list itself, not a copy, so elements added or removed through the result
     * change this object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is. Passing null clears the list, and later changes the
     * caller makes to its list show through here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One group entry of the outer list. It holds an id, a name in each of three language
     * variants, sort and sale values, a drink string, the products it contains, and a tag with an
     * isTitle flag. The same tag and isTitle pair also appears on ProductBean.
     */
    public static class ListBean {

        private Integer id;
        /**
         * The three name fields are stored side by side. Nothing in this class picks one by
         * language, so the caller chooses which getter to use.
         */
        private String name_zh_cn;
        private String name_en;
        private String name_de;
        /**
         * Boxed Integer, null when unset, so any comparator that orders groups by it must handle
         * null before unboxing.
         */
        private Integer sort;
        /**
         * Integer here but a primitive int on ProductBean. A group's unset value is null, while a
         * product's unset value reads as 0.
         */
        private Integer is_sale;
        private String drink;
        private List<ProductBean> product;
        private String tag;
        /**
         * Primitive boolean, so it is false until setTitle(true) is called.
         */
        private boolean isTitle;
        /**
         * Builds a debug string from every field in declaration order. String fields are wrapped
         * in single quotes and others are not, and a null field prints as null. The product list
         * is rendered through List.toString, which calls ProductBean.toString on each element, so
         * a group with many products produces a very long string.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", name_zh_cn='" + name_zh_cn + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", name_de='" + name_de + '\'' +
                    ", sort=" + sort +
                    ", is_sale=" + is_sale +
                    ", drink='" + drink + '\'' +
                    ", product=" + product +
                    ", tag='" + tag + '\'' +
                    ", isTitle=" + isTitle +
                    '}';
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }


        /**
         * Boolean accessor pair isTitle/setTitle follows the JavaBean naming for a boolean
         * property called title.
         */
        public boolean isTitle() {
            return isTitle;
        }

        /**
         * The parameter is named title, so the assignment targets the field isTitle without
         * needing this.
         */
        public void setTitle(boolean title) {
            isTitle = title;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_de() {
            return name_de;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Integer getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(Integer is_sale) {
            this.is_sale = is_sale;
        }

        public String getDrink() {
            return drink;
        }

        public void setDrink(String drink) {
            this.drink = drink;
        }

        /**
         * Returns the stored list reference, which is null until setProduct is called.
         */
        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One product entry. Price-like and flag-like values such as price, packing_fee, status,
         * is_del and is_sell are kept as strings, so any arithmetic or comparison on them needs
         * parsing by the caller. Only getPromotion_on, getDiscount and getImages do more than read
         * their field.
         */
        public static class ProductBean {

            private String name;
            private String product_id;
            private String p_category_id;
            private String status;
            private String create_at;
            /**
             * Typed Object, as are cost_rate, number, hualala_img, hualala_pid, hualala_code and
             * category_child_id. Their getters return Object, so callers must check the runtime
             * type before casting.
             */
            private Object update_at;
            private String id;
            private String pid;
            private String name_en;
            private String name_zh_cn;
            private String name_de;
            private String is_del;
            private String image;
            private String new_image;
            private String description_en;
            private String description_zh_cn;
            private String description_de;
            /**
             * Stored as text like the other amounts (packing_fee, promotion_price,
             * today_cost_price, default_cost_price). No method here converts or validates the
             * format.
             */
            private String price;
            private String category_id;
            private String packing_fee;
            private Object cost_rate;
            /**
             * The raw field may be null or empty. getPromotion_on turns either case into "0" and
             * writes that back.
             */
            private String promotion_on;
            private String candao_img;
            private String promotion_price;
            private String is_sell;
            /**
             * Primitive int, so a product whose value was never set reads as 0. That cannot be
             * told apart from an explicit 0.
             */
            private int is_sale;
            private String tag;
            /**
             * The explicit false matches the default for a boolean field and has no further
             * effect.
             */
            private boolean isTitle = false;
            /**
             * Primitive int, 0 until set.
             */
            private int special_number;
            private String restaurant_id;
            /**
             * Boxed Integer, null until set, so it differs from special_number: unboxing an unset
             * stock throws NullPointerException.
             */
            private Integer stock;
            private String label_id;
            /**
             * Five separate image strings sit alongside image, new_image and the images list. No
             * method here combines them.
             */
            private String imageass;
            private String imageass2;
            private String imageass3;
            private String imageass4;
            private String imageass5;
            private String today_cost_price;
            private String default_cost_price;
            private Object number;
            private String image_details;
            private Object hualala_img;
            private String is_single_sale;
            private Object hualala_pid;
            private Object hualala_code;
            private Object category_child_id;
            private Integer quantity;
            private String product_activity_id;
            private String special_value_zh;
            private String special_value_en;
            private String special_value_de;
            /**
             * Raw text used by getDiscount when LanguageUtil.languageType() is 0. discount_en is
             * the raw text used for any other language type.
             */
            private String discount;
            private String discount_en;
            private Integer child_sort;
            private String marker_sale_status;
            private String label_sale_status;
            /**
             * Declared as ArrayList rather than List, so setImages accepts only an ArrayList.
             * getImages replaces null with an empty list.
             */
            private ArrayList<String> images;
            private List<ProductOptionBean> product_option;
            private List<Sale_times> sale_times;

            public List<Sale_times> getSale_times() {
                return sale_times;
            }

            public void setSale_times(List<Sale_times> sale_times) {
                this.sale_times = sale_times;
            }

            /**
             * Reads the fields directly, not through their getters. promotion_on and images
             * therefore show null if their getters have not yet run, and discount shows its raw
             * value, not getDiscount's formatted text. sale_times is not part of the string.
             * product_option is printed with List.toString, and because ProductOptionBean has no
             * toString of its own, its elements appear as default object strings.
             */
            @Override
            public String toString() {
                return "ProductBean{" +
                        "name='" + name + '\'' +
                        ", product_id='" + product_id + '\'' +
                        ", p_category_id='" + p_category_id + '\'' +
                        ", status='" + status + '\'' +
                        ", create_at='" + create_at + '\'' +
                        ", update_at=" + update_at +
                        ", id='" + id + '\'' +
                        ", pid='" + pid + '\'' +
                        ", name_en='" + name_en + '\'' +
                        ", name_zh_cn='" + name_zh_cn + '\'' +
                        ", name_de='" + name_de + '\'' +
                        ", is_del='" + is_del + '\'' +
                        ", image='" + image + '\'' +
                        ", new_image='" + new_image + '\'' +
                        ", description_en='" + description_en + '\'' +
                        ", description_zh_cn='" + description_zh_cn + '\'' +
                        ", description_de='" + description_de + '\'' +
                        ", price='" + price + '\'' +
                        ", category_id='" + category_id + '\'' +
                        ", packing_fee='" + packing_fee + '\'' +
                        ", cost_rate=" + cost_rate +
                        ", promotion_on='" + promotion_on + '\'' +
                        ", candao_img='" + candao_img + '\'' +
                        ", promotion_price='" + promotion_price + '\'' +
                        ", is_sell='" + is_sell + '\'' +
                        ", is_sale=" + is_sale +
                        ", tag='" + tag + '\'' +
                        ", isTitle=" + isTitle +
                        ", special_number=" + special_number +
                        ", restaurant_id='" + restaurant_id + '\'' +
                        ", stock=" + stock +
                        ", label_id='" + label_id + '\'' +
                        ", imageass='" + imageass + '\'' +
                        ", imageass2='" + imageass2 + '\'' +
                        ", imageass3='" + imageass3 + '\'' +
                        ", imageass4='" + imageass4 + '\'' +
                        ", imageass5='" + imageass5 + '\'' +
                        ", today_cost_price='" + today_cost_price + '\'' +
                        ", default_cost_price='" + default_cost_price + '\'' +
                        ", number=" + number +
                        ", image_details='" + image_details + '\'' +
                        ", hualala_img=" + hualala_img +
                        ", is_single_sale='" + is_single_sale + '\'' +
                        ", hualala_pid=" + hualala_pid +
                        ", hualala_code=" + hualala_code +
                        ", category_child_id=" + category_child_id +
                        ", quantity=" + quantity +
                        ", product_activity_id='" + product_activity_id + '\'' +
                        ", special_value_zh='" + special_value_zh + '\'' +
                        ", special_value_en='" + special_value_en + '\'' +
                        ", special_value_de='" + special_value_de + '\'' +
                        ", discount='" + discount + '\'' +
                        ", discount_en='" + discount_en + '\'' +
                        ", child_sort=" + child_sort +
                        ", marker_sale_status='" + marker_sale_status + '\'' +
                        ", label_sale_status='" + label_sale_status + '\'' +
                        ", images=" + images +
                        ", product_option=" + product_option +
                        '}';
            }

            /**
             * Same boolean property pattern as on ListBean, false until setTitle(true).
             */
            public boolean isTitle() {
                return isTitle;
            }

            public void setTitle(boolean title) {
                isTitle = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;

            }

            /**
             * Returns the primitive value, so an unset sale value appears as 0 rather than null.
             */
            public int getIs_sale() {
                return is_sale;
            }

            public void setIs_sale(int is_sale) {
                this.is_sale = is_sale;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getP_category_id() {
                return p_category_id;
            }

            public void setP_category_id(String p_category_id) {
                this.p_category_id = p_category_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreate_at() {
                return create_at;
            }

            public void setCreate_at(String create_at) {
                this.create_at = create_at;
            }

            /**
             * Object-typed, so the caller must check what kind of value it holds before using it.
             */
            public Object getUpdate_at() {
                return update_at;
            }

            public void setUpdate_at(Object update_at) {
                this.update_at = update_at;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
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

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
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

            /**
             * Returns the unparsed text, or null if never set. Callers that need a number must
             * parse it and handle null or bad input themselves.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
            }

            public Object getCost_rate() {
                return cost_rate;
            }

            public void setCost_rate(Object cost_rate) {
                this.cost_rate = cost_rate;
            }

            /**
             * Replaces a null or empty value (TextUtils.isEmpty covers both) with "0" and stores
             * it in the field, so after the first call the field itself holds "0". For example,
             * after setPromotion_on("") this returns "0" and toString then shows promotion_on='0'.
             * A non-empty value such as "1" is returned unchanged.
             */
            public String getPromotion_on() {
                if (TextUtils.isEmpty(promotion_on))
                    promotion_on = "0";
                return promotion_on;
            }

            /**
             * Stores the value as given, including null or empty. The next getPromotion_on call
             * turns either into "0".
             */
            public void setPromotion_on(String promotion_on) {
                this.promotion_on = promotion_on;
            }

            public String getCandao_img() {
                return candao_img;
            }

            public void setCandao_img(String candao_img) {
                this.candao_img = candao_img;
            }

            /**
             * Unlike getPromotion_on, no default is applied, so this can return null or an empty
             * string.
             */
            public String getPromotion_price() {
                return promotion_price;
            }

            public void setPromotion_price(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            public String getIs_sell() {
                return is_sell;
            }

            public void setIs_sell(String is_sell) {
                this.is_sell = is_sell;
            }

            public int getSpecial_number() {
                return special_number;
            }

            public void setSpecial_number(int special_number) {
                this.special_number = special_number;
            }

            public String getRestaurant_id() {
                return restaurant_id;
            }

            public void setRestaurant_id(String restaurant_id) {
                this.restaurant_id = restaurant_id;
            }

            /**
             * Nullable, so callers that compare stock against a number must check for null first.
             */
            public Integer getStock() {
                return stock;
            }

            public void setStock(Integer stock) {
                this.stock = stock;
            }

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public String getImageass() {
                return imageass;
            }

            public void setImageass(String imageass) {
                this.imageass = imageass;
            }

            public String getImageass2() {
                return imageass2;
            }

            public void setImageass2(String imageass2) {
                this.imageass2 = imageass2;
            }

            public String getImageass3() {
                return imageass3;
            }

            public void setImageass3(String imageass3) {
                this.imageass3 = imageass3;
            }

            public String getImageass4() {
                return imageass4;
            }

            public void setImageass4(String imageass4) {
                this.imageass4 = imageass4;
            }

            public String getImageass5() {
                return imageass5;
            }

            public void setImageass5(String imageass5) {
                this.imageass5 = imageass5;
            }

            public String getToday_cost_price() {
                return today_cost_price;
            }

            public void setToday_cost_price(String today_cost_price) {
                this.today_cost_price = today_cost_price;
            }

            public String getDefault_cost_price() {
                return default_cost_price;
            }

            public void setDefault_cost_price(String default_cost_price) {
                this.default_cost_price = default_cost_price;
            }

            /**
             * Returns the Object-typed value unchanged. Its runtime type depends on what was set.
             */
            public Object getNumber() {
                return number;
            }

            public void setNumber(Object number) {
                this.number = number;
            }

            public String getImage_details() {
                return image_details;
            }

            public void setImage_details(String image_details) {
                this.image_details = image_details;
            }

            public Object getHualala_img() {
                return hualala_img;
            }

            public void setHualala_img(Object hualala_img) {
                this.hualala_img = hualala_img;
            }

            public String getIs_single_sale() {
                return is_single_sale;
            }

            public void setIs_single_sale(String is_single_sale) {
                this.is_single_sale = is_single_sale;
            }

            public Object getHualala_pid() {
                return hualala_pid;
            }

            public void setHualala_pid(Object hualala_pid) {
                this.hualala_pid = hualala_pid;
            }

            public Object getHualala_code() {
                return hualala_code;
            }

            public void setHualala_code(Object hualala_code) {
                this.hualala_code = hualala_code;
            }

            public Object getCategory_child_id() {
                return category_child_id;
            }

            public void setCategory_child_id(Object category_child_id) {
                this.category_child_id = category_child_id;
            }

            /**
             * Boxed Integer, null until set, whereas Value.getQuantity returns a primitive
             * defaulting to 0.
             */
            public Integer getQuantity() {
                return quantity;
            }

            public void setQuantity(Integer quantity) {
                this.quantity = quantity;
            }

            public String getProduct_activity_id() {
                return product_activity_id;
            }

            public void setProduct_activity_id(String product_activity_id) {
                this.product_activity_id = product_activity_id;
            }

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
             * Returns display text, not a stored field. When LanguageUtil.languageType() is 0 it
             * formats discount, otherwise discount_en, and the other field is ignored. A null or
             * empty source gives "". Example: discount "8" yields " 8  折 " and discount_en "20"
             * yields " 20%  off ", keeping the spaces in the literals.
             */
            public String getDiscount() {
                // The language type is read on every call and nothing is cached, so the same
                // product can return different text after the language setting changes.
                if(LanguageUtil.languageType() ==0){
                    if(TextUtils.isEmpty(discount))return "";;
                    return " "+discount+"  折 ";
                }else{
                    if(TextUtils.isEmpty(discount_en))return "";
                    return " "+discount_en+"%  off ";
                }

            }

            /**
             * Stores the raw value, which getDiscount does not hand back as set. After
             * setDiscount("8"), getDiscount() returns the formatted " 8  折 " only when the
             * language type is 0. Otherwise it returns text built from discount_en.
             */
            public void setDiscount(String discount) {
                this.discount = discount;
            }

            /**
             * Returns the raw stored value, unlike getDiscount, which wraps it in " " and "%  off
             * " text.
             */
            public String getDiscount_en() {
                return discount_en;
            }

            public void setDiscount_en(String discount_en) {
                this.discount_en = discount_en;
            }

            /**
             * Boxed Integer, null when unset, so ordering by it needs a null check.
             */
            public Integer getChild_sort() {
                return child_sort;
            }

            public void setChild_sort(Integer child_sort) {
                this.child_sort = child_sort;
            }

            public String getMarker_sale_status() {
                return marker_sale_status;
            }

            public void setMarker_sale_status(String marker_sale_status) {
                this.marker_sale_status = marker_sale_status;
            }

            public String getLabel_sale_status() {
                return label_sale_status;
            }

            public void setLabel_sale_status(String label_sale_status) {
                this.label_sale_status = label_sale_status;
            }

            /**
             * Never returns null. On the first call with a null field it stores a new empty
             * ArrayList, so items added to the returned list stay on this product. After
             * setImages(null), the next call creates and stores a fresh empty list.
             */
            public ArrayList<String> getImages() {
                if (images == null)
                    images = new ArrayList<>();
                return images;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * are seen through getImages.
             */
            public void setImages(ArrayList<String> images) {
                this.images = images;
            }

            /**
             * Returns the stored list, null until set. Unlike getImages, no empty default is
             * created.
             */
            public List<ProductOptionBean> getProduct_option() {
                return product_option;
            }

            public void setProduct_option(List<ProductOptionBean> product_option) {
                this.product_option = product_option;
            }

            /**
             * One selectable choice inside an option group. It is declared without static, so it
             * is an inner class: creating one with new needs an enclosing ProductBean instance,
             * and each Value keeps a reference to that instance.
             */
            public class Value {

                private String id;
                private String product_option_type_id;
                /**
                 * Kept as a string, so any sum over selected values needs parsing by the caller.
                 */
                private String amount;
                private String name_en;
                private String name_zh_cn;
                private String name_de;
                private String description_en;
                private String description_zh_cn;
                private String description_de;
                /**
                 * A string, while the other per-choice state uses primitives: quantity is an int
                 * defaulting to 0, and issingle is a boolean defaulting to false.
                 */
                private String checked;
                private int quantity;
                private boolean issingle;

                /**
                 * False until setIssingle(true) is called.
                 */
                public boolean isIssingle() {
                    return issingle;
                }

                public void setIssingle(boolean issingle) {
                    this.issingle = issingle;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setProduct_option_type_id(String product_option_type_id) {
                    this.product_option_type_id = product_option_type_id;
                }

                public String getProduct_option_type_id() {
                    return product_option_type_id;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getAmount() {
                    return amount;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public String getName_en() {
                    return name_en;
                }

                public void setName_zh_cn(String name_zh_cn) {
                    this.name_zh_cn = name_zh_cn;
                }

                public String getName_zh_cn() {
                    return name_zh_cn;
                }

                public void setName_de(String name_de) {
                    this.name_de = name_de;
                }

                public String getName_de() {
                    return name_de;
                }

                public void setDescription_en(String description_en) {
                    this.description_en = description_en;
                }

                public String getDescription_en() {
                    return description_en;
                }

                public void setDescription_zh_cn(String description_zh_cn) {
                    this.description_zh_cn = description_zh_cn;
                }

                public String getDescription_zh_cn() {
                    return description_zh_cn;
                }

                public void setDescription_de(String description_de) {
                    this.description_de = description_de;
                }

                public String getDescription_de() {
                    return description_de;
                }

                public void setChecked(String checked) {
                    this.checked = checked;
                }

                public String getChecked() {
                    return checked;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                /**
                 * Primitive int, so an unset quantity reads as 0.
                 */
                public int getQuantity() {
                    return quantity;
                }
            }

            /**
             * An option group of a product, holding its id, names and descriptions in three
             * languages, min_select and max_select bounds, the product_id it belongs to, and its
             * list of Value choices. No method here checks that a selection count lies within the
             * bounds or that min_select does not exceed max_select, so callers must enforce that.
             */
            public static class ProductOptionBean {

                /**
                 * Primitive int id, whereas ProductBean ids are strings, so comparing the two
                 * needs a conversion.
                 */
                private int id;
                private String name_en;
                private String name_zh_cn;
                private String name_de;
                private String description_en;
                private String description_zh_cn;
                private String description_de;
                /**
                 * Both bounds are primitive ints, so a group whose bounds were never set reports 0
                 * for each.
                 */
                private int max_select;
                private int min_select;
                private String product_id;
                /**
                 * Null until setValue is called, and getValue returns the stored reference, not a
                 * copy.
                 */
                private List<Value> value;
                /**
                 * False until setChoosed(true) is called. The setter drops the is prefix in the
                 * same way as setTitle.
                 */
                private boolean isChoosed;

                public boolean isChoosed() {
                    return isChoosed;
                }

                public void setChoosed(boolean choosed) {
                    isChoosed = choosed;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public String getName_en() {
                    return name_en;
                }

                public void setName_zh_cn(String name_zh_cn) {
                    this.name_zh_cn = name_zh_cn;
                }

                public String getName_zh_cn() {
                    return name_zh_cn;
                }

                public void setName_de(String name_de) {
                    this.name_de = name_de;
                }

                public String getName_de() {
                    return name_de;
                }

                public void setDescription_en(String description_en) {
                    this.description_en = description_en;
                }

                public String getDescription_en() {
                    return description_en;
                }

                public void setDescription_zh_cn(String description_zh_cn) {
                    this.description_zh_cn = description_zh_cn;
                }

                public String getDescription_zh_cn() {
                    return description_zh_cn;
                }

                public void setDescription_de(String description_de) {
                    this.description_de = description_de;
                }

                public String getDescription_de() {
                    return description_de;
                }

                public void setMax_select(int max_select) {
                    this.max_select = max_select;
                }

                public int getMax_select() {
                    return max_select;
                }

                public void setMin_select(int min_select) {
                    this.min_select = min_select;
                }

                public int getMin_select() {
                    return min_select;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setValue(List<Value> value) {
                    this.value = value;
                }

                public List<Value> getValue() {
                    return value;
                }
            }


            /**
             * A time window with an id, a category_id, a week value plus three language variants,
             * and start and end times, all as strings. Nothing here parses them or checks that
             * start_time is earlier than end_time.
             */
            public static class Sale_times{
                private String id;
                private String category_id;
                /**
                 * week_ch, week_en and week_de sit beside week. Unlike getDiscount, no getter here
                 * picks a variant by language, so the caller chooses one.
                 */
                private String week;
                private String week_ch;
                private String week_en;
                private String week_de;
                /**
                 * Stored as text in whatever format was set. Comparing two times requires parsing,
                 * since string order matches time order only for fixed-width formats.
                 */
                private String start_time;
                private String end_time;

                public void setId(String id) {
                    this.id = id;
                }

                public String getId() {
                    return id;
                }

                public void setCategory_id(String category_id) {
                    this.category_id = category_id;
                }

                public String getCategory_id() {
                    return category_id;
                }

                public void setWeek(String week) {
                    this.week = week;
                }

                public String getWeek() {
                    return week;
                }

                public void setWeek_ch(String week_ch) {
                    this.week_ch = week_ch;
                }

                public String getWeek_ch() {
                    return week_ch;
                }

                public void setWeek_en(String week_en) {
                    this.week_en = week_en;
                }

                public String getWeek_en() {
                    return week_en;
                }

                public void setWeek_de(String week_de) {
                    this.week_de = week_de;
                }

                public String getWeek_de() {
                    return week_de;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getStart_time() {
                    return start_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }




        }
    }
}
