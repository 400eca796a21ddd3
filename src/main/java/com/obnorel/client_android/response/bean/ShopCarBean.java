/*
 * Models a shopping-cart response as a three-level tree. The restaurant's id and names sit at the
 * top, and a list of DataEntity items sits under it. Each item holds its price, fee, quantity and
 * flag fields and a list of Product_optionEntity option groups, and each group holds ValueEntity
 * choices. Every class is only fields with matching getters and setters, with no checks or derived
 * values. Each nested type is a non-static inner class, so creating one needs an instance of the
 * class that encloses it.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class ShopCarBean {
    /**
     * Strings here and below have no initial value, so their getters return null until set; int
     * fields read 0.
     */
    private String restauran_name ;
    private String restauran_name_en ;
    private int restaurant_id ;
    /**
     * Null until setData is called; the getter hands back the same list reference, so changes made
     * through it change this bean.
     */
    private List<DataEntity> data;

    public void setRestauran_name(String restauran_name) {
        this.restauran_name = restauran_name;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setRestauran_name_en(String restauran_name_en) {
        this.restauran_name_en = restauran_name_en;
    }

    public String getRestauran_name() {
        return restauran_name;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public String getRestauran_name_en() {
        return restauran_name_en;
    }

    /**
     * Inner class, not static: a DataEntity can only be created through an existing ShopCarBean
     * instance.
     */
    public class DataEntity {
        private String image ;
        /**
         * The packing fee and quantity are ints, while price and promotion_price are strings, so
         * arithmetic on prices needs parsing first.
         */
        private int packing_fee ;
        private int quantity ;
        /**
         * Kept as an int flag as received; no part of this class reads it to choose between price
         * and promotion_price.
         */
        private int promotion_on ;
        private String new_image ;
        private String description_en ;
        private String description_zh_cn ;
        private String promotion_price ;
        private int category_id ;
        private String price ;
        private String id ;
        /**
         * Int flag stored exactly as set; nothing here limits it to particular values.
         */
        private int is_sell ;
        private String name_zh_cn ;
        private String name_en ;
        /**
         * Held as a string, not a number, so no numeric format is enforced.
         */
        private String special_number ;
        /**
         * Option groups for this item; null until setProduct_option stores the list reference it
         * is given.
         */
        private List<Product_optionEntity> product_option;

        public void setImage(String image) {
            this.image = image;
        }

        public void setPacking_fee(int packing_fee) {
            this.packing_fee = packing_fee;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public void setPromotion_on(int promotion_on) {
            this.promotion_on = promotion_on;
        }

        public void setNew_image(String new_image) {
            this.new_image = new_image;
        }

        public void setDescription_en(String description_en) {
            this.description_en = description_en;
        }

        /**
         * Stores the caller's list itself, so later edits to that list show up here.
         */
        public void setProduct_option(List<Product_optionEntity> product_option) {
            this.product_option = product_option;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

        public void setDescription_zh_cn(String description_zh_cn) {
            this.description_zh_cn = description_zh_cn;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_sell(int is_sell) {
            this.is_sell = is_sell;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public void setSpecial_number(String special_number) {
            this.special_number = special_number;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getImage() {
            return image;
        }

        public int getPacking_fee() {
            return packing_fee;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getPromotion_on() {
            return promotion_on;
        }

        public String getNew_image() {
            return new_image;
        }

        public String getDescription_en() {
            return description_en;
        }

        public List<Product_optionEntity> getProduct_option() {
            return product_option;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public String getDescription_zh_cn() {
            return description_zh_cn;
        }

        public int getCategory_id() {
            return category_id;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public int getIs_sell() {
            return is_sell;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getSpecial_number() {
            return special_number;
        }

        public String getName_en() {
            return name_en;
        }

        /**
         * Inner class of DataEntity: creating one needs an existing DataEntity instance.
         */
        public class Product_optionEntity {
            private int product_id ;
            /**
             * Upper bound on how many values may be picked, paired with min_select below; neither
             * setter checks that min is at most max.
             */
            private int max_select ;
            private int id ;
            /**
             * The choices in this group; null until setValue is called.
             */
            private List<ValueEntity> value;
            private int min_select ;
            private String name_zh_cn ;
            private String name_en ;

            public void setProduct_id(int product_id) {
                this.product_id = product_id;
            }

            /**
             * Accepts any int, including negatives or values below min_select.
             */
            public void setMax_select(int max_select) {
                this.max_select = max_select;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setValue(List<ValueEntity> value) {
                this.value = value;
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

            public int getProduct_id() {
                return product_id;
            }

            public int getMax_select() {
                return max_select;
            }

            public int getId() {
                return id;
            }

            public List<ValueEntity> getValue() {
                return value;
            }

            public int getMin_select() {
                return min_select;
            }

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getName_en() {
                return name_en;
            }

            /**
             * Inner class of Product_optionEntity, the innermost level of the tree, so creating
             * one needs the three enclosing instances.
             */
            public class ValueEntity {
                /**
                 * The amount is a string here, unlike the int amount in ShopCarListData's
                 * ValuesBean.
                 */
                private String amount ;
                private int quantity ;
                /**
                 * Selection state kept as an int, not a boolean; the class assigns no meaning to
                 * particular values.
                 */
                private int checked ;
                private int id ;
                /**
                 * Stored independently of the enclosing group's id; nothing here keeps the two
                 * consistent.
                 */
                private int product_option_type_id ;
                private String name_zh_cn ;
                private String name_en ;

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                /**
                 * Overwrites the state with no validation, so any int is kept.
                 */
                public void setChecked(int checked) {
                    this.checked = checked;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setProduct_option_type_id(int product_option_type_id) {
                    this.product_option_type_id = product_option_type_id;
                }

                public void setName_zh_cn(String name_zh_cn) {
                    this.name_zh_cn = name_zh_cn;
                }

                public void setName_en(String name_en) {
                    this.name_en = name_en;
                }

                public String getAmount() {
                    return amount;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getChecked() {
                    return checked;
                }

                public int getId() {
                    return id;
                }

                public int getProduct_option_type_id() {
                    return product_option_type_id;
                }

                public String getName_zh_cn() {
                    return name_zh_cn;
                }

                public String getName_en() {
                    return name_en;
                }
            }
        }
    }
}
