/*
 * Bundles a banner list, sort entries, a menu list and the strings restaurant_id, min_price and
 * share_img into one object with getters only. Menu entries reuse RestaurantMenuData from the db
 * package, and the nested BannerBean holds a RestaurantProductData, so this bean shares types with
 * the db package instead of defining its own menu shapes. BannerEntity and BannerBean are two
 * different banner shapes: the first holds a list of ProductBean, the second a single
 * RestaurantProductData. Nothing here links sort entries to menu entries or banners to the list.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.db.RestaurantProductData;

import java.util.List;

public class FairBean {
    private List<BannerEntity> banner;
    private String restaurant_id;
    private List<SortEntity> sort;
    /**
     * min_price is a string, so comparing it with a number needs a parse first.
     */
    private String min_price;
    private String share_img;
    private List<RestaurantMenuData> list;

    public List<BannerEntity> getBanner() {
        return banner;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public List<SortEntity> getSort() {
        return sort;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getShare_img() {
        return share_img;
    }

    public List<RestaurantMenuData> getList() {
        return list;
    }

    /**
     * Carries only zh_cn image and title variants; ad_benner_type and ad_benner_type_id are both
     * kept as strings.
     */
    public static class SortEntity {
        private String image_zh_cn;
        private String zh_cn_title;
        private String id;
        private String ad_benner_type;
        private String ad_benner_type_id;

        public String getImage_zh_cn() {
            return image_zh_cn;
        }

        public String getZh_cn_title() {
            return zh_cn_title;
        }

        public String getId() {
            return id;
        }

        public String getAd_benner_type() {
            return ad_benner_type;
        }

        public String getAd_benner_type_id() {
            return ad_benner_type_id;
        }
    }

    /**
     * Products are stored on each banner as its own list, so they are grouped per banner rather
     * than kept in one shared list.
     */
    public static class BannerEntity {
        private String img_zh_cn;
        private String img_en;
        private String banner_type;
        private String banner_id;
        private List<ProductBean> product;
        private String b_id;

        public String getImg_zh_cn() {
            return img_zh_cn;
        }

        public String getImg_en() {
            return img_en;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public String getB_id() {
            return b_id;
        }
    }

    /**
     * Not the same class as com.obnorel.client_android.bean.BannerBean; inside FairBean the simple
     * name BannerBean means this nested type, so code here that needs the top-level one must use
     * its full name.
     */
    public static class BannerBean {
        private String banner_type;
        private String banner_id;
        private RestaurantProductData product;
        private String img_zh_cn;

        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public RestaurantProductData getProduct() {
            return product;
        }

        public String getImg_zh_cn() {
            return img_zh_cn;
        }
    }
}
