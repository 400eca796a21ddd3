/*
 * Holds one browse section: a title in Chinese and English, a cuisines string, and a list of
 * restaurant entries. Each entry carries names in both languages, image links, cuisines, rating,
 * distance, timing values and a review count, all as strings. Any sorting or arithmetic on them
 * needs parsing first. There are no setters, so only reflection, as a JSON deserializer uses, can
 * fill the fields.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class BrowseFragmentData {
    private String title_zh_cn;
    private String title_en;
    private List<ListBean> list;
    /**
     * A single string at section level, separate from each entry's per-language cuisines.
     */
    private String cuisines;

    public String getTitle_zh_cn() {
        return title_zh_cn;
    }

    public String getTitle_en() {
        return title_en;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getCuisines() {
        return cuisines;
    }

    public static class ListBean {
        private String id;
        private String name_zh_cn;
        private String name_en;
        /**
         * opened is a string, not a boolean, so callers compare its text.
         */
        private String opened;
        private String logo_url;
        private String image_url;
        private String cuisines_zh_cn;
        private String cuisines_en;
        private String rating;
        private String distance;
        /**
         * The three timing strings are kept as sent, and none of them is derived from the others
         * here.
         */
        private String estimated_arrival_time;
        private String prepare_meal_time;
        private String delivery_time;
        private String reviews_count;

        public String getId() {
            return id;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getOpened() {
            return opened;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getCuisines_zh_cn() {
            return cuisines_zh_cn;
        }

        public String getCuisines_en() {
            return cuisines_en;
        }

        public String getRating() {
            return rating;
        }

        public String getDistance() {
            return distance;
        }

        public String getEstimated_arrival_time() {
            return estimated_arrival_time;
        }

        public String getPrepare_meal_time() {
            return prepare_meal_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getReviews_count() {
            return reviews_count;
        }
    }
}
