/*
 * Wraps a public list of restaurant reviews; each review carries restaurant names and logo, float
 * ratings, comment text, reviewer nickname and avatar, and a list of review images.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;
import java.util.List;

public class RestaurantCommentData {
    public ArrayList<ListBean> list;

    public static class ListBean {
        /**
         * The int mId and the String id are separate fields, so filling one leaves the other
         * untouched.
         */
        public int mId;
        public String restaurant_name_zh_cn;
        public String restaurant_name_en;
        public String logo_url;
        public String created_at;
        /**
         * rating, delivery_rating and support_rating are floats and read 0 when absent.
         */
        public float rating;
        public float delivery_rating;
        public float support_rating;
        public int restaurant_id;
        public String comment;
        /**
         * Public and also returned by getReviewsPic, so both routes hand out the same list, which
         * may be null.
         */
        public List<CommentImg> reviewsPic;
        public String id;
        public String nickname;
        public String head_portrait;

        public List<CommentImg> getReviewsPic() {
            return reviewsPic;
        }

        public static class CommentImg {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
