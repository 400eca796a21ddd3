/*
 * Holds one response shape made of two banner lists, a single notice and a notice list, each read
 * through a plain getter; there are no setters, so every value stays null unless the private
 * fields are written from outside ordinary method calls.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class BannerBean {
    private List<LargeBannerBean> large_banner;
    private List<SmallBannerBean> small_banner;
    private NoticeBean notice;
    private List<NoticeBeans> notices;

    public List<LargeBannerBean> getLarge_banner() {
        return large_banner;
    }

    public List<SmallBannerBean> getSmall_banner() {
        return small_banner;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public List<NoticeBeans> getNotices() {
        return notices;
    }

    /**
     * Each large banner keeps its type and several ids as text rather than numbers, and holds its
     * image as two strings, one per language suffix.
     */
    public static class LargeBannerBean {
        private String banner_type;
        private String banner_id;
        private String restaurant_id;
        private String b_id;
        private String img_zh_cn;
        private String img_en;

        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getB_id() {
            return b_id;
        }

        public String getImg_zh_cn() {
            return img_zh_cn;
        }

        public String getImg_en() {
            return img_en;
        }
    }

    /**
     * Holds an image string and an id, both read-only.
     */
    public static class SmallBannerBean {
        private String cbanner_image;
        private String id;

        public String getCbanner_image() {
            return cbanner_image;
        }

        public String getId() {
            return id;
        }
    }

    public static class NoticeBean {
        private String clanguage;

        public String getClanguage() {
            return clanguage;
        }
    }

    /**
     * Declares no fields, so an element of the notices list carries no data and only the list's
     * size can be read from it.
     */
    public static class NoticeBeans {
    }
}
