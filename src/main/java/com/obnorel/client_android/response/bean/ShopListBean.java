package com.obnorel.client_android.response.bean;

import java.util.List;

public class ShopListBean {
    private long time;
    private List<StoreListBean> storeList;
    private int page;
    private String is_close;

    public long getTime() {
        return time;
    }

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public int getPage() {
        return page;
    }

    public String getIs_close() {
        return is_close;
    }

    public static class StoreListBean {
        private String logo_url;
        private String name_zh_cn;
        private String name_en;
        private String name_de;
        private String delivery_fee;
        private String min_price;
        private String merchant_type;
        private String new_distance;
        private String new_delivery_time;
        private String distance;
        private String cuisines_zh_cn;
        private String cuisines_en;
        private String cuisines_de;
        private String tagNameByLanguage;
        private String weight_type;
        private String is_new_store;
        private String is_purchasing;
        private List<ProductBean> product;
        private String product_count;
        private String rating;
        private String reviews_count;
        private String image_url;
        private String id;
        private String title_zh_cn;
        private String title_en;
        private List<ShopListBean.StoreListBean> list;
        private List<ShopListBean.StoreListBean.NextOpendTimeBean> opend_time;
        private String opened;
        private NextOpendTimeBean next_opend_time;
        private String estimated_arrival_time;
        private int search_type;

        public String getLogo_url() {
            return logo_url;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_de() {
            return name_de;
        }

        public String getDelivery_fee() {
            return delivery_fee;
        }

        public String getMin_price() {
            return min_price;
        }

        public String getMerchant_type() {
            return merchant_type;
        }

        public String getNew_distance() {
            return new_distance;
        }

        public String getNew_delivery_time() {
            return new_delivery_time;
        }

        public String getDistance() {
            return distance;
        }

        public String getCuisines_zh_cn() {
            return cuisines_zh_cn;
        }

        public String getCuisines_en() {
            return cuisines_en;
        }

        public String getCuisines_de() {
            return cuisines_de;
        }

        public String getTagNameByLanguage() {
            return tagNameByLanguage;
        }

        public String getWeight_type() {
            return weight_type;
        }

        public String getIs_new_store() {
            return is_new_store;
        }

        public String getIs_purchasing() {
            return is_purchasing;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public String getProduct_count() {
            return product_count;
        }

        public String getRating() {
            return rating;
        }

        public String getReviews_count() {
            return reviews_count;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getId() {
            return id;
        }

        public String getTitle_zh_cn() {
            return title_zh_cn;
        }

        public String getTitle_en() {
            return title_en;
        }

        public List<ShopListBean.StoreListBean> getList() {
            return list;
        }

        public List<ShopListBean.StoreListBean.NextOpendTimeBean> getOpend_time() {
            return opend_time;
        }

        public String getOpened() {
            return opened;
        }

        public NextOpendTimeBean getNext_opend_time() {
            return next_opend_time;
        }

        public String getEstimated_arrival_time() {
            return estimated_arrival_time;
        }

        public int getSearch_type() {
            return search_type;
        }

        public static class NextOpendTimeBean {
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }

        public static class ProductBean {
            private String name_zh_cn;
            private String name_en;
            private String name_de;
            private String price;
            private String image;
            private String category_id;
            private String drink;
            private String id;

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getName_en() {
                return name_en;
            }

            public String getName_de() {
                return name_de;
            }

            public String getPrice() {
                return price;
            }

            public String getImage() {
                return image;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getDrink() {
                return drink;
            }

            public String getId() {
                return id;
            }
        }
    }
}
