/*
 * Carries the data for a restaurant page (banners, sort entries, special-price products,
 * ThreeAdBean entries, menu data, a restaurant id and a minimum price) and can pass itself through
 * an Android Parcel. writeToParcel and the Parcel constructor walk the fields in one fixed order:
 * the five lists first, then the two ints. Each nested Parcelable type follows the same rule for
 * its own strings. The banner, sort and ad types resolve one language variant through LanguageUtil
 * when their localized getter is read, while parceling copies every raw variant. ListBean is a
 * plain holder with no Parcel support.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class DrinkBean implements Parcelable {

    /**
     * Plain int, so it reads as 0 until set; in the Parcel it is the last value, written right
     * after restaurant_id.
     */
    private int min_price;
    private int restaurant_id;
    private List<BannerBean> banner;
    private List<SortBean> sort;

    private List<ProductBean> special_price;
    private List<ThreeAdBean> three_ad;
    /**
     * Menu entries of the db RestaurantMenuData type, parceled through that type's CREATOR;
     * declared as ArrayList because createTypedArrayList returns an ArrayList.
     */
    private ArrayList<RestaurantMenuData> list;

    public List<ProductBean> getSpecial_price() {
        return special_price;
    }

    public void setSpecial_price(List<ProductBean> special_price) {
        this.special_price = special_price;
    }

    public List<ThreeAdBean> getThree_ad() {
        return three_ad;
    }

    public void setThree_ad(List<ThreeAdBean> three_ad) {
        this.three_ad = three_ad;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public void setSort(List<SortBean> sort) {
        this.sort = sort;
    }

    public ArrayList<RestaurantMenuData> getList() {
        return list;
    }

    public void setList(ArrayList<RestaurantMenuData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported; the nested
        // types return 0 for the same reason.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: banner, sort, special_price, three_ad, list,
        // restaurant_id, min_price. DrinkBean(Parcel) reads in exactly this order, so moving or
        // adding a field on one side only shifts every later read. A null list is written as a -1
        // count and comes back as null.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.sort);
        dest.writeTypedList(this.special_price);
        dest.writeTypedList(this.three_ad);
        dest.writeTypedList(this.list);
        dest.writeInt(this.restaurant_id);
        dest.writeInt(this.min_price);
    }

    /**
     * No-argument constructor; every list stays null and both ints stay 0 until the setters are
     * called.
     */
    public DrinkBean() {
    }

    /**
     * Mirror of writeToParcel. Each list is rebuilt with its element type's CREATOR, so each
     * element class must also read its fields in the order it wrote them.
     */
    protected DrinkBean(Parcel in) {
        this.banner = in.createTypedArrayList(BannerBean.CREATOR);
        this.sort = in.createTypedArrayList(SortBean.CREATOR);
        this.special_price = in.createTypedArrayList(ProductBean.CREATOR);
        this.three_ad = in.createTypedArrayList(ThreeAdBean.CREATOR);
        this.list = in.createTypedArrayList(RestaurantMenuData.CREATOR);
        this.restaurant_id = in.readInt();
        this.min_price = in.readInt();
    }

    /**
     * Used by Android to rebuild a DrinkBean from a Parcel and to allocate arrays of it.
     */
    public static final Parcelable.Creator<DrinkBean> CREATOR = new Parcelable.Creator<DrinkBean>() {
        @Override
        public DrinkBean createFromParcel(Parcel source) {
            return new DrinkBean(source);
        }

        @Override
        public DrinkBean[] newArray(int size) {
            return new DrinkBean[size];
        }
    };

    /**
     * One banner entry: image variants in three languages, a type, a background, an id and an
     * optional linked ProductBean. It is parceled as seven strings followed by the product.
     */
    public static class BannerBean implements Parcelable {

        private String b_id;
        private String banner_type;
        private String img_zh_cn;
        private String img_en;
        private String img_dn;
        private String background;
        private String banner_id;
        private ProductBean product;

        public String getB_id() {
            return b_id;
        }

        public void setB_id(String b_id) {
            this.b_id = b_id;
        }

        public String getImg_zh_cn() {
            // Returns the language-resolved image, not necessarily img_zh_cn. All three variants
            // are passed to LanguageUtil.getZhEn, so the result depends on that utility's choice.
            return LanguageUtil.getZhEn(img_zh_cn, img_en, img_dn);
        }

        public void setImg_zh_cn(String img_zh_cn) {
            this.img_zh_cn = img_zh_cn;
        }

        public String getImg_en() {
            // Returns the raw English field with no fallback to the other variants.
            return img_en;
        }

        public void setImg_en(String img_en) {
            this.img_en = img_en;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public BannerBean(){

        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the raw fields rather than getter results, so all three image variants
            // survive the round trip. BannerBean(Parcel) must read these seven strings in the same
            // order.
            dest.writeString(this.b_id);
            dest.writeString(this.img_zh_cn);
            dest.writeString(this.img_en);
            dest.writeString(this.img_dn);
            dest.writeString(this.banner_type);
            dest.writeString(this.background);
            dest.writeString(this.banner_id);
            // writeParcelable records the product's class name ahead of its data; a null product
            // is written as a null marker and reads back as null.
            dest.writeParcelable(this.product, flags);
        }

        protected BannerBean(Parcel in) {
            this.b_id = in.readString();
            this.img_zh_cn = in.readString();
            this.img_en = in.readString();
            this.img_dn = in.readString();
            this.banner_type = in.readString();
            this.background = in.readString();
            this.banner_id = in.readString();
            // ProductBean's class loader is passed so that the recorded class name can be resolved
            // while unparceling.
            this.product = in.readParcelable(ProductBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<BannerBean> CREATOR = new Parcelable.Creator<BannerBean>() {
            @Override
            public BannerBean createFromParcel(Parcel source) {
                return new BannerBean(source);
            }

            @Override
            public BannerBean[] newArray(int size) {
                return new BannerBean[size];
            }
        };
    }

    /**
     * Sort entry with three language names, an image, an id and a type/type_id pair; parceled as
     * seven strings.
     */
    public static class SortBean implements Parcelable {

        private String id;
        private String name_zh_cn;
        private String name_en;
        private String name_de;
        private String sort_img;


        private String type;
        private String type_id;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getName_zh_cn() {
            // Like the banner image getter, returns LanguageUtil's choice among name_zh_cn,
            // name_en and name_de rather than the raw name_zh_cn.
            return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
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

        public String getSort_img() {
            return sort_img;
        }

        public void setSort_img(String sort_img) {
            this.sort_img = sort_img;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The names are written before id, which differs from the field declaration order.
            // Only the match with SortBean(Parcel)'s read order matters.
            dest.writeString(this.name_zh_cn);
            dest.writeString(this.name_en);
            dest.writeString(this.name_de);
            dest.writeString(this.sort_img);
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeString(this.type_id);
        }

        /**
         * This is the only constructor declared, so Java supplies no no-argument constructor for
         * SortBean.
         */
        protected SortBean(Parcel in) {
            this.name_zh_cn = in.readString();
            this.name_en = in.readString();
            this.name_de = in.readString();
            this.sort_img = in.readString();
            this.id = in.readString();
            this.type = in.readString();
            this.type_id = in.readString();
        }

        public static final Parcelable.Creator<SortBean> CREATOR = new Parcelable.Creator<SortBean>() {
            @Override
            public SortBean createFromParcel(Parcel source) {
                return new SortBean(source);
            }

            @Override
            public SortBean[] newArray(int size) {
                return new SortBean[size];
            }
        };
    }


    /**
     * Ad entry with titles in two languages, images in three, an id, a banner type and a url;
     * parceled as eight strings.
     */
    public static class ThreeAdBean implements Parcelable {

        private String banner_type;
        private String url;
        private String en_title;
        private String image_en;
        private String image_de;
        private String id;
        private String zh_cn_title;
        private String image_zh_cn;

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getZh_cn_title() {
            return zh_cn_title;
        }

        public void setZh_cn_title(String zh_cn_title) {
            this.zh_cn_title = zh_cn_title;
        }

        public String getEn_title() {
            return en_title;
        }

        public void setEn_title(String en_title) {
            this.en_title = en_title;
        }

        public String getImage_en() {
            return image_en;
        }

        public void setImage_en(String image_en) {
            this.image_en = image_en;
        }

        public String getImage_zh_cn() {
            // Resolves through LanguageUtil like the other localized getters. The two titles have
            // no such resolution and are returned raw.
            return LanguageUtil.getZhEn(image_zh_cn, image_en, image_de);
        }

        public void setImage_zh_cn(String image_zh_cn) {
            this.image_zh_cn = image_zh_cn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ThreeAdBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is zh title, en title, en image, zh image, de image, id, banner_type,
            // url. ThreeAdBean(Parcel) reads the same sequence.
            dest.writeString(this.zh_cn_title);
            dest.writeString(this.en_title);
            dest.writeString(this.image_en);
            dest.writeString(this.image_zh_cn);
            dest.writeString(this.image_de);
            dest.writeString(this.id);
            dest.writeString(this.banner_type);
            dest.writeString(this.url);
        }

        protected ThreeAdBean(Parcel in) {
            this.zh_cn_title = in.readString();
            this.en_title = in.readString();
            this.image_en = in.readString();
            this.image_zh_cn = in.readString();
            this.image_de = in.readString();
            this.id = in.readString();
            this.banner_type = in.readString();
            this.url = in.readString();
        }

        public static final Parcelable.Creator<ThreeAdBean> CREATOR = new Parcelable.Creator<ThreeAdBean>() {
            @Override
            public ThreeAdBean createFromParcel(Parcel source) {
                return new ThreeAdBean(source);
            }

            @Override
            public ThreeAdBean[] newArray(int size) {
                return new ThreeAdBean[size];
            }
        };
    }

    /**
     * Plain holder for a category id, two names, an int sort key and its products. Unlike the
     * sibling types it has no Parcel support, and its name getters return the raw fields without
     * LanguageUtil.
     */
    public static class ListBean {

        private int id;
        private String name_zh_cn;
        private String name_en;

        private int sort;
        private List<ProductBean> product;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }
    }


}
