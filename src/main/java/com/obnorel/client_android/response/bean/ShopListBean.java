/*
 * Models a paged shop list response: a timestamp, a page number, a closed flag as text and a list
 * of store entries. Each StoreListBean picks its adapter item type from weight_type and its
 * product list, and setWeight_type can change that type later. StoreListBean, NextOpendTimeBean
 * and ProductBean implement Parcelable, and each parcel constructor reads fields in exactly the
 * order its writeToParcel writes them. The outer ShopListBean is not Parcelable, so only the store
 * entries can travel through a Parcel.
 */
package com.obnorel.client_android.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class ShopListBean {
    /**
     * time is a long and page an int; both read 0 when absent, while is_close and storeList read
     * null.
     */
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

    /**
     * Implements MultiItemEntity so a multi-type list adapter can ask getItemType which layout to
     * use, and Parcelable so entries can go through an Intent or Bundle.
     */
    public static class StoreListBean implements MultiItemEntity, Parcelable {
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
        private String weight_type;
        private String is_new_store;
        private String is_purchasing;
        /**
         * Typed with the nested StoreListBean.ProductBean, not the ProductBean in the bean package
         * used by other beans.
         */
        private List<ProductBean> product;
        private String product_count;
        private String rating;
        private String reviews_count;
        private String image_url;
        private String id;
        private String title_zh_cn;
        private String title_en;
        /**
         * Holds nested store entries of the same type, so parcelling recurses through CREATOR for
         * each child.
         */
        private List<StoreListBean> list;
        private List<NextOpendTimeBean> opend_time;
        private String opened;
        private NextOpendTimeBean next_opend_time;
        private String estimated_arrival_time;
        /**
         * search_type and is_distance are the only int fields and are written with writeInt; all
         * other scalars travel as Strings.
         */
        private int search_type;
        /**
         * Public with no accessor, yet still written to and read from the parcel, so changes made
         * directly survive a round trip.
         */
        public int is_distance;
        private String tag_name_zh_cn;
        private String tag_name_en;
        private String tag_name_de;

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

        public String getWeight_type() {
            return weight_type;
        }

        /**
         * The only setter for a field read by getItemType, so calling it can move this entry to
         * another item type, for example setting "2" yields 4.
         */
        public void setWeight_type(String weight_type) {
            this.weight_type = weight_type;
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

        public List<StoreListBean> getList() {
            return list;
        }

        public List<NextOpendTimeBean> getOpend_time() {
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

        /**
         * Passes the three tag name variants to LanguageUtil.getZhEn and returns whatever it
         * picks; any of them may be null.
         */
        public String getTagNameByLanguage() {
            return LanguageUtil.getZhEn(tag_name_zh_cn, tag_name_en, tag_name_de);
        }
        /**
         * 4: a group of shops (weight_type "2"), 2: a shop with matching products, 3: a single shop.
         */
        @Override
        public int getItemType() {
            // Calling equals on the literal tolerates a null weight_type, and checking it first
            // means a grouped entry returns 4 even when it has products.
            if ("2".equals(weight_type)) {
                return 4;
            }
            // Example: weight_type "1" with two products gives 2; the same with an empty list or a
            // null product gives 3.
            return product != null && !product.isEmpty() ? 2 : 3;
        }

        /**
         * Reads must follow writeToParcel field for field; adding, removing or reordering a field
         * in only one place shifts every later value into the wrong field or fails at runtime.
         */
        protected StoreListBean(Parcel in) {
            logo_url = in.readString();
            name_zh_cn = in.readString();
            name_en = in.readString();
            name_de = in.readString();
            delivery_fee = in.readString();
            min_price = in.readString();
            merchant_type = in.readString();
            new_distance = in.readString();
            new_delivery_time = in.readString();
            distance = in.readString();
            cuisines_zh_cn = in.readString();
            cuisines_en = in.readString();
            cuisines_de = in.readString();
            weight_type = in.readString();
            is_new_store = in.readString();
            is_purchasing = in.readString();
            // A null list written by writeTypedList comes back as null and an empty one as empty,
            // so getItemType gives the same result after a round trip.
            product = in.createTypedArrayList(ProductBean.CREATOR);
            product_count = in.readString();
            rating = in.readString();
            reviews_count = in.readString();
            image_url = in.readString();
            id = in.readString();
            title_zh_cn = in.readString();
            title_en = in.readString();
            // Children are rebuilt through this class's own CREATOR, so a deep nesting of lists
            // costs one recursive call per level.
            list = in.createTypedArrayList(StoreListBean.CREATOR);
            opend_time = in.createTypedArrayList(NextOpendTimeBean.CREATOR);
            opened = in.readString();
            // Passes the class loader of NextOpendTimeBean so the written type can be resolved; a
            // null written by writeParcelable reads back as null.
            next_opend_time = in.readParcelable(NextOpendTimeBean.class.getClassLoader());
            estimated_arrival_time = in.readString();
            search_type = in.readInt();
            // Matches the writeInt of is_distance, so the public field keeps its value across the
            // parcel.
            is_distance = in.readInt();
            tag_name_zh_cn = in.readString();
            tag_name_en = in.readString();
            tag_name_de = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the contract the parcel constructor relies on; keep both
            // lists aligned when changing fields.
            dest.writeString(logo_url);
            dest.writeString(name_zh_cn);
            dest.writeString(name_en);
            dest.writeString(name_de);
            dest.writeString(delivery_fee);
            dest.writeString(min_price);
            dest.writeString(merchant_type);
            dest.writeString(new_distance);
            dest.writeString(new_delivery_time);
            dest.writeString(distance);
            dest.writeString(cuisines_zh_cn);
            dest.writeString(cuisines_en);
            dest.writeString(cuisines_de);
            dest.writeString(weight_type);
            dest.writeString(is_new_store);
            dest.writeString(is_purchasing);
            // writeTypedList accepts a null list and marks it so the reader can restore null
            // instead of an empty list.
            dest.writeTypedList(product);
            dest.writeString(product_count);
            dest.writeString(rating);
            dest.writeString(reviews_count);
            dest.writeString(image_url);
            dest.writeString(id);
            dest.writeString(title_zh_cn);
            dest.writeString(title_en);
            dest.writeTypedList(list);
            dest.writeTypedList(opend_time);
            dest.writeString(opened);
            // Writes the object's class name before its fields, which is why the reader needs a
            // class loader rather than a CREATOR.
            dest.writeParcelable(next_opend_time, flags);
            dest.writeString(estimated_arrival_time);
            dest.writeInt(search_type);
            dest.writeInt(is_distance);
            dest.writeString(tag_name_zh_cn);
            dest.writeString(tag_name_en);
            dest.writeString(tag_name_de);
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors or other special objects are included in the parcel.
            return 0;
        }

        /**
         * Parcelable requires this public static CREATOR field; the parcel constructor and the
         * typed-list call for nested children both depend on it.
         */
        public static final Creator<StoreListBean> CREATOR = new Creator<StoreListBean>() {
            @Override
            public StoreListBean createFromParcel(Parcel in) {
                return new StoreListBean(in);
            }

            @Override
            public StoreListBean[] newArray(int size) {
                return new StoreListBean[size];
            }
        };

        /**
         * Serves both as the single next_opend_time value and as each element of the opend_time
         * list; start and end are Strings with no format check.
         */
        public static class NextOpendTimeBean implements Parcelable {
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            /**
             * Reads start_time then end_time, matching the order in writeToParcel.
             */
            protected NextOpendTimeBean(Parcel in) {
                start_time = in.readString();
                end_time = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(start_time);
                dest.writeString(end_time);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<NextOpendTimeBean> CREATOR = new Creator<NextOpendTimeBean>() {
                @Override
                public NextOpendTimeBean createFromParcel(Parcel in) {
                    return new NextOpendTimeBean(in);
                }

                @Override
                public NextOpendTimeBean[] newArray(int size) {
                    return new NextOpendTimeBean[size];
                }
            };
        }

        /**
         * Product preview shown under a store; every field is a String, including price, so
         * display code parses the price if it calculates with it.
         */
        public static class ProductBean implements Parcelable {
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

            /**
             * The public no-argument constructor lets the bean be created without a Parcel; the
             * parcel constructor below is protected.
             */
            public ProductBean() {
            }

            /**
             * Reads the eight Strings in the same order writeToParcel writes them; changing one
             * side alone corrupts every later field.
             */
            protected ProductBean(Parcel in) {
                name_zh_cn = in.readString();
                name_en = in.readString();
                name_de = in.readString();
                price = in.readString();
                image = in.readString();
                category_id = in.readString();
                drink = in.readString();
                id = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name_zh_cn);
                dest.writeString(name_en);
                dest.writeString(name_de);
                dest.writeString(price);
                dest.writeString(image);
                dest.writeString(category_id);
                dest.writeString(drink);
                dest.writeString(id);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
                @Override
                public ProductBean createFromParcel(Parcel in) {
                    return new ProductBean(in);
                }

                @Override
                public ProductBean[] newArray(int size) {
                    return new ProductBean[size];
                }
            };
        }
    }
}
