/*
 * Holds two coupon lists, big and small, plus a long value named now. Big and small entries share
 * one shape: id, type, title and title_en, a restaurant string, scope lists of restaurants,
 * categories and products, an image, and nested coupon data. They differ only in that nested data:
 * the big variant adds the start_one/end_one and start_two/end_two pairs beside start_time and
 * end_time. The three scope entry types are shared by both variants.
 */
package com.obnorel.client_android.coupon;

import java.util.List;

public class CouponBean {
    /**
     * The getters hand out this very list, so a caller that edits it changes the bean.
     */
    private List<BigCouponDTO> bigCoupon;
    private List<SmallCouponDTO> smallCoupon;
    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private long now;

    public List<BigCouponDTO> getBigCoupon() {
        return bigCoupon;
    }

    public List<SmallCouponDTO> getSmallCoupon() {
        return smallCoupon;
    }

    public long getNow() {
        return now;
    }

    /**
     * Each field is read-only. Its nested CoupondataDTO is a different class from
     * SmallCouponDTO.CoupondataDTO despite sharing the simple name, so an import or qualified name
     * must pick the right one.
     */
    public static class BigCouponDTO {
        private CoupondataDTO coupondata;
        private String id;
        private String coupon_type;
        private String title;
        /**
         * Only title and title_en exist, so no other language has a title of its own here.
         */
        private String title_en;
        /**
         * A single string kept beside the restaurant_arr list; nothing here keeps the two in step.
         */
        private String restaurant;
        private List<Restaurant_arrEntity> restaurant_arr;
        /**
         * Scope lists by restaurant, by category within a restaurant, and by product within a
         * category; their element types are shared with SmallCouponDTO.
         */
        private List<CategorieArrBean> categorie_arr;
        private List<ProductArrBean> product_arr;
        private String img;

        public CoupondataDTO getCoupondata() {
            return coupondata;
        }

        public String getId() {
            return id;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getRestaurant() {
            return restaurant;
        }

        public List<Restaurant_arrEntity> getRestaurant_arr() {
            return restaurant_arr;
        }

        public List<CategorieArrBean> getCategorie_arr() {
            return categorie_arr;
        }

        public List<ProductArrBean> getProduct_arr() {
            return product_arr;
        }

        public String getImg() {
            return img;
        }

        /**
         * Coupon data for the big variant; all times are strings, and it carries two extra start
         * and end pairs beyond start_time and end_time.
         */
        public static class CoupondataDTO {
            /**
             * stock is a string while used is an int, so comparing the two requires parsing stock
             * first.
             */
            private String stock;
            /**
             * One string, unlike the restaurant_arr list; any splitting into ids is left to the
             * caller.
             */
            private String restaurant_ids;
            private int used;
            private String start_one;
            private String end_one;
            private String start_two;
            private String end_two;
            private String start_time;
            private String end_time;
            /**
             * Held apart from the enclosing entry's own id field.
             */
            private String id;

            public String getStock() {
                return stock;
            }

            public String getRestaurant_ids() {
                return restaurant_ids;
            }

            public int getUsed() {
                return used;
            }

            public String getStart_one() {
                return start_one;
            }

            public String getEnd_one() {
                return end_one;
            }

            public String getStart_two() {
                return start_two;
            }

            public String getEnd_two() {
                return end_two;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * Same fields as BigCouponDTO; only its nested CoupondataDTO is narrower.
     */
    public static class SmallCouponDTO {
        private CoupondataDTO coupondata;
        private String id;
        private String coupon_type;
        private String title;
        private String title_en;
        private String restaurant;
        private List<Restaurant_arrEntity> restaurant_arr;
        private List<CategorieArrBean> categorie_arr;
        private List<ProductArrBean> product_arr;
        private String img;

        public CoupondataDTO getCoupondata() {
            return coupondata;
        }

        public String getId() {
            return id;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_en() {
            return title_en;
        }

        public String getRestaurant() {
            return restaurant;
        }

        public List<Restaurant_arrEntity> getRestaurant_arr() {
            return restaurant_arr;
        }

        public List<CategorieArrBean> getCategorie_arr() {
            return categorie_arr;
        }

        public List<ProductArrBean> getProduct_arr() {
            return product_arr;
        }

        public String getImg() {
            return img;
        }

        /**
         * Lacks the start_one/end_one and start_two/end_two pairs of the big variant; only
         * start_time and end_time bound it.
         */
        public static class CoupondataDTO {
            private String stock;
            private String restaurant_ids;
            /**
             * Primitive int, so it reads 0 if never set.
             */
            private int used;
            private String start_time;
            private String end_time;
            private String id;

            public String getStock() {
                return stock;
            }

            public String getRestaurant_ids() {
                return restaurant_ids;
            }

            public int getUsed() {
                return used;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * Refers to a restaurant by its id string only.
     */
    public static class Restaurant_arrEntity {
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Pairs restaurant_id with categorie_id; ProductArrBean spells its field category_id, so code
     * reading both must use each class's own getter name.
     */
    public static class CategorieArrBean {
        private String restaurant_id;
        private String categorie_id;

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getCategorie_id() {
            return categorie_id;
        }
    }

    /**
     * The narrowest scope: one product, given together with its restaurant and category ids.
     */
    public static class ProductArrBean {
        private String restaurant_id;
        private String category_id;
        private String product_id;

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getProduct_id() {
            return product_id;
        }
    }
}
