/*
 * Carries one coupon record and the lookup lists that come with it. It is filled by Gson or by its
 * setters, and can be passed through an Android Parcel. writeToParcel and the Parcel constructor
 * walk the same field list in the same fixed order, and Restaurant_arrEntity is nested in that
 * stream as a typed list. ProductArrBean and CategorieArrBean are plain holders and are not part
 * of the parcel. Some of their fields take their values from the JSON keys named in
 * @SerializedName rather than from the field names.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponListBean implements Parcelable {


    /**
     * Writes the fields in a fixed sequence that the Parcel constructor reads back one for one. A
     * field added to the class must be written here and read there at the same position, or every
     * later read is shifted onto the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // status is the only int field and goes first; the constructor reads it with readInt
        // before any string.
        dest.writeInt(this.status);
        dest.writeString(this.country);
        dest.writeString(this.subtitle_de);
        dest.writeString(this.title_de);
        dest.writeString(this.time_type);
        dest.writeString(this.time_set);
        dest.writeString(this.restaurant);
        dest.writeString(this.expired_time);
        dest.writeString(this.title);
        dest.writeString(this.discount_type);
        dest.writeString(this.number);
        dest.writeString(this.describe_en);
        dest.writeString(this.trigger_price);
        dest.writeString(this.subtitle);
        dest.writeString(this.subtitle_en);
        dest.writeString(this.title_en);
        dest.writeString(this.currency);
        // Writes the list of restaurants as a typed list, each element written through its own
        // writeToParcel. The constructor pairs this with createTypedArrayList and
        // Restaurant_arrEntity.CREATOR, so a null list comes back as null.
        dest.writeTypedList(this.restaurant_arr);
        dest.writeString(this.id);
        dest.writeString(this.describe);
        dest.writeString(this.describe_de);
        dest.writeString(this.coupon_type);
        // Booleans are stored as one byte, 1 for true and 0 for false. The constructor tests the
        // byte with != 0, so any nonzero byte is read back as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.img);
        dest.writeByte(this.show_rule ? (byte) 1 : (byte) 0);
        dest.writeString(this.unable_message);
        dest.writeString(this.coupon_zh_cn);
        dest.writeString(this.coupon_en);
        dest.writeString(this.coupon_de);
        dest.writeString(this.coupon_price);
        // categorie_arr and product_arr are not written, so a bean rebuilt from a parcel has both
        // lists null even if the sender had them set.
        dest.writeString(this.restaurant_count);
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its default: strings and lists are null, status is 0, and checked and
     * show_rule are false through their initializers.
     */
    public CouponListBean(){

    }

    /**
     * Rebuilds a bean from a Parcel by reading back each value in exactly the order writeToParcel
     * wrote it. It is reached through CREATOR.createFromParcel.
     */
    protected CouponListBean(Parcel in) {
        this.status = in.readInt();
        this.country = in.readString();
        this.subtitle_de = in.readString();
        this.title_de = in.readString();
        this.time_type = in.readString();
        this.time_set = in.readString();
        this.restaurant = in.readString();
        this.expired_time = in.readString();
        this.title = in.readString();
        this.discount_type = in.readString();
        this.number = in.readString();
        this.describe_en = in.readString();
        this.trigger_price = in.readString();
        this.subtitle = in.readString();
        this.subtitle_en = in.readString();
        this.title_en = in.readString();
        this.currency = in.readString();
        // Rebuilds each list element through the nested class's CREATOR, so that class's own write
        // and read order must also stay in step.
        this.restaurant_arr = in.createTypedArrayList(Restaurant_arrEntity.CREATOR);
        this.id = in.readString();
        this.describe = in.readString();
        this.describe_de = in.readString();
        this.coupon_type = in.readString();
        this.checked = in.readByte() != 0;
        this.img = in.readString();
        this.show_rule = in.readByte() != 0;
        this.unable_message = in.readString();
        this.coupon_zh_cn = in.readString();
        this.coupon_en = in.readString();
        this.coupon_de = in.readString();
        this.coupon_price = in.readString();
        this.restaurant_count = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR. newArray only sizes an empty array for the framework.
     */
    public static final Creator<CouponListBean> CREATOR = new Creator<CouponListBean>() {
        @Override
        public CouponListBean createFromParcel(Parcel source) {
            return new CouponListBean(source);
        }

        @Override
        public CouponListBean[] newArray(int size) {
            return new CouponListBean[size];
        }
    };

    public String getRestaurant_count() {
        return restaurant_count;
    }

    public void setRestaurant_count(String restaurant_count) {
        this.restaurant_count = restaurant_count;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }
    /**
     * The price is kept as the string received; nothing in this class parses or checks it as a
     * number.
     */
    private String coupon_price;
    private String restaurant_count;


    /**
     * Plain access to the three localized coupon texts. No language is chosen and there is no
     * fallback here, so a caller gets null for a language the data did not supply.
     */
    public String getCoupon_zh_cn() {
        return coupon_zh_cn;} public void setCoupon_zh_cn(String coupon_zh_cn) {
        this.coupon_zh_cn = coupon_zh_cn;} public String getCoupon_en() {
        return coupon_en;}public void setCoupon_en(String coupon_en) {
        this.coupon_en = coupon_en;} public String getCoupon_de() {
        return coupon_de;} public void setCoupon_de(String coupon_de) {
        this.coupon_de = coupon_de;}
    private String coupon_zh_cn;
    private String coupon_en;
    private String coupon_de;


    public String getUnable_message() {
        return unable_message;
    }

    public void setUnable_message(String unable_message) {
        this.unable_message = unable_message;
    }

    private String unable_message;
    public boolean isShow_rule() {
        return show_rule;
    }

    public void setShow_rule(boolean show_rule) {
        this.show_rule = show_rule;
    }

    /**
     * The initializer sets false for a new bean. When Gson builds the object through the
     * no-argument constructor and the JSON lacks this key, it stays false.
     */
    private boolean show_rule = false;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private String img;
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Starts as false and travels through the parcel as a byte, so a value set on one side
     * survives unparceling.
     */
    private boolean checked = false;
    private int status;
    private String country;
    private String subtitle_de;
    private String title_de;
    private String time_type;
    private String time_set;
    private String restaurant;
    private String expired_time;
    private String title;
    private String discount_type;
    private String number;
    private String describe_en;
    private String trigger_price;
    private String subtitle;
    private String subtitle_en;
    private String title_en;
    private String currency;
    /**
     * Each element is a Parcelable Restaurant_arrEntity, which lets writeToParcel send the whole
     * list with writeTypedList.
     */
    private List<Restaurant_arrEntity> restaurant_arr;
    private String id;
    private String describe;
    private String describe_de;
    private String coupon_type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSubtitle_de(String subtitle_de) {
        this.subtitle_de = subtitle_de;
    }

    public void setTitle_de(String title_de) {
        this.title_de = title_de;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public void setTime_set(String time_set) {
        this.time_set = time_set;
    }

    public void setRestaurant(String restaurant) {
        this.restaurant = restaurant;
    }

    public void setExpired_time(String expired_time) {
        this.expired_time = expired_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setDescribe_en(String describe_en) {
        this.describe_en = describe_en;
    }

    public void setTrigger_price(String trigger_price) {
        this.trigger_price = trigger_price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitle_en(String subtitle_en) {
        this.subtitle_en = subtitle_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setRestaurant_arr(List<Restaurant_arrEntity> restaurant_arr) {
        this.restaurant_arr = restaurant_arr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDescribe_de(String describe_de) {
        this.describe_de = describe_de;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCountry() {
        return country;
    }

    public String getSubtitle_de() {
        return subtitle_de;
    }

    public String getTitle_de() {
        return title_de;
    }

    public String getTime_type() {
        return time_type;
    }

    public String getTime_set() {
        return time_set;
    }

    public String getRestaurant() {
        return restaurant;
    }

    public String getExpired_time() {
        return expired_time;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getNumber() {
        return number;
    }

    public String getDescribe_en() {
        return describe_en;
    }

    public String getTrigger_price() {
        return trigger_price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle_en() {
        return subtitle_en;
    }

    public String getTitle_en() {
        return title_en;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<Restaurant_arrEntity> getRestaurant_arr() {
        return restaurant_arr;
    }

    public String getId() {
        return id;
    }

    public String getDescribe() {
        return describe;
    }

    public String getDescribe_de() {
        return describe_de;
    }

    public String getCoupon_type() {
        return coupon_type;
    }


    /**
     * Holds one restaurant's id and its German, Chinese and English names. It is Parcelable so the
     * outer bean can parcel a list of them.
     */
    public static class Restaurant_arrEntity implements Parcelable {
        private String name_de;
        private String id;
        private String name_zh_cn;
        private String name_en;

        public void setName_de(String name_de) {
            this.name_de = name_de;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_de() {
            return name_de;
        }

        public String getId() {
            return id;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public Restaurant_arrEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name_de, id, name_zh_cn and name_en in that order, and the Parcel constructor
         * below reads them in the same order. Reordering only one side would swap names and ids.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name_de);
            dest.writeString(this.id);
            dest.writeString(this.name_zh_cn);
            dest.writeString(this.name_en);
        }

        protected Restaurant_arrEntity(Parcel in) {
            this.name_de = in.readString();
            this.id = in.readString();
            this.name_zh_cn = in.readString();
            this.name_en = in.readString();
        }

        /**
         * The outer constructor uses this to rebuild each element of restaurant_arr.
         */
        public static final Creator<Restaurant_arrEntity> CREATOR = new Creator<Restaurant_arrEntity>() {
            @Override
            public Restaurant_arrEntity createFromParcel(Parcel source) {
                return new Restaurant_arrEntity(source);
            }

            @Override
            public Restaurant_arrEntity[] newArray(int size) {
                return new Restaurant_arrEntity[size];
            }
        };
    }

    /**
     * These two lists are set only through their setters or by deserialization. Unlike the fields
     * above, they are not carried through the parcel.
     */
    private List<CategorieArrBean> categorie_arr;
    private List<ProductArrBean> product_arr;

    public List<CategorieArrBean> getCategorie_arr() {
        return categorie_arr;
    }

    public void setCategorie_arr(List<CategorieArrBean> categorie_arr) {
        this.categorie_arr = categorie_arr;
    }

    public List<ProductArrBean> getProduct_arr() {
        return product_arr;
    }

    public void setProduct_arr(List<ProductArrBean> product_arr) {
        this.product_arr = product_arr;
    }

    /**
     * Holds one product with its category, city, image, localized names and restaurant fields. It
     * does not implement Parcelable, which is one reason product_arr is left out of the outer
     * parcel.
     */
    public static class ProductArrBean {
        private String product_id;
        private String category_id;
        private String city_id;
        private String image;

        public String getProduct_zh_cn() {
            return product_zh_cn;
        }

        public void setProduct_zh_cn(String product_zh_cn) {
            this.product_zh_cn = product_zh_cn;
        }

        public String getProducts_en() {
            return products_en;
        }

        public void setProducts_en(String products_en) {
            this.products_en = products_en;
        }

        public String getProducts_de() {
            return products_de;
        }

        public void setProducts_de(String products_de) {
            this.products_de = products_de;
        }

        private String product_zh_cn;
        private String products_en;
        private String products_de;
        private String restaurant_id;


        private String restaurant_zh_cn;

        /**
         * Reads and writes restaurantIdRaw, which is a separate field from restaurant_id. The two
         * can hold different values, and setting one leaves the other unchanged.
         */
        public String get_$Restaurant_iD196() {
            return restaurantIdRaw;
        }

        public void set_$Restaurant_iD196(String restaurantIdRaw) {
            this.restaurantIdRaw = restaurantIdRaw;
        }

        private String restaurant_en;
        private String restaurant_de;
        /**
         * Gson fills this field from the exact JSON key given in the annotation rather than from
         * the field name. A key spelled only as restaurant_id fills restaurant_id and leaves this
         * field null.
         */
        @SerializedName("restaurant_i d")
        private String restaurantIdRaw;
        /**
         * Another key-mapped field, held apart from restaurant_de and read only through
         * get_$ReStaurant_de83.
         */
        @SerializedName("re staurant_de")
        private String restaurantDeRaw;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getRestaurant_zh_cn() {
            return restaurant_zh_cn;
        }

        public void setRestaurant_zh_cn(String restaurant_zh_cn) {
            this.restaurant_zh_cn = restaurant_zh_cn;
        }

        public String getRestaurant_en() {
            return restaurant_en;
        }

        public void setRestaurant_en(String restaurant_en) {
            this.restaurant_en = restaurant_en;
        }

        public String getRestaurant_de() {
            return restaurant_de;
        }

        public void setRestaurant_de(String restaurant_de) {
            this.restaurant_de = restaurant_de;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        /**
         * Returns only the field filled from the plain key; the value mapped by annotation is read
         * with get_$Restaurant_iD196.
         */
        public String getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public String get_$ReStaurant_de83() {
            return restaurantDeRaw;
        }

        public void set_$ReStaurant_de83(String restaurantDeRaw) {
            this.restaurantDeRaw = restaurantDeRaw;
        }
    }

    /**
     * Holds one category with its localized names, city and restaurant fields. It is a plain
     * holder that is not Parcelable.
     */
    public static class CategorieArrBean {
        private String categorie_de;
        private String categorie_id;
        private String categorie_zh_cn;
        private String categorie_en;
        private String city_id;
        /**
         * Filled from the annotated JSON key, separate from categorie_de; get_$CaTegorie_de104
         * reads this one and getCategorie_de reads the other.
         */
        @SerializedName("ca tegorie_de")
        private String categorieDeRaw;

        public String getCategorie_id() {
            return categorie_id;
        }

        public void setCategorie_id(String categorie_id) {
            this.categorie_id = categorie_id;
        }

        public String getCategorie_zh_cn() {
            return categorie_zh_cn;
        }

        public void setCategorie_zh_cn(String categorie_zh_cn) {
            this.categorie_zh_cn = categorie_zh_cn;
        }

        public String getCategorie_en() {
            return categorie_en;
        }

        public void setCategorie_en(String categorie_en) {
            this.categorie_en = categorie_en;
        }
        private String restaurant_id;
        private String restaurant_zh_cn;
        private String restaurant_en;
        private String restaurant_de;

        public String get_$CaTegorie_de104() {
            return categorieDeRaw;
        }

        public void set_$CaTegorie_de104(String categorieDeRaw) {
            this.categorieDeRaw = categorieDeRaw;
        }

        /**
         * A second German restaurant field mapped from its annotated key, kept apart from
         * restaurant_de and read through get_$RestauRant_de273.
         */
        @SerializedName("restau rant_de")
        private String restaurantDeRaw;

        public String getRestaurant_id() {
            return restaurant_id;
        }

        public void setRestaurant_id(String restaurant_id) {
            this.restaurant_id = restaurant_id;
        }

        public String getRestaurant_zh_cn() {
            return restaurant_zh_cn;
        }

        public void setRestaurant_zh_cn(String restaurant_zh_cn) {
            this.restaurant_zh_cn = restaurant_zh_cn;
        }

        public String getRestaurant_en() {
            return restaurant_en;
        }

        public void setRestaurant_en(String restaurant_en) {
            this.restaurant_en = restaurant_en;
        }

        public String get_$RestauRant_de273() {
            return restaurantDeRaw;
        }

        public void set_$RestauRant_de273(String restaurantDeRaw) {
            this.restaurantDeRaw = restaurantDeRaw;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCategorie_de() {
            return categorie_de;
        }

        public void setCategorie_de(String categorie_de) {
            this.categorie_de = categorie_de;
        }

        public String getRestaurant_de() {
            return restaurant_de;
        }

        public void setRestaurant_de(String restaurant_de) {
            this.restaurant_de = restaurant_de;
        }
    }
}
