/*
 * Holds the data for a cart request. The city and country are copied from MyApplication when the
 * object is built, and the rest is an add type, two string flags, a restaurant id and a
 * Cart_dataEntity that carries a restaurant's names and a ProductBean. Callers fill it through
 * setters and read it back through getters, and nothing in this class sends it or checks its
 * values. Cart_dataEntity's three name getters never return null. Cart_dataEntity also nests
 * DataEntity, Product_optionEntity and ValueEntity, a product, its option groups and their values.
 * Each of these three is a non-static inner class, so each can only be created from an instance of
 * the class around it.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;

import java.util.List;

public class CartInfoRequestBean {

    /**
     * These are plain strings, and "2" is the NO value while "1" is the YES value. The class never
     * reads them: setIs_bigcar stores any string it is given without comparing it to these.
     */
    public static final String STATE_BIG_CAR_NO = "2";
    public static final String STATE_BIG_CAR_YES = "1";

    /**
     * These constants share the strings "1" and "2" with the big-car pair. A value alone therefore
     * cannot tell which pair it came from, so the caller has to know which field it is filling.
     */
    public static final String STATE_CAR_INFO_GET_DATA = "1";
    public static final String STATE_CAR_INFO_UPDATE = "2";

    /**
     * This reads MyApplication.city once, when the instance is created. If that static value
     * changes later, an existing bean keeps the old string unless setCity_name replaces it.
     */
    private String city_name = MyApplication.city;
    /**
     * Like city_name, this is captured at construction. The class has no getter or setter for it,
     * so it keeps the value read from MyApplication.country at creation.
     */
    private String country = MyApplication.country;
    /**
     * This is a primitive int, so it is 0 until setAddtype is called. It has no range check.
     */
    private int add_type;
    /**
     * is_get and is_bigcar are Strings rather than booleans, and they stay null until set.
     */
    private String is_get;
    private String is_bigcar;

    /**
     * This id sits on the outer request and is separate from the restaurant_id inside
     * Cart_dataEntity. Setting one does not change the other.
     */
    private String restaurant_id;

    /**
     * This is null until setCart_data runs, and getCart_data returns that same object, not a copy.
     */
    private Cart_dataEntity cart_data;



    /**
     * The accessor name drops the underscore of add_type, so getAddtype and setAddtype are the
     * names callers must use.
     */
    public int getAddtype() {
        return add_type;
    }

    public void setAddtype(int addtype) {
        this.add_type = addtype;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setIs_bigcar(String is_bigcar) {
        this.is_bigcar = is_bigcar;
    }

    public void setCart_data(Cart_dataEntity cart_data) {
        this.cart_data = cart_data;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setIs_get(String is_get) {
        this.is_get = is_get;
    }

    public String getIs_bigcar() {
        return is_bigcar;
    }

    public Cart_dataEntity getCart_data() {
        return cart_data;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public String getIs_get() {
        return is_get;
    }

    /**
     * This class is static, so it can be created on its own with new
     * CartInfoRequestBean.Cart_dataEntity() and needs no outer request instance.
     */
    public static class Cart_dataEntity {
        private String restaurant_id;
        private String restaurant_name;
        private String restaurant_name_en;
        private String restaurant_name_de;
        /**
         * The product is typed as ProductBean, not as the DataEntity class declared further down
         * in this class.
         */
        private ProductBean data;

        public void setRestaurant_name_de(String restaurant_name_de) {
            // The three name setters store "" in place of null. After any setter call the field is
            // therefore non-null.
            this.restaurant_name_de = restaurant_name_de == null ? "" : restaurant_name_de;
        }

        public void setData(ProductBean data) {
            this.data = data;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public void setRestaurant_name_en(String restaurant_name_en) {
            this.restaurant_name_en = restaurant_name_en == null ? "" : restaurant_name_en;
        }

        public void setRestaurant_name(String restaurant_name) {
            this.restaurant_name = restaurant_name == null ? "" : restaurant_name;
        }

        /**
         * The getter also turns a null field into "" and writes it back. This covers an instance
         * whose field was never set through the setter, so each name getter returns a String,
         * never null.
         */
        public String getRestaurant_name_de() {
            if (restaurant_name_de == null)
                restaurant_name_de = "";
            return restaurant_name_de;
        }

        public ProductBean getData() {
            return data;
        }

        /**
         * Unlike the name fields, restaurant_id gets no null-to-empty substitution, so it can come
         * back null.
         */
        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getRestaurant_name_en() {
            if (restaurant_name_en == null)
                restaurant_name_en = "";
            return restaurant_name_en;
        }

        public String getRestaurant_name() {
            if (restaurant_name == null)
                restaurant_name = "";
            return restaurant_name;
        }

        /**
         * This is a non-static inner class, so it must be created from a Cart_dataEntity instance,
         * for example cartData.new DataEntity().
         */
        public class DataEntity {
            private int id;
            private String name_zh_cn;
            private String name_en;
            private String image;
            /**
             * Prices and the packing fee are held as Strings. Any arithmetic needs parsing by the
             * caller, and no format is enforced here.
             */
            private String price;
            private String promotion_price;
            private String promotion_on;
            private int category_id;
            private int restaurant_id;
            /**
             * The select limits are ints with no check that min_select is at most max_select.
             */
            private int max_select;
            private int min_select;
            private String packing_fee;
            private int special_number;
            /**
             * quantity defaults to 0 and accepts negatives, because the setter assigns without
             * checking.
             */
            private int quantity;
            private int is_sell;
            private String description_zh_cn;
            private String description_en;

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

            /**
             * The setter keeps the caller's list reference. Adding to or removing from that list
             * later changes what getProduct_option returns.
             */
            public void setProduct_option(List<Product_optionEntity> product_option) {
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

            public void setSpecial_number(int special_number) {
                this.special_number = special_number;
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

            public List<Product_optionEntity> getProduct_option() {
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

            public int getMax_select() {
                return max_select;
            }

            public int getId() {
                return id;
            }

            public int getIs_sell() {
                return is_sell;
            }

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public int getSpecial_number() {
                return special_number;
            }

            public String getName_en() {
                return name_en;
            }

            /**
             * Where this field is declared among the methods has no effect on behaviour. It starts
             * null until setProduct_option is called.
             */
            private List<Product_optionEntity> product_option;

            /**
             * This inner class of DataEntity can only be built from a DataEntity instance, and
             * that DataEntity in turn needs a Cart_dataEntity.
             */
            public class Product_optionEntity {
                private int id;
                private String name_zh_cn;
                private String name_en;
                private int product_id;
                private int min_select;
                private int max_select;
                private int quantity;
                /**
                 * The option's values are kept as a list that starts null. setValue stores the
                 * reference it is given.
                 */
                private List<ValueEntity> value;

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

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

                public int getQuantity() {
                    return quantity;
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
                 * This is the innermost inner class, so creating one needs a Product_optionEntity
                 * instance.
                 */
                public class ValueEntity {
                    private int id;
                    private String name_zh_cn;
                    private String name_en;
                    private int product_option_type_id;
                    /**
                     * amount is a String, so any numeric use requires parsing.
                     */
                    private String amount;
                    private int quantity;
                    /**
                     * checked is a String, not a boolean. Any string, including null, is accepted.
                     */
                    private String checked;

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setQuantity(int quantity) {
                        this.quantity = quantity;
                    }

                    public void setChecked(String checked) {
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

                    public String getChecked() {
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
}
