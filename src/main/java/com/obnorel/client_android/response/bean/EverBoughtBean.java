/*
 * Models one page of store results: a total count, a page number and a list of store entries, each
 * of which may carry a nested opening-time pair. All three types implement Parcelable, and
 * parcelling nests. The page writes its list with writeList, each StoreListEntity writes its own
 * fields, and each entry ends by writing its NextOpendTimeBean. Every Parcel constructor must read
 * its values back in exactly the order its writeToParcel writes them, and must use the matching
 * class loader for nested types. The list getter and the two time getters substitute empty values
 * for null.
 */
package com.obnorel.client_android.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EverBoughtBean implements Parcelable {

    /**
     * The count arrives as a String, not a number, so callers must parse it. It is parcelled with
     * writeString and may stay null.
     */
    private String total_count;
    private int page;
    /**
     * Null on a fresh bean or after setStoreList(null). Read it through getStoreList to get an
     * empty list instead.
     */
    private ArrayList<StoreListEntity> storeList;

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public void setStoreList(ArrayList<StoreListEntity> storeList) {
        this.storeList = storeList;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getTotal_count() {
        return total_count;
    }

    /**
     * Replaces a null list with a new empty one and keeps it in the field, so later calls return
     * that same list and items added to it persist. Example: after setStoreList(null),
     * getStoreList().size() gives 0 instead of throwing.
     */
    public ArrayList<StoreListEntity> getStoreList() {
        if (storeList == null ){
            storeList = new ArrayList<>();
        }
        return storeList;
    }

    public int getPage() {
        return page;
    }


    /**
     * One store row. Names, branches and cuisines are each stored in zh_cn, en and de variants,
     * alongside display values such as distance, rating, fee and times, all held as Strings, plus
     * an optional next opening time. The accessors only read and assign, with no language
     * selection or parsing.
     */
    public static class StoreListEntity implements Parcelable {

        private String cuisines_zh_cn;
        private String top_image;
        private String distance;
        private String logo_url;
        private String rating;
        private String branch_zh_cn;
        private String delivery_time;
        private String img_version_cache;
        private String name_de;
        private String logo;
        private String id;
        private String cuisines_en;
        private String name_zh_cn;
        private String prepare_meal_time;
        private String list_top_image;
        private String image_url;
        private String opened;
        private String branch_en;
        private String estimated_arrival_time;
        private String branch_de;
        private String cuisines_de;
        private String juli;
        private String index_top_image;
        private String name_en;
        private String reviews_count;

        /**
         * Both parcel methods handle these five after the first block, in the order merchant_type,
         * new_distance, delivery_fee, new_delivery_time, min_price. That differs from the
         * declaration order, and the parcel order is the one that must be preserved.
         */
        private String delivery_fee;
        private String merchant_type;
        private String new_distance;
        private String new_delivery_time;
        private String min_price;
        /**
         * A nested Parcelable written last in writeToParcel. It may be null, and
         * getNext_opend_time returns it as stored, with no default.
         */
        private NextOpendTimeBean next_opend_time;

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }


        public String getNew_delivery_time() {
            return new_delivery_time;
        }

        public void setNew_delivery_time(String new_delivery_time) {
            this.new_delivery_time = new_delivery_time;
        }

        public String getDelivery_fee() {
            return delivery_fee;
        }

        public void setDelivery_fee(String delivery_fee) {
            this.delivery_fee = delivery_fee;
        }

        public String getNew_distance() {
            return new_distance;
        }

        public void setNew_distance(String new_distance) {
            this.new_distance = new_distance;
        }

        public String getMerchant_type() {
            return merchant_type;
        }

        public void setMerchant_type(String merchant_type) {
            this.merchant_type = merchant_type;
        }


        public NextOpendTimeBean getNext_opend_time() {
            return next_opend_time;
        }

        public void setNext_opend_time(NextOpendTimeBean next_opend_time) {
            this.next_opend_time = next_opend_time;
        }

        public void setCuisines_zh_cn(String cuisines_zh_cn) {
            this.cuisines_zh_cn = cuisines_zh_cn;
        }

        public void setTop_image(String top_image) {
            this.top_image = top_image;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setBranch_zh_cn(String branch_zh_cn) {
            this.branch_zh_cn = branch_zh_cn;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public void setImg_version_cache(String img_version_cache) {
            this.img_version_cache = img_version_cache;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCuisines_en(String cuisines_en) {
            this.cuisines_en = cuisines_en;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public void setPrepare_meal_time(String prepare_meal_time) {
            this.prepare_meal_time = prepare_meal_time;
        }

        public void setList_top_image(String list_top_image) {
            this.list_top_image = list_top_image;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setOpened(String opened) {
            this.opened = opened;
        }

        public void setBranch_en(String branch_en) {
            this.branch_en = branch_en;
        }

        public void setEstimated_arrival_time(String estimated_arrival_time) {
            this.estimated_arrival_time = estimated_arrival_time;
        }

        public void setBranch_de(String branch_de) {
            this.branch_de = branch_de;
        }

        public void setCuisines_de(String cuisines_de) {
            this.cuisines_de = cuisines_de;
        }

        public void setJuli(String juli) {
            this.juli = juli;
        }

        public void setIndex_top_image(String index_top_image) {
            this.index_top_image = index_top_image;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public void setReviews_count(String reviews_count) {
            this.reviews_count = reviews_count;
        }

        public String getCuisines_zh_cn() {
            return cuisines_zh_cn;
        }

        public String getTop_image() {
            return top_image;
        }

        public String getDistance() {
            return distance;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getRating() {
            return rating;
        }

        public String getBranch_zh_cn() {
            return branch_zh_cn;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getImg_version_cache() {
            return img_version_cache;
        }

        public String getName_de() {
            return name_de;
        }

        public String getLogo() {
            return logo;
        }

        public String getId() {
            return id;
        }

        public String getCuisines_en() {
            return cuisines_en;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getPrepare_meal_time() {
            return prepare_meal_time;
        }

        public String getList_top_image() {
            return list_top_image;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getOpened() {
            return opened;
        }

        public String getBranch_en() {
            return branch_en;
        }

        public String getEstimated_arrival_time() {
            return estimated_arrival_time;
        }

        public String getBranch_de() {
            return branch_de;
        }

        public String getCuisines_de() {
            return cuisines_de;
        }

        public String getJuli() {
            return juli;
        }

        public String getIndex_top_image() {
            return index_top_image;
        }

        public String getName_en() {
            return name_en;
        }

        public String getReviews_count() {
            return reviews_count;
        }

        /**
         * Reads 30 strings and then one Parcelable, matching writeToParcel entry for entry.
         * Swapping any two reads gives entries with values in the wrong fields and no error.
         * readParcelable is given NextOpendTimeBean's class loader so it can resolve the nested
         * type.
         */
        protected StoreListEntity(Parcel in) {
            cuisines_zh_cn = in.readString();
            top_image = in.readString();
            distance = in.readString();
            logo_url = in.readString();
            rating = in.readString();
            branch_zh_cn = in.readString();
            delivery_time = in.readString();
            img_version_cache = in.readString();
            name_de = in.readString();
            logo = in.readString();
            id = in.readString();
            cuisines_en = in.readString();
            name_zh_cn = in.readString();
            prepare_meal_time = in.readString();
            list_top_image = in.readString();
            image_url = in.readString();
            opened = in.readString();
            branch_en = in.readString();
            estimated_arrival_time = in.readString();
            branch_de = in.readString();
            cuisines_de = in.readString();
            juli = in.readString();
            index_top_image = in.readString();
            name_en = in.readString();
            reviews_count = in.readString();
            merchant_type = in.readString();
            new_distance = in.readString();
            delivery_fee = in.readString();
            new_delivery_time = in.readString();
            min_price = in.readString();
            next_opend_time = in.readParcelable(NextOpendTimeBean.class.getClassLoader());
        }



        /**
         * Parcel.readList in EverBoughtBean's Parcel constructor locates this field to rebuild
         * each list element.
         */
        public static final Creator<StoreListEntity> CREATOR = new Creator<StoreListEntity>() {
            @Override
            public StoreListEntity createFromParcel(Parcel in) {
                return new StoreListEntity(in);
            }

            @Override
            public StoreListEntity[] newArray(int size) {
                return new StoreListEntity[size];
            }
        };

        /**
         * Declaring the Parcel constructor removes Java's implicit default one, so this explicit
         * constructor is what lets entries be created empty and filled through setters.
         */
        public StoreListEntity() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same 31 values in the order the Parcel constructor reads them.
         * writeParcelable also records the nested object's class name, which readParcelable uses
         * to find its CREATOR, and a null next_opend_time comes back as null. The flags are passed
         * down unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cuisines_zh_cn);
            dest.writeString(top_image);
            dest.writeString(distance);
            dest.writeString(logo_url);
            dest.writeString(rating);
            dest.writeString(branch_zh_cn);
            dest.writeString(delivery_time);
            dest.writeString(img_version_cache);
            dest.writeString(name_de);
            dest.writeString(logo);
            dest.writeString(id);
            dest.writeString(cuisines_en);
            dest.writeString(name_zh_cn);
            dest.writeString(prepare_meal_time);
            dest.writeString(list_top_image);
            dest.writeString(image_url);
            dest.writeString(opened);
            dest.writeString(branch_en);
            dest.writeString(estimated_arrival_time);
            dest.writeString(branch_de);
            dest.writeString(cuisines_de);
            dest.writeString(juli);
            dest.writeString(index_top_image);
            dest.writeString(name_en);
            dest.writeString(reviews_count);
            dest.writeString(merchant_type);
            dest.writeString(new_distance);
            dest.writeString(delivery_fee);
            dest.writeString(new_delivery_time);
            dest.writeString(min_price);
            dest.writeParcelable(next_opend_time, flags);
        }

        /**
         * Start and end of the store's next opening as two Strings, kept in whatever format the
         * data supplies, with no parsing here.
         */
        public static class NextOpendTimeBean implements Parcelable {

            private String start_time;
            private String end_time;

            /**
             * Replaces a null start_time with "" and stores it. After the first call the field is
             * no longer null, so a later writeToParcel writes "" rather than null. getEnd_time
             * does the same for end_time.
             */
            public String getStart_time() {
                if (start_time == null){
                    start_time = "";
                }
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                if (end_time == null){
                    end_time ="";
                }
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            /**
             * Writes start_time then end_time from the raw fields, so a null that no getter has
             * touched stays null in the parcel. The Parcel constructor reads them in the same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(start_time);
                dest.writeString(end_time);

            }



        /**
         * Builds an instance with both times null until set. The Parcel constructor is reached
         * only through CREATOR.
         */
        public NextOpendTimeBean(){

        }

            protected NextOpendTimeBean(Parcel in) {
                start_time = in.readString();
                end_time = in.readString();
            }
            /**
             * readParcelable in StoreListEntity's Parcel constructor finds this field by the class
             * name written with the object.
             */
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
            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * Returns 0 because no field here, or in the nested types, holds a file descriptor. The nested
     * classes return 0 for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total_count);
        // writeList writes each StoreListEntity as a tagged Parcelable value with its class name,
        // which readList in the Parcel constructor uses to recreate the entries.
        dest.writeList(storeList);
        dest.writeInt(page);

    }

    /**
     * Starts with a null total_count and list and page 0 until setters run.
     */
    public EverBoughtBean() {
    }

    /**
     * Reads in write order: total_count, the list, then page. The list is allocated before
     * readList fills it, so storeList is non-null after unparcelling. StoreListEntity's class
     * loader lets readList resolve the element type.
     */
    protected EverBoughtBean(Parcel in) {
        total_count = in.readString();
        storeList = new ArrayList<>();
        in.readList(storeList,StoreListEntity.class.getClassLoader());
        page = in.readInt();
    }

    /**
     * Lets Parcel code rebuild a whole page; createFromParcel delegates to the Parcel constructor
     * above.
     */
    public static final Creator<EverBoughtBean> CREATOR = new Creator<EverBoughtBean>() {
        @Override
        public EverBoughtBean createFromParcel(Parcel in) {
            return new EverBoughtBean(in);
        }

        @Override
        public EverBoughtBean[] newArray(int size) {
            return new EverBoughtBean[size];
        }
    };
}
