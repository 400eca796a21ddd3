/*
 * Holds a commerce page response: a nullable promotion flag, a notice, a zone banner, a list of
 * index banners and a list of categories taken from the JSON key "list". It parcels itself by
 * hand. Each nullable single value is preceded by a flag byte, the index banner list by a count
 * that is -1 for null, and the categories use ListBean's own Parcelable code. The notice and
 * banner types are not Parcelable, so their two strings are flattened inline and rebuilt as new
 * objects on read. Write and read must keep the order promotion, notice, zone banner, index
 * banners, categories.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ECommerceBean implements Parcelable {

    /**
     * Boxed so that an absent value and 0 stay distinct; the Parcel carries that difference with a
     * flag byte.
     */
    private Integer is_beverage_promotion;
    private NoticeBean notice;
    private ZoneBannerBean zone_banner;
    private List<IndexBannerBean> index_banner;
    /**
     * Gson fills this field from the JSON key "list"; code accesses it through getListX and
     * setListX.
     */
    @SerializedName("list")
    private List<ListBean> listX;

    /**
     * Reads each field in writeToParcel's order. A flag byte of 0 leaves that field null.
     */
    protected ECommerceBean(Parcel in) {
        if (in.readByte() == 0) {
            is_beverage_promotion = null;
        } else {
            is_beverage_promotion = in.readInt();
        }
        // A non-zero flag means two strings follow. A fresh NoticeBean is built because the type
        // cannot unparcel itself.
        if (in.readByte() != 0) {
            notice = new NoticeBean();
            notice.setName_zh_cn(in.readString());
            notice.setName_en(in.readString());
        }
        if (in.readByte() != 0) {
            zone_banner = new ZoneBannerBean();
            zone_banner.setImage_zh_cn(in.readString());
            zone_banner.setImage_en(in.readString());
        }
        // A count of -1 marks a null list and leaves index_banner null; 0 gives an empty list. For
        // example, a count of 2 reads four strings: zh then en for the first banner, then the same
        // for the second.
        int bannerCount = in.readInt();
        if (bannerCount >= 0) {
            index_banner = new ArrayList<>(bannerCount);
            for (int i = 0; i < bannerCount; i++) {
                IndexBannerBean banner = new IndexBannerBean();
                banner.setImage_zh_cn(in.readString());
                banner.setImage_en(in.readString());
                index_banner.add(banner);
            }
        }
        // ListBean.CREATOR rebuilds each category; a -1 count, written for a null list, gives
        // null.
        listX = in.createTypedArrayList(ListBean.CREATOR);
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public ZoneBannerBean getZone_banner() {
        return zone_banner;
    }

    public void setZone_banner(ZoneBannerBean zone_banner) {
        this.zone_banner = zone_banner;
    }

    public Integer getIs_beverage_promotion() {
        return is_beverage_promotion;
    }

    public void setIs_beverage_promotion(Integer is_beverage_promotion) {
        this.is_beverage_promotion = is_beverage_promotion;
    }

    public List<IndexBannerBean> getIndex_banner() {
        return index_banner;
    }

    public void setIndex_banner(List<IndexBannerBean> index_banner) {
        this.index_banner = index_banner;
    }

    public List<ListBean> getListX() {
        return listX;
    }

    public void setListX(List<ListBean> listX) {
        this.listX = listX;
    }

    public static final Creator<ECommerceBean> CREATOR = new Creator<ECommerceBean>() {
        @Override
        public ECommerceBean createFromParcel(Parcel in) {
            return new ECommerceBean(in);
        }

        @Override
        public ECommerceBean[] newArray(int size) {
            return new ECommerceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nullable flag byte followed by the value
        if (is_beverage_promotion == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(is_beverage_promotion);
        }
        // Uses the same flag scheme as the promotion flag. When set, only the two names follow, zh
        // then en, as the reader expects.
        if (notice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(notice.getName_zh_cn());
            dest.writeString(notice.getName_en());
        }
        // The zone banner is flattened to its two image strings, zh then en; the reader creates a
        // new ZoneBannerBean from them.
        if (zone_banner == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(zone_banner.getImage_zh_cn());
            dest.writeString(zone_banner.getImage_en());
        }
        // A count, not a flag byte, introduces the banner list: -1 for null, otherwise the size
        // followed by the zh and en strings of each banner.
        if (index_banner == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(index_banner.size());
            for (IndexBannerBean banner : index_banner) {
                dest.writeString(banner.getImage_zh_cn());
                dest.writeString(banner.getImage_en());
            }
        }
        // Written last; each ListBean writes its own fields.
        dest.writeTypedList(listX);
    }

    /**
     * Notice text in two languages; it travels through the outer Parcel as plain strings.
     */
    public static class NoticeBean {

        private String name_zh_cn;
        private String name_en;

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }
    }

    /**
     * Zone banner image pair (zh and en), flattened into the outer Parcel as two strings.
     */
    public static class ZoneBannerBean {

        private String image_zh_cn;
        private String image_en;


        public String getImage_zh_cn() {
            return image_zh_cn;
        }

        public void setImage_zh_cn(String image_zh_cn) {
            this.image_zh_cn = image_zh_cn;
        }

        public String getImage_en() {
            return image_en;
        }

        public void setImage_en(String image_en) {
            this.image_en = image_en;
        }
    }

    /**
     * Index banner image pair (zh and en); each entry adds two strings after the list count in the
     * outer Parcel.
     */
    public static class IndexBannerBean {

        private String image_zh_cn;
        private String image_en;


        public String getImage_zh_cn() {
            return image_zh_cn;
        }

        public void setImage_zh_cn(String image_zh_cn) {
            this.image_zh_cn = image_zh_cn;
        }

        public String getImage_en() {
            return image_en;
        }

        public void setImage_en(String image_en) {
            this.image_en = image_en;
        }
    }

    /**
     * Category entry with names, flags stored as strings, and its products. Only some of its
     * fields travel through a Parcel.
     */
    public static class ListBean implements Parcelable {

        private String id;
        private String name_en;
        private String name_zh_cn;
        private String name_de;
        private String sort;
        private String is_sale;
        private String is_choose;
        private Object is_customize;
        private String drink;
        private List<?> category_child;
        private List<ProductBean> product;
        /**
         * Not parceled, so it reads as 0 after unparceling.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Reads seven strings, then drink, then the product list, in writeToParcel's order.
         * is_customize, category_child and position are not in the format, so they come back as
         * null, null and 0.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            name_en = in.readString();
            name_zh_cn = in.readString();
            name_de = in.readString();
            sort = in.readString();
            is_sale = in.readString();
            is_choose = in.readString();
            drink = in.readString();
            product = in.createTypedArrayList(ProductBean.CREATOR);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getName_de() {
            return name_de;
        }

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public String getIs_choose() {
            return is_choose;
        }

        public void setIs_choose(String is_choose) {
            this.is_choose = is_choose;
        }

        public Object getIs_customize() {
            return is_customize;
        }

        public void setIs_customize(Object is_customize) {
            this.is_customize = is_customize;
        }

        public String getDrink() {
            return drink;
        }

        public void setDrink(String drink) {
            this.drink = drink;
        }

        public List<?> getCategory_child() {
            return category_child;
        }

        public void setCategory_child(List<?> category_child) {
            this.category_child = category_child;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name_en);
            dest.writeString(name_zh_cn);
            dest.writeString(name_de);
            dest.writeString(sort);
            dest.writeString(is_sale);
            dest.writeString(is_choose);
            dest.writeString(drink);
            // Products go last through ProductBean's Parcelable code; the reader uses
            // ProductBean.CREATOR to match.
            dest.writeTypedList(product);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
