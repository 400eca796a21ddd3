/*
 * Order submission payload: restaurant header fields, a list of product lines (DataBean), option
 * groups per product (OptionsBean) and values per group (ValueBean). Code fills most fields
 * through setters or public fields. Several fields have no setter, such as the _en and _de name
 * and title variants and label_sale_status, so they hold values only when filled by
 * deserialization or reflection. Localized text comes from passing three variants to
 * LanguageUtil.getZhEn. Unset ints read as 0 and unset objects as null.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitRestRequest {
    /**
     * Product lines of the order; null until setData is called or the object is deserialized.
     */
    private ArrayList<DataBean> data;
    /**
     * Total is kept as text, so no arithmetic on it happens here.
     */
    private String total;
    private String restaurant_id;
    /**
     * Has a getter but no setter, so it holds a value only when filled from outside this class's
     * methods.
     */
    private String label_sale_status;
    private String restaurant_name;
    private String restauran_name;
    /**
     * restaurant_name_en and restaurant_name_de have no setters and are read only by
     * getRestauran_nameByLanguage.
     */
    private String restaurant_name_en;
    private String restaurant_name_de;
    /**
     * The three title variants have no setters and are read only by getTitleByLanguage.
     */
    private String title_zh_cn;
    private String title_en;
    private String title_de;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getLabel_sale_status() {
        return label_sale_status;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public void setRestauran_name(String restauran_name) {
        this.restauran_name = restauran_name;
    }

    /**
     * Passes restaurant_name, restaurant_name_en and restaurant_name_de, in that order, to
     * LanguageUtil.getZhEn, which makes the choice.
     */
    public String getRestauran_nameByLanguage() {
        return LanguageUtil.getZhEn(restaurant_name, restaurant_name_en, restaurant_name_de);
    }
    /**
     * Same pattern as the restaurant name, using the title_zh_cn, title_en and title_de variants.
     */
    public String getTitleByLanguage() {
        return LanguageUtil.getZhEn(title_zh_cn, title_en, title_de);
    }

    /**
     * One ordered product. Public fields can be written directly as well as through the setters,
     * and name_de and label_sale_status are private.
     */
    public static class DataBean {
        /**
         * Getter only, so it is set only by deserialization or reflection.
         */
        private String label_sale_status;
        /**
         * Option groups of this product; null when none were set.
         */
        private List<OptionsBean> product_option;
        public String image;
        public String name_zh_cn;
        public String name_en;
        private String name_de;
        /**
         * Int quantity defaults to 0 when never set.
         */
        public int quantity;
        public String promotion_on;
        public int special_number;
        /**
         * price and promotion_price are strings, so any arithmetic needs parsing by the caller.
         */
        public String price;
        public String promotion_price;
        /**
         * An int here, while the outer request holds restaurant_id as a String, so the two
         * serialize as a JSON number and a JSON string.
         */
        public int restaurant_id;
        public int category_id;
        public String description_en;
        public String description_zh_cn;
        public int id;
        public String packing_fee;
        /**
         * is_sell is an int flag value, while is_discount is kept as a string.
         */
        public int is_sell;
        public String label_id;
        public String product_activity_id;
        public String is_discount;

        public String getLabel_sale_status() {
            return label_sale_status;
        }

        public List<OptionsBean> getProduct_option() {
            return product_option;
        }

        public void setProduct_option(List<OptionsBean> product_option) {
            this.product_option = product_option;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getPromotion_on() {
            return promotion_on;
        }

        public void setPromotion_on(String promotion_on) {
            this.promotion_on = promotion_on;
        }

        public int getSpecial_number() {
            return special_number;
        }

        public void setSpecial_number(int special_number) {
            this.special_number = special_number;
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

        public int getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(int restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setDescription_en(String description_en) {
            this.description_en = description_en;
        }

        public void setDescription_zh_cn(String description_zh_cn) {
            this.description_zh_cn = description_zh_cn;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPacking_fee(String packing_fee) {
            this.packing_fee = packing_fee;
        }

        public int getIs_sell() {
            return is_sell;
        }

        public void setIs_sell(int is_sell) {
            this.is_sell = is_sell;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public void setProduct_activity_id(String product_activity_id) {
            this.product_activity_id = product_activity_id;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        /**
         * One option group of a product, holding its value entries. Its counts are ints and
         * default to 0.
         */
        public static class OptionsBean {
            /**
             * Null until setValue is called or the object is deserialized.
             */
            private List<ValueBean> value;
            public int id;
            public int product_id;
            public int max_select;
            public int min_select;
            public String name_zh_cn;
            private String name_en;
            /**
             * Private and set only through setQuantity; it has no getter.
             */
            private int quantity;
            private String name_de;
            private String description_en;
            private String description_zh_cn;
            private String option_type;

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            public void setMax_select(int max_select) {
                this.max_select = max_select;
            }

            public void setMin_select(int min_select) {
                this.min_select = min_select;
            }

            public void setName_zh_cn(String name_zh_cn) {
                this.name_zh_cn = name_zh_cn;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setName_de(String name_de) {
                this.name_de = name_de;
            }

            public void setDescription_en(String description_en) {
                this.description_en = description_en;
            }

            public void setDescription_zh_cn(String description_zh_cn) {
                this.description_zh_cn = description_zh_cn;
            }

            public void setOption_type(String option_type) {
                this.option_type = option_type;
            }

            /**
             * One value inside an option group. amount and name_zh_cn have getters and setters,
             * and most other fields have setters only.
             */
            public static class ValueBean {
                private int quantity;
                public String amount;
                public String name_zh_cn;
                /**
                 * Stored as a string rather than a boolean, so it carries whatever text it was
                 * given.
                 */
                private String checked;
                public int id;
                private String name_en;
                /**
                 * An int that defaults to 0 when never set.
                 */
                private int product_option_type_id;
                private String name_de;
                private String description_en;
                private String description_zh_cn;

                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getName_zh_cn() {
                    return name_zh_cn;
                }

                public void setName_zh_cn(String name_zh_cn) {
                    this.name_zh_cn = name_zh_cn;
                }

                public String getChecked() {
                    return checked;
                }

                public void setChecked(String checked) {
                    this.checked = checked;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public void setProduct_option_type_id(int product_option_type_id) {
                    this.product_option_type_id = product_option_type_id;
                }

                public void setName_de(String name_de) {
                    this.name_de = name_de;
                }

                public void setDescription_en(String description_en) {
                    this.description_en = description_en;
                }

                public void setDescription_zh_cn(String description_zh_cn) {
                    this.description_zh_cn = description_zh_cn;
                }
            }
        }
    }
}
