/*
 * Plain data holder for a response envelope: an int error code, a message, a seqnum string and a
 * nested DataBean whose fields come mostly in _en and _zh_cn text pairs. Nothing here validates or
 * converts values: whatever is set is stored as is and read back unchanged through the matching
 * getter. toString on the envelope embeds DataBean's own toString, so one call prints the whole
 * tree on one line.
 */
package com.obnorel.client_android.search.bean;

import java.util.List;

public class SearchShopXq_Bean {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int error_code;
    private String message;
    private String seqnum;
    /**
     * Null until setData is called; toString then prints data=null instead of failing.
     */
    private DataBean data;

    /**
     * Joins all four fields into one line; message and seqnum are wrapped in single quotes, and
     * data is rendered through DataBean.toString, so the nested fields appear inline.
     */
    @Override
    public String toString() {
        return "SearchShopXq_Bean{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", seqnum='" + seqnum + '\'' +
                ", data=" + data +
                '}';
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSeqnum() {
        return seqnum;
    }

    public void setSeqnum(String seqnum) {
        this.seqnum = seqnum;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer SearchShopXq_Bean instance; every
     * field has a plain getter and setter pair with no checks.
     */
    public static class DataBean {

        /**
         * Primitive int, so it defaults to 0 when never set.
         */
        private int id;
        private String name_en;
        private String name_zh_cn;
        /**
         * Kept as a String, so any numeric use needs parsing by the caller.
         */
        private String rating;
        /**
         * Typed as Object, so any value assigned is kept without conversion; toString prints it
         * through its own toString, or as null.
         */
        private Object logo;
        private String prepare_meal_time;
        private String delivery_time;
        private String description_en;
        private String description_zh_cn;
        /**
         * Stored as text, like distance below; no numeric form is kept.
         */
        private String min_price;
        private String opening_hours_en;
        private String opening_hours_zh_cn;
        private String distance;
        /**
         * Separate from logo; the two are set and read independently.
         */
        private String logo_url;
        /**
         * Primitive int, so it defaults to 0 when never set.
         */
        private int reviews_count;
        private String cuisines_zh_cn;
        private String cuisines_en;
        /**
         * Primitive boolean, so it defaults to false.
         */
        private boolean is_collection;
        /**
         * Holds the list reference itself: the setter stores the given list and getAptitudes
         * returns that same object, so changes made through either side are shared.
         */
        private List<String> aptitudes;

        /**
         * Quotes each String field in single quotes and prints id, logo, reviews_count,
         * is_collection and aptitudes without quotes; the list is printed through its own
         * toString, for example [a, b].
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", name_en='" + name_en + '\'' +
                    ", name_zh_cn='" + name_zh_cn + '\'' +
                    ", rating='" + rating + '\'' +
                    ", logo=" + logo +
                    ", prepare_meal_time='" + prepare_meal_time + '\'' +
                    ", delivery_time='" + delivery_time + '\'' +
                    ", description_en='" + description_en + '\'' +
                    ", description_zh_cn='" + description_zh_cn + '\'' +
                    ", min_price='" + min_price + '\'' +
                    ", opening_hours_en='" + opening_hours_en + '\'' +
                    ", opening_hours_zh_cn='" + opening_hours_zh_cn + '\'' +
                    ", distance='" + distance + '\'' +
                    ", logo_url='" + logo_url + '\'' +
                    ", reviews_count=" + reviews_count +
                    ", cuisines_zh_cn='" + cuisines_zh_cn + '\'' +
                    ", cuisines_en='" + cuisines_en + '\'' +
                    ", is_collection=" + is_collection +
                    ", aptitudes=" + aptitudes +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public Object getLogo() {
            return logo;
        }

        public void setLogo(Object logo) {
            this.logo = logo;
        }

        public String getPrepare_meal_time() {
            return prepare_meal_time;
        }

        public void setPrepare_meal_time(String prepare_meal_time) {
            this.prepare_meal_time = prepare_meal_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getDescription_en() {
            return description_en;
        }

        public void setDescription_en(String description_en) {
            this.description_en = description_en;
        }

        public String getDescription_zh_cn() {
            return description_zh_cn;
        }

        public void setDescription_zh_cn(String description_zh_cn) {
            this.description_zh_cn = description_zh_cn;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getOpening_hours_en() {
            return opening_hours_en;
        }

        public void setOpening_hours_en(String opening_hours_en) {
            this.opening_hours_en = opening_hours_en;
        }

        public String getOpening_hours_zh_cn() {
            return opening_hours_zh_cn;
        }

        public void setOpening_hours_zh_cn(String opening_hours_zh_cn) {
            this.opening_hours_zh_cn = opening_hours_zh_cn;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public int getReviews_count() {
            return reviews_count;
        }

        public void setReviews_count(int reviews_count) {
            this.reviews_count = reviews_count;
        }

        public String getCuisines_zh_cn() {
            return cuisines_zh_cn;
        }

        public void setCuisines_zh_cn(String cuisines_zh_cn) {
            this.cuisines_zh_cn = cuisines_zh_cn;
        }

        public String getCuisines_en() {
            return cuisines_en;
        }

        public void setCuisines_en(String cuisines_en) {
            this.cuisines_en = cuisines_en;
        }

        /**
         * The getter is named isIs_collection because the isX prefix is added to a field that
         * already begins with is.
         */
        public boolean isIs_collection() {
            return is_collection;
        }

        public void setIs_collection(boolean is_collection) {
            this.is_collection = is_collection;
        }

        public List<String> getAptitudes() {
            return aptitudes;
        }

        public void setAptitudes(List<String> aptitudes) {
            this.aptitudes = aptitudes;
        }
    }
}
