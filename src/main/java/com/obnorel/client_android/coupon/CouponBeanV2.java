/*
 * Holds a coupon response laid out for Gson: a top-level flag and type wrap a list of DataDTO
 * entries, each describing one coupon with its text, limits, timing values and the restaurants,
 * products and categories it covers. The nested CategorieArrBean, RestaurantArrDTO, ProductArrBean
 * and CoupondataDTO objects are filled from the JSON arrays and object whose keys match their
 * field names. Nearly every value is kept as a String, so callers parse numbers and times
 * themselves. Only the title, subtitle and description getters do any work, handing the localized
 * variants to LanguageUtil.getZhEn; every other accessor reads or writes its field unchanged.
 */
package com.obnorel.client_android.coupon;

import com.google.gson.annotations.SerializedName;
import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the payload. Gson fills its three fields by matching JSON keys to field names; any key
 * that is absent leaves a String or list null and an int at 0.
 */
public class CouponBeanV2 {

    /**
     * An int, so a missing key yields 0 and a sent 0 cannot be told apart from absence. Each
     * DataDTO carries its own is_receive alongside this one.
     */
    private int is_receive;
    private String type;
    /**
     * Null when the key is missing. getData returns this same list object rather than a copy, so a
     * caller that changes it changes the bean.
     */
    private List<DataDTO> data;

    public int getIs_receive() {
        return is_receive;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One coupon entry. Its text arrives as several per-language fields stored side by side
     * (plain, _en, _de, _zh_cn and the numbered desc pairs); only title, subtitle and describe get
     * a chosen form through their getters, and the rest are returned as stored.
     */
    public static class DataDTO {

        private String coupon_type;
        /**
         * Capitalized, so under Gson's default naming it binds only to a JSON key spelled Qrcode
         * with that exact case.
         */
        private String Qrcode;
        private String day_time;
        private String coupon_en;
        private String coupon_de;
        private String coupon_zh_cn;
        private String country;
        private String desc_en1;
        private String desc_zh1;
        private String desc_en2;
        private String desc_zh2;
        private String title;
        private String title_en;
        /**
         * title_de, subtitle_de and describe_de are held but have no accessor here, and getTitle,
         * getSubtitle and getDescribe never read them, so German text in these keys is parsed and
         * then unused by this class.
         */
        private String title_de;
        private String subtitle;
        private String subtitle_en;
        private String subtitle_de;
        private String fixed_time;
        private String currency;
        private String expired_time;
        /**
         * Numeric-looking values such as this one, number, limit_number and stock are Strings.
         * Gson's string adapter also accepts a JSON number here and keeps its text, so callers
         * parse before comparing or doing arithmetic, and must handle null when the key is absent.
         */
        private String trigger_price;
        private String hour_time;
        private String number;
        private String describe;
        private String describe_en;
        private String describe_de;
        private String status;
        private String discount_type;
        private String limit_number;
        private String stock;
        private String img;
        private String time_type;
        private String time_set;
        private String restaurant;
        private String id;
        private String product;
        private String categorie;
        /**
         * Per-coupon counterpart of the top-level is_receive; an absent key leaves 0, the same as
         * an explicit 0.
         */
        private int is_receive;
        private String start_time;
        private String end_time;
        /**
         * Null when the entry has no coupondata object, so callers must check before reading its
         * members.
         */
        private CoupondataDTO coupondata;
        private String promotion_inverse;
        /**
         * The three lists below are null, not empty, when their keys are missing.
         */
        private List<RestaurantArrDTO> restaurant_arr;
        private List<ProductArrBean> product_arr;
        private List<CategorieArrBean> categorie_arr;

        public String getDesc_en1() {
            return desc_en1;
        }

        public void setDesc_en1(String desc_en1) {
            this.desc_en1 = desc_en1;
        }

        public String getDesc_zh1() {
            return desc_zh1;
        }

        public void setDesc_zh1(String desc_zh1) {
            this.desc_zh1 = desc_zh1;
        }

        public String getDesc_en2() {
            return desc_en2;
        }

        public void setDesc_en2(String desc_en2) {
            this.desc_en2 = desc_en2;
        }

        public String getDesc_zh2() {
            return desc_zh2;
        }

        public void setDesc_zh2(String desc_zh2) {
            this.desc_zh2 = desc_zh2;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        public String getQrcode() {
            return Qrcode;
        }

        /**
         * Assigns without this. because the parameter is spelled qrcode, which differs in case
         * from the field Qrcode and so does not shadow it.
         */
        public void setQrcode(String qrcode) {
            Qrcode = qrcode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getRestaurant() {
            return restaurant;
        }

        public void setRestaurant(String restaurant) {
            this.restaurant = restaurant;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getCategorie() {
            return categorie;
        }

        public void setCategorie(String categorie) {
            this.categorie = categorie;
        }

        public String getTime_type() {
            return time_type;
        }

        public void setTime_type(String time_type) {
            this.time_type = time_type;
        }

        public String getTime_set() {
            return time_set;
        }

        public void setTime_set(String time_set) {
            this.time_set = time_set;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * No setter exists for title or title_en, so both come only from deserialization. The
         * result is whatever LanguageUtil.getZhEn picks from the base and _en values; title_de
         * plays no part.
         */
        public String getTitle() {
            return LanguageUtil.getZhEn(title,title_en);
        }

        /**
         * setSubtitle below writes only the base field, so subtitle_en keeps its parsed value and
         * can still feed getZhEn after a set.
         */
        public String getSubtitle() {
            return LanguageUtil.getZhEn(subtitle,subtitle_en);
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        /**
         * As with the subtitle, setDescribe changes only the base field while describe_en stays as
         * parsed, and describe_de is never consulted.
         */
        public String getDescribe() {
            return LanguageUtil.getZhEn(describe,describe_en);
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public String getTrigger_price() {
            return trigger_price;
        }

        public void setTrigger_price(String trigger_price) {
            this.trigger_price = trigger_price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(String expired_time) {
            this.expired_time = expired_time;
        }

        public String getLimit_number() {
            return limit_number;
        }

        public void setLimit_number(String limit_number) {
            this.limit_number = limit_number;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPromotion_inverse() {
            return promotion_inverse;
        }

        public void setPromotion_inverse(String promotion_inverse) {
            this.promotion_inverse = promotion_inverse;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDay_time() {
            return day_time;
        }

        public void setDay_time(String day_time) {
            this.day_time = day_time;
        }

        public String getHour_time() {
            return hour_time;
        }

        public void setHour_time(String hour_time) {
            this.hour_time = hour_time;
        }

        public String getFixed_time() {
            return fixed_time;
        }

        public void setFixed_time(String fixed_time) {
            this.fixed_time = fixed_time;
        }

        /**
         * Returns the stored list itself, not a copy, and null when absent; getProduct_arr and
         * getCategorie_arr behave the same way.
         */
        public List<RestaurantArrDTO> getRestaurant_arr() {
            return restaurant_arr;
        }

        public void setRestaurant_arr(List<RestaurantArrDTO> restaurant_arr) {
            this.restaurant_arr = restaurant_arr;
        }

        public List<ProductArrBean> getProduct_arr() {
            return product_arr;
        }

        public void setProduct_arr(List<ProductArrBean> product_arr) {
            this.product_arr = product_arr;
        }

        public List<CategorieArrBean> getCategorie_arr() {
            return categorie_arr;
        }

        public void setCategorie_arr(List<CategorieArrBean> categorie_arr) {
            this.categorie_arr = categorie_arr;
        }
        public String getCoupon_zh_cn() {
            return coupon_zh_cn;
        }

        public void setCoupon_zh_cn(String coupon_zh_cn) {
            this.coupon_zh_cn = coupon_zh_cn;
        }

        public String getCoupon_en() {
            return coupon_en;
        }

        public void setCoupon_en(String coupon_en) {
            this.coupon_en = coupon_en;
        }

        public String getCoupon_de() {
            return coupon_de;
        }

        public void setCoupon_de(String coupon_de) {
            this.coupon_de = coupon_de;
        }

        /**
         * Returns null when the entry carried no coupondata object.
         */
        public CoupondataDTO getCoupondata() {
            return coupondata;
        }

        public void setCoupondata(CoupondataDTO coupondata) {
            this.coupondata = coupondata;
        }


        /**
         * One category the coupon applies to, with its names in several languages and the
         * restaurant and city it belongs to. German names can arrive under either a plain or a
         * spaced key, and each key fills its own field, so a reader must check both to find the
         * value.
         */
        public static class CategorieArrBean {

            private String categorie_de;
            private String categorie_id;
            private String categorie_zh_cn;
            private String categorie_en;
            /**
             * Bound to the plain restaurant_de key. A response that uses the spaced spelling
             * leaves this null and fills spacedRestaurantDe instead.
             */
            private String restaurant_de;
            // JSON keys that arrive with a stray space inside
            @SerializedName("ca tegorie_de")
            private String spacedCategorieDe;
            /**
             * Kept as a String like every id here; a missing key leaves null.
             */
            private String city_id;
            /**
             * Separate from restaurant_de above: a response using this key fills only this field,
             * read through get_$RestauRant_de273, while getRestaurant_de stays null. If both keys
             * are sent, each field keeps its own value.
             */
            @SerializedName("restau rant_de")
            private String spacedRestaurantDe;
            private String restaurant_en;
            private String restaurant_id;
            private String restaurant_zh_cn;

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


            /**
             * Returns the value from the spaced categorie key. getCategorie_de returns the plain
             * one, and nothing in this class merges the two.
             */
            public String get_$CaTegorie_de104() {
                return spacedCategorieDe;
            }

            public void set_$CaTegorie_de104(String spacedCategorieDe) {
                this.spacedCategorieDe = spacedCategorieDe;
            }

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
                return spacedRestaurantDe;
            }

            public void set_$RestauRant_de273(String spacedRestaurantDe) {
                this.spacedRestaurantDe = spacedRestaurantDe;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            /**
             * Plain German category name; null when only the spaced key was sent.
             */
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


        /**
         * A restaurant covered by the coupon, with its logo, names in three languages, delivery
         * fee values, coordinates and is_self_mention value, every one held as a String.
         */
        public static class RestaurantArrDTO {

            private String id;
            private String logo;
            private String name_zh_cn;
            private String name_en;
            private String name_de;
            /**
             * The formula and rate are kept as raw Strings; nothing here evaluates or checks them.
             */
            private String delivery_fee_formula;
            private String delivery_fee_rate;
            /**
             * Coordinates are Strings, so callers convert them before numeric use, and a missing
             * key leaves null rather than 0.
             */
            private String longitude;
            private String latitude;
            private String is_self_mention;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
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

            public String getName_de() {
                return name_de;
            }

            public void setName_de(String name_de) {
                this.name_de = name_de;
            }

            public String getDelivery_fee_formula() {
                return delivery_fee_formula;
            }

            public void setDelivery_fee_formula(String delivery_fee_formula) {
                this.delivery_fee_formula = delivery_fee_formula;
            }

            public String getDelivery_fee_rate() {
                return delivery_fee_rate;
            }

            public void setDelivery_fee_rate(String delivery_fee_rate) {
                this.delivery_fee_rate = delivery_fee_rate;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getIs_self_mention() {
                return is_self_mention;
            }

            public void setIs_self_mention(String is_self_mention) {
                this.is_self_mention = is_self_mention;
            }
        }


        /**
         * A product covered by the coupon, with its names, image, category, restaurant and city.
         * The English and German name fields are spelled products_en and products_de while the
         * Chinese one is product_zh_cn, and JSON keys bind only to these exact spellings.
         */
        public static class ProductArrBean {

            private String restaurant_zh_cn;
            private String product_zh_cn;
            private String products_en;
            private String products_de;
            private String image;
            private String product_id;
            private String category_id;
            /**
             * Bound to the plain key; the spaced variant fills spacedRestaurantDe instead, read
             * through get_$ReStaurant_de83.
             */
            private String restaurant_de;
            private String city_id;
            // JSON key that arrives with a stray space inside
            @SerializedName("re staurant_de")
            private String spacedRestaurantDe;
            private String restaurant_en;
            /**
             * Bound to the plain restaurant_id key. A response using the spaced key fills
             * spacedRestaurantId below instead, leaving this null.
             */
            private String restaurant_id;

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


            /**
             * Returns the value from the spaced restaurant_id key, whose field is declared further
             * down. getRestaurant_id reads the plain key, and each stays null when only the other
             * key was sent.
             */
            public String get_$Restaurant_iD196() {
                return spacedRestaurantId;
            }

            public void set_$Restaurant_iD196(String spacedRestaurantId) {
                this.spacedRestaurantId = spacedRestaurantId;
            }

            /**
             * Declared after its accessors; the placement matters neither to Java nor to Gson,
             * which binds this field through the annotation.
             */
            @SerializedName("restaurant_i d")
            private String spacedRestaurantId;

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

            public String getRestaurant_id() {
                return restaurant_id;
            }

            public void setRestaurant_id(String restaurant_id) {
                this.restaurant_id = restaurant_id;
            }

            /**
             * Returns the spaced-key German restaurant name; getRestaurant_de returns the
             * plain-key one.
             */
            public String get_$ReStaurant_de83() {
                return spacedRestaurantDe;
            }

            public void set_$ReStaurant_de83(String spacedRestaurantDe) {
                this.spacedRestaurantDe = spacedRestaurantDe;
            }
        }


        /**
         * Nested details for the coupon: images, a name and ids, two pairs of start and end
         * values, a time range, stock figures, sharing settings and usage. The mixed field types
         * give different results when a key is absent: Strings and the image list become null,
         * used stays null, and state becomes 0.
         */
        public static class CoupondataDTO {
            /**
             * Declared as ArrayList rather than List, which Gson fills directly. getImageass hands
             * back this same instance, so changes made by a caller change the bean.
             */
            private ArrayList<String> imageass;
            private  String name;
            private String coupon_id;
            private String id;
            private String end_one;
            private String start_one;
            /**
             * Typed as Object, so Gson picks the Java type from the JSON value: text gives a
             * String, a number a Double, an object a map, an array a list, and null stays null.
             * Callers must check the type before casting, unlike end_one and start_one, which are
             * declared String.
             */
            private Object end_two;
            private Object start_two;
            private String start_time;
            private String end_time;
            private String city_id;
            private String type;
            private String stock;
            /**
             * stock and stock_count are separate Strings, and nothing here relates one to the
             * other or parses either.
             */
            private String stock_count;
            private String coupon_type;
            /**
             * restaurant_ids and coupon_ids each hold one String rather than a list, so any
             * splitting into separate ids is left to callers.
             */
            private String restaurant_ids;
            private String coupon_ids;
            private String is_share;
            private String share_type;
            private String status;
            private String share_all;
            /**
             * Boxed, so a missing or null value stays null; unboxing it into an int without a
             * check throws NullPointerException.
             */
            private Integer used;
            /**
             * Primitive, so an absent key gives 0, and getState never returns null.
             */
            private int state;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public ArrayList<String> getImageass() {
                return imageass;
            }

            public void setImageass(ArrayList<String> imageass) {
                this.imageass = imageass;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getStart_one() {
                return start_one;
            }

            public void setStart_one(String start_one) {
                this.start_one = start_one;
            }

            public String getEnd_one() {
                return end_one;
            }

            public void setEnd_one(String end_one) {
                this.end_one = end_one;
            }

            /**
             * Returns whatever type Gson chose for the JSON value, as described at the field;
             * getEnd_two behaves the same.
             */
            public Object getStart_two() {
                return start_two;
            }

            public void setStart_two(Object start_two) {
                this.start_two = start_two;
            }

            public Object getEnd_two() {
                return end_two;
            }

            public void setEnd_two(Object end_two) {
                this.end_two = end_two;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getStock_count() {
                return stock_count;
            }

            public void setStock_count(String stock_count) {
                this.stock_count = stock_count;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRestaurant_ids() {
                return restaurant_ids;
            }

            public void setRestaurant_ids(String restaurant_ids) {
                this.restaurant_ids = restaurant_ids;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getIs_share() {
                return is_share;
            }

            public void setIs_share(String is_share) {
                this.is_share = is_share;
            }

            public String getCoupon_ids() {
                return coupon_ids;
            }

            public void setCoupon_ids(String coupon_ids) {
                this.coupon_ids = coupon_ids;
            }

            public String getShare_type() {
                return share_type;
            }

            public void setShare_type(String share_type) {
                this.share_type = share_type;
            }

            public String getShare_all() {
                return share_all;
            }

            public void setShare_all(String share_all) {
                this.share_all = share_all;
            }

            /**
             * Can return null when the response omitted the value, since the field is an Integer.
             */
            public Integer getUsed() {
                return used;
            }

            public void setUsed(Integer used) {
                this.used = used;
            }
        }
    }
}
