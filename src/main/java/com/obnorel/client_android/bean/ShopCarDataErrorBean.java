/*
 * Models a cart error payload. The payload is a list of entries, and each entry has a message, a
 * numeric code, a type string and the product it concerns. Both nested classes are inner
 * (non-static), so each instance belongs to an enclosing instance. Prices, fees and the promotion
 * flag are held as strings, and ids, limits and counts as ints. Only the product's getName_zh_cn
 * transforms its value, through LanguageUtil.getZhEn over the three names; every other accessor
 * reads or writes its field unchanged.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class ShopCarDataErrorBean {
    /**
     * Stays null until it is set; the getter returns the list reference as is.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class, so creating an entry needs an existing ShopCarDataErrorBean
     * instance.
     */
    public class DataEntity {
        private String msg;
        /**
         * An int code with no mapping in this class; callers decide what each value means.
         */
        private int code;
        /**
         * The product this error entry refers to, held in the nested entity below.
         */
        private Error_productEntity error_product;
        private String type;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setError_product(Error_productEntity error_product) {
            this.error_product = error_product;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMsg() {
            return msg;
        }

        public int getCode() {
            return code;
        }

        public Error_productEntity getError_product() {
            return error_product;
        }

        public String getType() {
            return type;
        }

        /**
         * A snapshot of the product in error. It is also non-static, so it is tied to a DataEntity
         * instance.
         */
        public class Error_productEntity {
            private String name_de;
            private int quantity;
            private int max_select;
            /**
             * Price, packing fee and promotion price are strings, so callers must parse them
             * before doing any arithmetic.
             */
            private String price;
            private String packing_fee;
            private String image;
            /**
             * An untyped list; this class does not fix its element type.
             */
            private List<?> product_option;
            private String name_en;
            private int restaurant_id;
            private String promotion_price;
            private String description_en;
            /**
             * A string, not a boolean; callers must interpret its text.
             */
            private String promotion_on;
            private int id;
            private String name_zh_cn;
            /**
             * min_select and max_select are plain ints with no check here that min is not above
             * max.
             */
            private int min_select;
            private int category_id;
            private String description_zh_cn;
            private int is_sell;

            public int getSpecial_number() {
                return special_number;
            }

            public void setSpecial_number(int special_number) {
                this.special_number = special_number;
            }

            /**
             * Declared after its accessors; field order does not change behavior.
             */
            private int special_number;

            public void setImage(String image) {
                this.image = image;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setPromotion_on(String promotion_on) {
                this.promotion_on = promotion_on;
            }

            public void setRestaurant_id(int restaurant_id) {
                this.restaurant_id = restaurant_id;
            }

            public void setDescription_en(String description_en) {
                this.description_en = description_en;
            }

            public void setProduct_option(List<?> product_option) {
                this.product_option = product_option;
            }

            public void setMin_select(int min_select) {
                this.min_select = min_select;
            }

            public void setPromotion_price(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setDescription_zh_cn(String description_zh_cn) {
                this.description_zh_cn = description_zh_cn;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setName_de(String name_de) {
                this.name_de = name_de;
            }

            public void setMax_select(int max_select) {
                this.max_select = max_select;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_sell(int is_sell) {
                this.is_sell = is_sell;
            }

            public void setName_zh_cn(String name_zh_cn) {
                this.name_zh_cn = name_zh_cn;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getImage() {
                return image;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public int getQuantity() {
                return quantity;
            }

            public String getPromotion_on() {
                return promotion_on;
            }

            public int getRestaurant_id() {
                return restaurant_id;
            }

            public String getDescription_en() {
                return description_en;
            }

            public List<?> getProduct_option() {
                return product_option;
            }

            public int getMin_select() {
                return min_select;
            }

            public String getPromotion_price() {
                return promotion_price;
            }

            public int getCategory_id() {
                return category_id;
            }

            public String getDescription_zh_cn() {
                return description_zh_cn;
            }

            public String getPrice() {
                return price;
            }

            public String getName_de() {
                return name_de;
            }

            public int getMax_select() {
                return max_select;
            }

            public int getId() {
                return id;
            }

            public int getIs_sell() {
                return is_sell;
            }

            /**
             * Returns LanguageUtil.getZhEn over the Chinese, English and German names rather than
             * the raw Chinese field. getName_en below returns the raw English name.
             */
            public String getName_zh_cn() {
                return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
            }

            public String getName_en() {
                return name_en;
            }
        }
    }
}
