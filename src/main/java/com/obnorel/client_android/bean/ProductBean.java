/*
 * Carries one dish with its prices, stock, options, sale times, images, and names and descriptions
 * in Chinese, English and German, and moves between Android components as a Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Several getters do more than return a field: the name and description getters pick a
 * language through LanguageUtil, the discount getters build a localized label, and getPromotion_on
 * and getImages store a default back into the field. Cart and shop fields marked @Column(ignore =
 * true) and transient stay out of the LitePal table, Java serialization and the Parcel.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.obnorel.client_android.db.RestaurantMenuData;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.annotation.Column;

/**
 * 菜品的bean
 */
public class ProductBean implements Parcelable, Cloneable {

    /**
     * Starts as an empty string, so getIs_last returns "" until a setter changes it; it is not
     * parceled, so a copy rebuilt from a Parcel also starts at "".
     */
    private String is_last = "";
    public String getIs_last() {
        return is_last;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }

    private String image;
    private String packing_fee;
    private int quantity;
    private String promotion_on;
    private int restaurant_id;//店铺id
    private String description_en;//菜品描述英文
    private String description_de;
    /**
     * Parceled with writeTypedList and rebuilt with ProductOptionBean.CREATOR, so every element
     * must be a ProductOptionBean; a null list comes back null.
     */
    private List<ProductOptionBean> product_option;
    private int min_select;
    private String promotion_price;//菜品促销价
    private int category_id;
    /**
     * Public, so a direct read gives the raw Chinese text, while getDescription_zh_cn returns
     * whatever LanguageUtil.getZhEn picks from the three descriptions.
     */
    public String description_zh_cn;//菜品描述中文
    private String price;//菜品价格
    /**
     * Not written by writeToParcel or shown by toString, so a copy received through a Parcel has
     * old_price null.
     */
    private String old_price;
    private int max_select;
    private int id;//菜品id
    private int is_sell;//是否售罄 1代表售罄 0代表未售罄
    private int is_sale;//是否支持特殊时段售卖，1：支持  0：不支持
    /**
     * Public like name_en and name_de; reading the field directly skips the language choice that
     * getName_zh_cn makes.
     */
    public String name_zh_cn;//菜品名称中文
    private int special_number;//菜品特殊标识
    public String name_en;//菜品名称英文
    public String name_de;
    private String cart_id;
    private int last_time;
    private String last_order_id;
    private String last_order_number;
    private int stock;
    /**
     * Parceled with writeStringList and createStringArrayList, so after a round trip it is either
     * null or an ArrayList.
     */
    private List<String> images;
    private String today_cost_price;//今日成本价
    private String default_cost_price;//默认成本价
    private String product_activity_id;
    private String special_value_zh;
    private String special_value_en;
    private String special_value_de;
    private String image_details;
    /**
     * Parceled as typed SaleTimesBean elements; the setter, the getter and clone all share this
     * list reference rather than copying it.
     */
    private List<RestaurantMenuData.SaleTimesBean> sale_times;
    @Column(ignore = true)
    private boolean isChoosed;
    private String discount;//折扣
    private String discount_en;//折扣
    private String is_discount;
    private String category_child_id;
    private String label_id;
    private String label_sale_status;//店铺优惠标签状态 0：禁用 1：启用
    private String marker_sale_status;//图标签状态 0：禁用 1:启用
    private String imageass;// 菜品图片 1
    private String imageass2;// 菜品图片 2
    private String imageass3;// 菜品图片 3
    private String imageass4;// 菜品图片 4
    private String imageass5;// 菜品图片 5
    private String number;//菜品编号
    private String new_image;
    private String published;//菜品是否展示隐藏
    private String is_sell_clear;
    /**
     * From here on, each cart and shop field is both excluded from the LitePal table and
     * transient, and none is written to the Parcel. After unparceling they hold their initializer
     * values: newcart_check true, newcart_isIndel false, the three restaurant names empty, and the
     * money and state strings null.
     */
    @Column(ignore = true)
    private transient String produ_totalMoney;//商品总金额
    @Column(ignore = true)
    private transient String pro_produ_totalMoney;//购物车优惠活动之外的商品总金额
    @Column(ignore = true)
    private transient boolean newcart_check=true;//勾选的状态
    @Column(ignore = true)
    private transient boolean newcart_isIndel=false;//是否失效
    @Column(ignore = true)
    private transient String restaurants_states;//店铺状态
    @Column(ignore = true)
    private transient String restaurant_name_en="";
    @Column(ignore = true)
    private transient String restaurant_name_de="";
    @Column(ignore = true)
    private transient String restaurant_name="";


    public String getImageass() {
        return imageass;
    }

    public void setImageass(String imageass) {
        this.imageass = imageass;
    }

    public String getImageass2() {
        return imageass2;
    }

    public void setImageass2(String imageass2) {
        this.imageass2 = imageass2;
    }

    public String getImageass3() {
        return imageass3;
    }

    public void setImageass3(String imageass3) {
        this.imageass3 = imageass3;
    }

    public String getImageass4() {
        return imageass4;
    }

    public void setImageass4(String imageass4) {
        this.imageass4 = imageass4;
    }

    public String getImageass5() {
        return imageass5;
    }

    public void setImageass5(String imageass5) {
        this.imageass5 = imageass5;
    }


    /**
     * This overload accepts any List. getImages() copies a list of another type into an
     * ArrayList and stores that copy in the field.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Leaves every field at its Java default except those with initializers: is_last,
     * newcart_check, newcart_isIndel and the three restaurant names.
     */
    public ProductBean() {
    }


    @Override
    public String toString() {
        // Builds a debug string from the fields; the transient cart fields appear here even though
        // they are not parceled.
        return "ProductBean{" +
                "image='" + image + '\'' +
                ", packing_fee='" + packing_fee + '\'' +
                ", quantity=" + quantity +
                ", promotion_on='" + promotion_on + '\'' +
                ", restaurant_id=" + restaurant_id +
                ", description_en='" + description_en + '\'' +
                ", description_de='" + description_de + '\'' +
                ", product_option=" + product_option +
                ", min_select=" + min_select +
                ", promotion_price='" + promotion_price + '\'' +
                ", category_id=" + category_id +
                ", description_zh_cn='" + description_zh_cn + '\'' +
                ", price='" + price + '\'' +
                ", max_select=" + max_select +
                ", id=" + id +
                ", is_sell=" + is_sell +
                ", is_sale=" + is_sale +
                ", name_zh_cn='" + name_zh_cn + '\'' +
                ", special_number=" + special_number +
                ", name_en='" + name_en + '\'' +
                ", name_de='" + name_de + '\'' +
                ", cart_id='" + cart_id + '\'' +
                ", last_time=" + last_time +
                ", last_order_id='" + last_order_id + '\'' +
                ", last_order_number='" + last_order_number + '\'' +
                ", stock=" + stock +
                ", images=" + images +
                ", today_cost_price='" + today_cost_price + '\'' +
                ", default_cost_price='" + default_cost_price + '\'' +
                ", product_activity_id='" + product_activity_id + '\'' +
                ", special_value_zh='" + special_value_zh + '\'' +
                ", special_value_en='" + special_value_en + '\'' +
                ", special_value_de='" + special_value_de + '\'' +
                ", image_details='" + image_details + '\'' +
                ", sale_times=" + sale_times +
                ", isChoosed=" + isChoosed +
                ", discount='" + discount + '\'' +
                ", discount_en='" + discount_en + '\'' +
                ", is_discount='" + is_discount + '\'' +
                ", category_child_id='" + category_child_id + '\'' +
                ", label_id='" + label_id + '\'' +
                ", label_sale_status='" + label_sale_status + '\'' +
                ", marker_sale_status='" + marker_sale_status + '\'' +
                ", produ_totalMoney='" + produ_totalMoney + '\'' +
                ", pro_produ_totalMoney='" + pro_produ_totalMoney + '\'' +
                ", newcart_check=" + newcart_check +
                ", newcart_isIndel=" + newcart_isIndel +
                ", restaurants_states='" + restaurants_states + '\'' +
                ", restaurant_name_en='" + restaurant_name_en + '\'' +
                ", restaurant_name_de='" + restaurant_name_de + '\'' +
                ", restaurant_name='" + restaurant_name + '\'' +
                '}';
    }

    /**
     * Reads each field with the same type and in the same order that writeToParcel uses: ints with
     * readInt, the flag as a byte, and lists through their CREATORs. Adding, removing or
     * reordering a field on only one side shifts every later read and fills fields with the wrong
     * data.
     */
    protected ProductBean(Parcel in) {
        image = in.readString();
        packing_fee = in.readString();
        quantity = in.readInt();
        promotion_on = in.readString();
        restaurant_id = in.readInt();
        description_en = in.readString();
        description_de = in.readString();
        // createTypedArrayList reads the count that writeTypedList stored, or gives null for -1,
        // then builds each option with ProductOptionBean.CREATOR.
        product_option = in.createTypedArrayList(ProductOptionBean.CREATOR);
        min_select = in.readInt();
        promotion_price = in.readString();
        category_id = in.readInt();
        description_zh_cn = in.readString();
        price = in.readString();
        max_select = in.readInt();
        id = in.readInt();
        is_sell = in.readInt();
        is_sale = in.readInt();
        name_zh_cn = in.readString();
        special_number = in.readInt();
        name_en = in.readString();
        name_de = in.readString();
        cart_id = in.readString();
        last_time = in.readInt();
        last_order_id = in.readString();
        last_order_number = in.readString();
        stock = in.readInt();
        // Must stay at this position to match writeStringList(images) in writeToParcel.
        images = in.createStringArrayList();
        today_cost_price = in.readString();
        default_cost_price = in.readString();
        product_activity_id = in.readString();
        special_value_zh = in.readString();
        special_value_en = in.readString();
        special_value_de = in.readString();
        image_details = in.readString();
        sale_times = in.createTypedArrayList(RestaurantMenuData.SaleTimesBean.CREATOR);
        // Any nonzero byte becomes true; writeToParcel writes only 1 or 0.
        isChoosed = in.readByte() != 0;
        discount = in.readString();
        discount_en = in.readString();
        is_discount = in.readString();
        category_child_id = in.readString();
        label_id = in.readString();
        label_sale_status = in.readString();
        marker_sale_status = in.readString();
        imageass = in.readString();
        imageass2 = in.readString();
        imageass3 = in.readString();
        imageass4 = in.readString();
        imageass5 = in.readString();
        number = in.readString();
        new_image = in.readString();
        published = in.readString();
        // This last read pairs with the last write; a new field should be added after
        // is_sell_clear on both sides so the order stays aligned.
        is_sell_clear = in.readString();

    }

    public String getNew_image() {
        return new_image;
    }

    public void setNew_image(String new_image) {
        this.new_image = new_image;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public String getIs_sell_clear() {
        return is_sell_clear;
    }

    public void setIs_sell_clear(String is_sell_clear) {
        this.is_sell_clear = is_sell_clear;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the Parcel layout that the constructor reads back; any
        // field left out here is not carried across.
        dest.writeString(image);
        dest.writeString(packing_fee);
        dest.writeInt(quantity);
        dest.writeString(promotion_on);
        dest.writeInt(restaurant_id);
        dest.writeString(description_en);
        dest.writeString(description_de);
        // writeTypedList writes the size, or -1 for null, and then each option's own writeToParcel
        // output.
        dest.writeTypedList(product_option);
        dest.writeInt(min_select);
        dest.writeString(promotion_price);
        dest.writeInt(category_id);
        dest.writeString(description_zh_cn);
        dest.writeString(price);
        dest.writeInt(max_select);
        dest.writeInt(id);
        dest.writeInt(is_sell);
        dest.writeInt(is_sale);
        dest.writeString(name_zh_cn);
        dest.writeInt(special_number);
        dest.writeString(name_en);
        dest.writeString(name_de);
        dest.writeString(cart_id);
        dest.writeInt(last_time);
        dest.writeString(last_order_id);
        dest.writeString(last_order_number);
        dest.writeInt(stock);
        dest.writeStringList(images);
        dest.writeString(today_cost_price);
        dest.writeString(default_cost_price);
        dest.writeString(product_activity_id);
        dest.writeString(special_value_zh);
        dest.writeString(special_value_en);
        dest.writeString(special_value_de);
        dest.writeString(image_details);
        dest.writeTypedList(sale_times);
        // Encodes the flag as one byte, 1 or 0, matching the readByte() != 0 in the constructor.
        dest.writeByte((byte) (isChoosed ? 1 : 0));
        dest.writeString(discount);
        dest.writeString(discount_en);
        dest.writeString(is_discount);
        dest.writeString(category_child_id);
        dest.writeString(label_id);
        dest.writeString(label_sale_status);
        dest.writeString(marker_sale_status);

        // The five image fields follow the label status fields; the constructor reads them in the
        // same slots.
        dest.writeString(imageass);
        dest.writeString(imageass2);
        dest.writeString(imageass3);
        dest.writeString(imageass4);
        dest.writeString(imageass5);
        dest.writeString(number);
        dest.writeString(new_image);
        dest.writeString(published);
        dest.writeString(is_sell_clear);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field named CREATOR to rebuild ProductBean from a Parcel
     * and to allocate arrays of it.
     */
    public static final Creator<ProductBean> CREATOR = new Creator<ProductBean>() {
        @Override
        public ProductBean createFromParcel(Parcel in) {
            // All field reading happens in the protected Parcel constructor.
            return new ProductBean(in);
        }

        @Override
        public ProductBean[] newArray(int size) {
            // Only allocates the array; every element starts as null.
            return new ProductBean[size];
        }
    };

    public String getMarker_sale_status() {
        return marker_sale_status;
    }

    public void setMarker_sale_status(String marker_sale_status) {
        this.marker_sale_status = marker_sale_status;
    }

    public String getLabel_sale_status() {
        return label_sale_status;
    }

    public void setLabel_sale_status(String label_sale_status) {
        this.label_sale_status = label_sale_status;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getCategory_child_id() {
        return category_child_id;
    }

    public void setCategory_child_id(String category_child_id) {
        this.category_child_id = category_child_id;
    }

    public String getProdu_totalMoney() {
        return produ_totalMoney;
    }

    public void setProdu_totalMoney(String produ_totalMoney) {
        this.produ_totalMoney = produ_totalMoney;
    }

    public String getPro_produ_totalMoney() {
        return pro_produ_totalMoney;
    }

    public void setPro_produ_totalMoney(String pro_produ_totalMoney) {
        this.pro_produ_totalMoney = pro_produ_totalMoney;
    }

    public String getRestaurants_states() {
        return restaurants_states;
    }

    public void setRestaurants_states(String restaurants_states) {
        this.restaurants_states = restaurants_states;
    }

    public boolean isNewcart_isIndel() {
        return newcart_isIndel;
    }

    public void setNewcart_isIndel(boolean newcart_isIndel) {
        this.newcart_isIndel = newcart_isIndel;
    }

    public String getRestaurant_name_en() {
        return restaurant_name_en;
    }

    public void setRestaurant_name_en(String restaurant_name_en) {
        this.restaurant_name_en = restaurant_name_en;
    }

    public String getRestaurant_name_de() {
        return restaurant_name_de;
    }

    public void setRestaurant_name_de(String restaurant_name_de) {
        this.restaurant_name_de = restaurant_name_de;
    }

    public String getRestaurant_name() {
        return restaurant_name;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public boolean isNewcart_check() {
        return newcart_check;
    }

    public void setNewcart_check(boolean newcart_check) {
        this.newcart_check = newcart_check;
    }

    /**
     * Lazily stores an empty ArrayList when the field is null, so this never returns null. Later
     * reads and parceling then see that list. A list of another type is copied into an
     * ArrayList and stored back the same way.
     */
    public ArrayList<String> getImages() {
        if (images == null) {
            images = new ArrayList<>();
        } else if (!(images instanceof ArrayList)) {
            images = new ArrayList<>(images);
        }
        // The cast always succeeds, because both branches above leave images as an ArrayList and a
        // non-null ArrayList is left as it is.
        return (ArrayList<String>) images;
    }

    public String getPromotion_on() {
        // Null or empty becomes "0" and is stored back into the field, so later toString output
        // and parceling see "0" instead of null.
        if (TextUtils.isEmpty(promotion_on)) {
            promotion_on = "0";
        }
        return promotion_on;
    }

    public String getDescription_zh_cn() {
        // Returns the result of LanguageUtil.getZhEn over the Chinese, English and German
        // descriptions rather than the raw field, while setDescription_zh_cn writes only the
        // Chinese field.
        return LanguageUtil.getZhEn(description_zh_cn, description_en, description_de);
    }

    public String getName_zh_cn() {
        // Same choice as the description getter, applied to the three names.
        return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
    }


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * No range check, so zero or a negative count is stored as given.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Null or "" may be stored here; the getter replaces it with "0" the next time it runs.
     */
    public void setPromotion_on(String promotion_on) {
        this.promotion_on = promotion_on;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getDescription_en() {
        return description_en;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public String getDescription_de() {
        return description_de;
    }

    public void setDescription_de(String description_de) {
        this.description_de = description_de;
    }

    /**
     * Returned as stored, possibly null; unlike getImages, no empty list is put in its place.
     */
    public List<ProductOptionBean> getProduct_option() {
        return product_option;
    }

    public void setProduct_option(List<ProductOptionBean> product_option) {
        this.product_option = product_option;
    }

    public int getMin_select() {
        return min_select;
    }

    public void setMin_select(int min_select) {
        this.min_select = min_select;
    }

    public String getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(String promotion_price) {
        this.promotion_price = promotion_price;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public int getMax_select() {
        return max_select;
    }

    public void setMax_select(int max_select) {
        this.max_select = max_select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_sell() {
        return is_sell;
    }

    public void setIs_sell(int is_sell) {
        this.is_sell = is_sell;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    /**
     * Writes only the Chinese name, even though getName_zh_cn may return the English or German
     * one.
     */
    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public int getSpecial_number() {
        return special_number;
    }

    public void setSpecial_number(int special_number) {
        this.special_number = special_number;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public int getLast_time() {
        return last_time;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public String getLast_order_id() {
        return last_order_id;
    }

    public void setLast_order_id(String last_order_id) {
        this.last_order_id = last_order_id;
    }

    public String getLast_order_number() {
        return last_order_number;
    }

    public void setLast_order_number(String last_order_number) {
        this.last_order_number = last_order_number;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Stores the reference as given, like the List overload; Java picks this overload at compile
     * time for an argument declared as ArrayList.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getToday_cost_price() {
        return today_cost_price;
    }

    public void setToday_cost_price(String today_cost_price) {
        this.today_cost_price = today_cost_price;
    }

    public String getDefault_cost_price() {
        return default_cost_price;
    }

    public void setDefault_cost_price(String default_cost_price) {
        this.default_cost_price = default_cost_price;
    }

    public String getProduct_activity_id() {
        return product_activity_id;
    }

    public void setProduct_activity_id(String product_activity_id) {
        this.product_activity_id = product_activity_id;
    }

    public String getSpecial_value_zh() {
        return special_value_zh;
    }

    public void setSpecial_value_zh(String special_value_zh) {
        this.special_value_zh = special_value_zh;
    }

    public String getSpecial_value_en() {
        return special_value_en;
    }

    public void setSpecial_value_en(String special_value_en) {
        this.special_value_en = special_value_en;
    }

    public String getSpecial_value_de() {
        return special_value_de;
    }

    public void setSpecial_value_de(String special_value_de) {
        this.special_value_de = special_value_de;
    }

    public String getImage_details() {
        return image_details;
    }

    public void setImage_details(String image_details) {
        this.image_details = image_details;
    }

    public List<RestaurantMenuData.SaleTimesBean> getSale_times() {
        return sale_times;
    }

    public void setSale_times(List<RestaurantMenuData.SaleTimesBean> sale_times) {
        this.sale_times = sale_times;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public String getDiscount() {
        // languageType() 0 selects the Chinese label built from discount, and any other value uses
        // discount_en as a percentage. For example, discount "8" gives " 8  折 " and discount_en
        // "20" gives " 20%  off ". A null or empty value in the chosen field gives "".
        if(LanguageUtil.languageType()==0){
            if (TextUtils.isEmpty(discount)) {
                return "";
            }
            return " "+ discount +"  折 ";
        }else {
            if (TextUtils.isEmpty(discount_en)) {
                return "";
            }
            return " "+ discount_en +"%  off ";
        }

    }
    public String getDiscount1() {
        // Same branches as getDiscount but without the inner spaces: "8" gives " 8折 " and "20"
        // gives " 20%off ", and a null or empty value still gives "".
        if(LanguageUtil.languageType()==0){
            if (TextUtils.isEmpty(discount)) {
                return "";
            }
            return " "+ discount +"折 ";
        }else {
            if (TextUtils.isEmpty(discount_en)) {
                return "";
            }
            return " "+ discount_en +"%off ";
        }

    }

    /**
     * Stores the raw value, while getDiscount returns a formatted label, so reading back through
     * the getter does not return what was set.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscount_en() {
        return discount_en;
    }

    public void setDiscount_en(String discount_en) {
        this.discount_en = discount_en;
    }

    public String getIs_discount() {
        // Maps null to "" so callers can compare without a null check; the field itself stays
        // null.
        return is_discount==null?"":is_discount;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    @Override
    public ProductBean clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so product_option, images and sale_times are the same
        // list objects in the copy and the original, and changing one of them through the copy
        // also changes the original.
        return (ProductBean) super.clone();
    }
}
