/*
 * Gathers twelve sections into one object, and each is typed with a nested static class declared
 * here. Eight sections are lists and four are single objects: large_banner, notice,
 * oncelogin_active and order_result. Only two places can be changed through code: the item id of a
 * coupon entry and the three texts of NoticeBeans. Everything else has getters only, so unset
 * parts read as null, or as 0 for int fields. NoticeBeans alone implements Parcelable, so a notice
 * can travel through an Android Parcel while the rest of the bean cannot go that way.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BannerBean2 {
    private List<ImagesBean> images;
    /**
     * Unlike the list of the same name in BannerBean, this field holds a single large banner
     * object.
     */
    private LargeBannerBean large_banner;
    private List<SmallBannerBean> small_banner;
    private NoticeBean notice;
    private List<NoticeBeans> notices;
    private List<JingqBean> jingq;
    private List<SearchHotBean> searchHot;
    private OnceloginActiveBean oncelogin_active;
    private List<RecommendBean> recommend;
    private List<OrderSendCoupon> order_send_coupon;
    private List<EverBought> ever_bought;
    private JsonRootBean order_result;

    public List<ImagesBean> getImages() {
        return images;
    }

    public LargeBannerBean getLarge_banner() {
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

    public List<JingqBean> getJingq() {
        return jingq;
    }

    public List<SearchHotBean> getSearchHot() {
        return searchHot;
    }

    public OnceloginActiveBean getOncelogin_active() {
        return oncelogin_active;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public List<OrderSendCoupon> getOrder_send_coupon() {
        return order_send_coupon;
    }

    public List<EverBought> getEver_bought() {
        return ever_bought;
    }

    public JsonRootBean getOrder_result() {
        return order_result;
    }

    /**
     * One search term held as three language variants; nothing here chooses among them.
     */
    public static class SearchHotBean {
        private String search_name_zh_cn;
        private String search_name_en;
        private String search_name_de;

        public String getSearch_name_zh_cn() {
            return search_name_zh_cn;
        }

        public String getSearch_name_en() {
            return search_name_en;
        }

        public String getSearch_name_de() {
            return search_name_de;
        }
    }

    /**
     * Five strings, including two prices and an end day, all kept as text; nothing here parses or
     * formats them.
     */
    public static class OnceloginActiveBean {
        private String beforeLoginTitle;
        private String delivery_price;
        private String user_new_coupon_price;
        private String afterLoginTitle;
        private String end_day;

        public String getBeforeLoginTitle() {
            return beforeLoginTitle;
        }

        public String getDelivery_price() {
            return delivery_price;
        }

        public String getUser_new_coupon_price() {
            return user_new_coupon_price;
        }

        public String getAfterLoginTitle() {
            return afterLoginTitle;
        }

        public String getEnd_day() {
            return end_day;
        }
    }

    /**
     * item_id is the only field here with a setter, so code can relabel an entry's item while its
     * status and number keep whatever value they were first given.
     */
    public static class OrderSendCoupon {
        /**
         * Both int fields read 0 when never set, and a caller cannot tell that apart from a real
         * 0.
         */
        private int item_id;
        private int get_coupon_status;
        private String number;

        public int getItem_id() {
            return item_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public int getGet_coupon_status() {
            return get_coupon_status;
        }

        public String getNumber() {
            return number;
        }
    }

    /**
     * Wraps a list instead of being an item itself, so each recommend entry carries its own list
     * of ListBean records.
     */
    public static class RecommendBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds 22 fields. Most are strings, even values that look numeric such as distance,
         * delivery_fee, min_price, rating and reviews_count, so any arithmetic on them needs a
         * parse first.
         */
        public static class ListBean {
            private String name_zh_cn;
            private String name_en;
            private String name_de;
            private String estimated_arrival_time;
            private String new_distance;
            private String delivery_fee;
            private String id;
            private String product_img;
            /**
             * is_history is the only int in this class; every other field is a String or the
             * nested time object.
             */
            private int is_history;
            private String opened;
            /**
             * A nested object rather than a string, so it reads as null when absent and must be
             * null-checked before its times are read.
             */
            private NextOpendTimeBean next_opend_time;
            private String min_price;
            private String merchant_type;
            private String new_delivery_time;
            private String distance;
            private String rating;
            private String reviews_count;
            private String cuisines_zh_cn;
            private String cuisines_en;
            private String cuisines_de;
            private String image_url;
            private String logo_url;

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getName_en() {
                return name_en;
            }

            public String getName_de() {
                return name_de;
            }

            public String getEstimated_arrival_time() {
                return estimated_arrival_time;
            }

            public String getNew_distance() {
                return new_distance;
            }

            public String getDelivery_fee() {
                return delivery_fee;
            }

            public String getId() {
                return id;
            }

            public String getProduct_img() {
                return product_img;
            }

            public int getIs_history() {
                return is_history;
            }

            public String getOpened() {
                return opened;
            }

            public NextOpendTimeBean getNext_opend_time() {
                return next_opend_time;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getMerchant_type() {
                return merchant_type;
            }

            public String getNew_delivery_time() {
                return new_delivery_time;
            }

            public String getDistance() {
                return distance;
            }

            public String getRating() {
                return rating;
            }

            public String getReviews_count() {
                return reviews_count;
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

            public String getImage_url() {
                return image_url;
            }

            public String getLogo_url() {
                return logo_url;
            }

            /**
             * Start and end are plain strings; nothing here parses them or checks that start comes
             * before end.
             */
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
        }
    }

    /**
     * Wider than BannerBean.LargeBannerBean: it adds img_dn and is_update to the same type, id and
     * image fields.
     */
    public static class LargeBannerBean {
        private String img_zh_cn;
        private String img_en;
        private String img_dn;
        private String banner_type;
        private String banner_id;
        private String restaurant_id;
        private String is_update;
        private String b_id;

        public String getImg_zh_cn() {
            return img_zh_cn;
        }

        public String getImg_en() {
            return img_en;
        }

        public String getImg_dn() {
            return img_dn;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getB_id() {
            return b_id;
        }
    }

    /**
     * Declares no fields, so each element of images carries nothing readable beyond how many
     * elements the list has.
     */
    public static class ImagesBean {
    }

    /**
     * Has no fields, unlike the small banner class in BannerBean, so entries of small_banner hold
     * nothing readable beyond their count.
     */
    public static class SmallBannerBean {
    }

    /**
     * Holds two texts, english and clanguage; unlike NoticeBeans it has no germany field and no
     * Parcelable support.
     */
    public static class NoticeBean {
        private String english;
        private String clanguage;

        public String getEnglish() {
            return english;
        }

        public String getClanguage() {
            return clanguage;
        }
    }

    /**
     * Holds one notice in three text variants; it has both getters and setters, so a notice can be
     * built by hand as well as rebuilt from a Parcel.
     */
    public static class NoticeBeans implements Parcelable {
        private String clanguage;
        private String english;
        private String germany;

        public String getClanguage() {
            return clanguage;
        }

        public void setClanguage(String clanguage) {
            this.clanguage = clanguage;
        }

        public String getEnglish() {
            return english;
        }

        public void setEnglish(String english) {
            this.english = english;
        }

        public String getGermany() {
            return germany;
        }

        public void setGermany(String germany) {
            this.germany = germany;
        }

        /**
         * Leaves all three texts null; it must be written out because declaring the Parcel
         * constructor removes Java's implicit no-argument constructor.
         */
        public NoticeBeans() {
        }

        /**
         * Reads clanguage, english and germany in exactly the order writeToParcel writes them;
         * Parcel strings are positional, so reordering either side would silently swap the texts.
         */
        protected NoticeBeans(Parcel in) {
            clanguage = in.readString();
            english = in.readString();
            germany = in.readString();
        }

        /**
         * Writes the three strings in fixed order; Parcel writes a null string as null and reads
         * it back the same way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(clanguage);
            dest.writeString(english);
            dest.writeString(germany);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the object holds only strings and no file descriptors.
            return 0;
        }

        /**
         * Parcelable requires a public static field named CREATOR; Android looks it up by that
         * name to rebuild NoticeBeans from a Parcel, and uses newArray for arrays.
         */
        public static final Creator<NoticeBeans> CREATOR = new Creator<NoticeBeans>() {
            @Override
            public NoticeBeans createFromParcel(Parcel in) {
                return new NoticeBeans(in);
            }

            @Override
            public NoticeBeans[] newArray(int size) {
                // Every slot of the new array starts as null; the Parcel reading code fills it in.
                return new NoticeBeans[size];
            }
        };
    }

    /**
     * Ten string fields: a link type, an id, a custom URL, three names and three banner images.
     * check_login is a string, not a boolean, so a test on it must compare exact text.
     */
    public static class JingqBean {
        private String check_login;
        private String link_type;
        private String id;
        private String custom_url;
        private String name_zh_cn;
        private String name_en;
        private String name_de;
        private String cbanner_image;
        private String ebanner_image;
        private String dbanner_image;

        public String getCheck_login() {
            return check_login;
        }

        public String getLink_type() {
            return link_type;
        }

        public String getId() {
            return id;
        }

        public String getCustom_url() {
            return custom_url;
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

        public String getCbanner_image() {
            return cbanner_image;
        }

        public String getEbanner_image() {
            return ebanner_image;
        }

        public String getDbanner_image() {
            return dbanner_image;
        }
    }

    /**
     * Declares no fields, so an ever_bought list tells a caller only how many entries it has.
     */
    public static class EverBought {
    }

    /**
     * Backs the order_result field. Latitude and longitude arrive as strings, and the user status
     * is held in two forms, user_status and user_status_en.
     */
    public static class JsonRootBean {
        private String id;
        private String logo;
        private String new_delivery_time;
        private String order_status;
        private String user_status;
        private String user_status_en;
        private String number;
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getNew_delivery_time() {
            return new_delivery_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getUser_status() {
            return user_status;
        }

        public String getUser_status_en() {
            return user_status_en;
        }

        public String getNumber() {
            return number;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
