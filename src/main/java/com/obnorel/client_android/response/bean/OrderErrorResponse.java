/*
 * Models an order error payload: a list of error entries, each holding a message, an integer code,
 * a type string and the product the error concerns. The product is a flat record of price,
 * packing, quantity and selection-limit data, plus names and descriptions in zh_cn and en forms.
 * Every type only stores and returns values and none checks ranges or consistency. Absent int
 * fields read 0 and absent objects read null.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class OrderErrorResponse {

    /**
     * Null until set. getError_product returns this same list reference, so changes made through
     * it are seen by this object.
     */
    private List<Error_productEntity> error_product;

    public void setError_product(List<Error_productEntity> error_product) {
        this.error_product = error_product;
    }

    public List<Error_productEntity> getError_product() {
        return error_product;
    }

    /**
     * A non-static inner class: in Java code an instance can only be created through an existing
     * OrderErrorResponse, e.g. response.new Error_productEntity().
     */
    public class Error_productEntity {

        private String msg;
        private int code;
        /**
         * Shares its name with the outer list field but holds a single Error_product, the item
         * this error refers to.
         */
        private Error_product error_product;
        private String type;

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setError_product(Error_product error_product) {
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

        public Error_product getError_product() {
            return error_product;
        }

        public String getType() {
            return type;
        }

        /**
         * Also non-static, so creating one in code needs an Error_productEntity instance as the
         * enclosing object.
         */
        public class Error_product {

            private String image;
            /**
             * The price-like values (packing_fee, price, promotion_price) are strings while ids
             * and counts are ints; parse the strings before computing totals.
             */
            private String packing_fee;
            private int category_id;
            private int special_number;
            private int quantity;
            private int restaurant_id;
            /**
             * Kept as text; this class gives it no meaning and never checks it against
             * promotion_price.
             */
            private String promotion_on;
            private String price;
            private int id;
            private int is_sell;
            /**
             * max_select and min_select are stored independently; nothing here keeps min_select
             * from exceeding max_select.
             */
            private int max_select;
            private int min_select;
            private String name_en;
            private String description_zh_cn;
            private String name_zh_cn;
            private String description_en;
            private String promotion_price;
            /**
             * The element type is unspecified, so readers get Object elements and must cast them;
             * the list is null when no options were supplied.
             */
            private List<?> product_option;

            public void setImage(String image) {
                this.image = image;
            }

            public void setPacking_fee(String packing_fee) {
                this.packing_fee = packing_fee;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public void setSpecial_number(int special_number) {
                this.special_number = special_number;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setRestaurant_id(int restaurant_id) {
                this.restaurant_id = restaurant_id;
            }

            public void setPromotion_on(String promotion_on) {
                this.promotion_on = promotion_on;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_sell(int is_sell) {
                this.is_sell = is_sell;
            }

            public void setMax_select(int max_select) {
                this.max_select = max_select;
            }

            public void setMin_select(int min_select) {
                this.min_select = min_select;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public void setDescription_zh_cn(String description_zh_cn) {
                this.description_zh_cn = description_zh_cn;
            }

            public void setName_zh_cn(String name_zh_cn) {
                this.name_zh_cn = name_zh_cn;
            }

            public void setDescription_en(String description_en) {
                this.description_en = description_en;
            }

            public void setPromotion_price(String promotion_price) {
                this.promotion_price = promotion_price;
            }

            /**
             * Stores the caller's list itself rather than a copy, so later changes to that list
             * show through getProduct_option.
             */
            public void setProduct_option(List<?> product_option) {
                this.product_option = product_option;
            }

            public String getImage() {
                return image;
            }

            public String getPacking_fee() {
                return packing_fee;
            }

            public int getCategory_id() {
                return category_id;
            }

            public int getSpecial_number() {
                return special_number;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getRestaurant_id() {
                return restaurant_id;
            }

            public String getPromotion_on() {
                return promotion_on;
            }

            public String getPrice() {
                return price;
            }

            public int getId() {
                return id;
            }

            public int getIs_sell() {
                return is_sell;
            }

            public int getMax_select() {
                return max_select;
            }

            public int getMin_select() {
                return min_select;
            }

            public String getName_en() {
                return name_en;
            }

            public String getDescription_zh_cn() {
                return description_zh_cn;
            }

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getDescription_en() {
                return description_en;
            }

            public String getPromotion_price() {
                return promotion_price;
            }

            public List<?> getProduct_option() {
                return product_option;
            }
        }
    }
}
