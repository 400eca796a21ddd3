/*
 * Models a cart list as public fields: restaurants, their products, each product's option groups
 * and each group's values. Every level is a static nested class, so each can be created on its
 * own, without an enclosing instance.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;
import java.util.List;

public class ShopCarListData {

    public ArrayList<RestaurantBean> data;

    public static class RestaurantBean {

        public int restaurant_id;
        public String restauran_name;
        /**
         * Same field name as the outer data list, but this one holds the products of a single
         * restaurant.
         */
        public ArrayList<ProductBean> data;

        public static class ProductBean {

            public int category_id;
            public int restaurant_id;
            public int id;
            public String name_en;
            public String name_zh_cn;
            public String price;
            public int packing_fee;

            /**
             * No default; reads 0 until assigned.
             */
            public int quantity;

            public int min_select;
            public int max_select;

            public List<OptionsBean> options;

            public static class OptionsBean {

                public int id;
                public int product_id;
                public int min_select;
                public int max_select;
                public String option_type;
                public String name_zh_cn;

                public List<ValuesBean> values;

                public static class ValuesBean {

                    public int id;
                    public String name_zh_cn;
                    /**
                     * The amount is an int here, while ShopCarBean's ValueEntity keeps it as a
                     * string.
                     */
                    public int amount;
                }
            }
        }
    }
}
