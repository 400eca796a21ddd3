/*
 * Holds one restaurant's details as a Serializable bean of mostly String fields, with nested types
 * for the last order and its products, a sup record and a prompt. Most accessors store and return
 * values unchanged. The getters for name, cuisines, official address, description, liquor text and
 * prompt name instead pass their _zh_cn, _en and _de variants to LanguageUtil.getZhEn and return
 * what it picks. getTime scales the stored value, and getMin_price substitutes a default. Because
 * of these getters, copying a bean through its getter and setter pairs does not reproduce its raw
 * fields.
 */
package com.obnorel.client_android.response.bean;

import android.text.TextUtils;

import com.obnorel.client_android.utils.LanguageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 餐厅详情
 */

public class RestaurantDetailsInfoData implements Serializable {

    private String support_invoice;
    private String cuisines_zh_cn;// 菜系
    private String top_image;
    private String distance;
    private String logo_url;
    /**
     * getAptitudes returns this list reference itself, so a caller that adds or removes items
     * changes this bean's list; it stays null until set.
     */
    private ArrayList<String> aptitudes;
    private String rating;
    private String preorder_disabled;
    private String branch_zh_cn;// 分店

    public String getIs_beverage_promotion() {
        return is_beverage_promotion;
    }

    public void setIs_beverage_promotion(String is_beverage_promotion) {
        this.is_beverage_promotion = is_beverage_promotion;
    }

    private String is_beverage_promotion;

    public String getIs_drink() {
        return is_drink;
    }

    public void setIs_drink(String is_drink) {
        this.is_drink = is_drink;
    }

    private String is_drink;

    public String getOpened_type() {
        return opened_type;
    }

    public void setOpened_type(String opened_type) {
        this.opened_type = opened_type;
    }

    public String getOpened_reason() {
        return opened_reason;
    }

    public void setOpened_reason(String opened_reason) {
        this.opened_reason = opened_reason;
    }

    private String opened_type;
    private String opened_reason;

    /**
     * Passes liquor_description_zh_cn, _en and _de to LanguageUtil.getZhEn and returns its pick.
     * Those three fields have no setters in this class, so this getter is the only accessor for
     * them here.
     */
    public String getliquor() {
        return LanguageUtil.getZhEn(liquor_description_zh_cn, liquor_description_en, liquor_description_de);
    }


    /**
     * Coordinates are kept as text with no parsing or range check here, so a caller converting
     * them to numbers must handle null or malformed values itself.
     */
    private String longitude;// 经度：
    private String latitude;// 纬度：
    private String is_self_mention;//自提
    private String estimated_arrival_time;
    private String delivery_time;
    private String official_address_zh_cn;
    /**
     * A primitive boolean, so it reads false when unset; its getter takes the is-prefix form
     * isIs_collection used for boolean properties.
     */
    private boolean is_collection;
    private SupEntity sup;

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

    /**
     * Reuses ShopListBean.StoreListBean.NextOpendTimeBean, the same element type held in the
     * opend_time list below.
     */
    public ShopListBean.StoreListBean.NextOpendTimeBean getNext_opend_time() {
        return next_opend_time;
    }

    public void setNext_opend_time(ShopListBean.StoreListBean.NextOpendTimeBean next_opend_time) {
        this.next_opend_time = next_opend_time;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    private ShopListBean.StoreListBean.NextOpendTimeBean next_opend_time;
    private String merchant_type;

    /**
     * Returns the stored list reference, not a copy; it is null when unset.
     */
    public List<ShopListBean.StoreListBean.NextOpendTimeBean> getOpend_time() {
        return opend_time;
    }

    public void setOpend_time(List<ShopListBean.StoreListBean.NextOpendTimeBean> opend_time) {
        this.opend_time = opend_time;
    }

    private List<ShopListBean.StoreListBean.NextOpendTimeBean> opend_time;


    /**
     * Does not return what setTime received: the stored value is multiplied by 1000, so after
     * setTime(90) this gives 90000. Passing this result back into setTime would scale it a second
     * time. The multiplication is in long and wraps around only for stored values above
     * Long.MAX_VALUE / 1000.
     */
    public long getTime() {
        return time * 1000;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Raw value exactly as set. Only getTime applies the factor of 1000, and the field's default
     * of 0 comes back as 0.
     */
    private long time;

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    private String share_img;

    /**
     * Returns the raw German variant, whereas getOfficial_address_zh_cn runs the three address
     * variants through LanguageUtil.getZhEn.
     */
    public String getOfficial_address_de() {
        return official_address_de;
    }

    public void setOfficial_address_de(String official_address_de) {
        this.official_address_de = official_address_de;
    }


    public String getCuisines_de() {
        return cuisines_de;
    }

    public void setCuisines_de(String cuisines_de) {
        this.cuisines_de = cuisines_de;
    }

    public String getDescription_de() {
        return description_de;
    }

    public void setDescription_de(String description_de) {
        this.description_de = description_de;
    }

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    private String official_address_de;
    private String cuisines_de;
    private String description_de;
    private String name_de;

    public PromptEntity getPrompt() {
        return prompt;
    }

    public void setPrompt(PromptEntity prompt) {
        this.prompt = prompt;
    }

    private PromptEntity prompt;


    public void setSupport_invoice(String support_invoice) {
        this.support_invoice = support_invoice;
    }

    /**
     * Stores only the _zh_cn variant. getCuisines_zh_cn may hand back the _en or _de value
     * instead, depending on LanguageUtil.getZhEn.
     */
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

    public void setAptitudes(ArrayList<String> aptitudes) {
        this.aptitudes = aptitudes;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setPreorder_disabled(String preorder_disabled) {
        this.preorder_disabled = preorder_disabled;
    }

    public void setBranch_zh_cn(String branch_zh_cn) {
        this.branch_zh_cn = branch_zh_cn;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setOfficial_address_zh_cn(String official_address_zh_cn) {
        this.official_address_zh_cn = official_address_zh_cn;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public void setSup(SupEntity sup) {
        this.sup = sup;
    }

    /**
     * The stored value is returned raw by getOfficial_address_en and is also one of the three
     * inputs to getOfficial_address_zh_cn.
     */
    public void setOfficial_address_en(String official_address_en) {
        this.official_address_en = official_address_en;
    }

    public void setImg_version_cache(String img_version_cache) {
        this.img_version_cache = img_version_cache;
    }

    public void setOpening_hours_zh_cn(String opening_hours_zh_cn) {
        this.opening_hours_zh_cn = opening_hours_zh_cn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReal_opened(String real_opened) {
        this.real_opened = real_opened;
    }

    public void setCuisines_en(String cuisines_en) {
        this.cuisines_en = cuisines_en;
    }

    public void setJss_beverage_hidden(String jss_beverage_hidden) {
        this.jss_beverage_hidden = jss_beverage_hidden;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public void setPrepare_meal_time(String prepare_meal_time) {
        this.prepare_meal_time = prepare_meal_time;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setDescription_en(String description_en) {
        this.description_en = description_en;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    /**
     * Here opened is an int that defaults to 0, while SearchAssociateBean keeps its opened as a
     * String.
     */
    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setBranch_en(String branch_en) {
        this.branch_en = branch_en;
    }

    public void setOpening_hours_en(String opening_hours_en) {
        this.opening_hours_en = opening_hours_en;
    }

    public void setEstimated_arrival_time(String estimated_arrival_time) {
        this.estimated_arrival_time = estimated_arrival_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnvironment(ArrayList<String> environment) {
        this.environment = environment;
    }

    public void setDescription_zh_cn(String description_zh_cn) {
        this.description_zh_cn = description_zh_cn;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setReviews_count(String reviews_count) {


        this.reviews_count = reviews_count;
    }


    private String official_address_en;
    private String img_version_cache;
    private String opening_hours_zh_cn;
    private String logo;
    private String id;
    private String real_opened;
    private String cuisines_en;
    private String jss_beverage_hidden;
    /**
     * Public, unlike the other fields. Reading it directly gives the raw stored value, while
     * getName_zh_cn goes through LanguageUtil.getZhEn with name_en and name_de.
     */
    public String name_zh_cn;
    private String prepare_meal_time;
    private String image_url;
    private String description_en;
    private String end_time;
    private int opened;
    private String branch_en;
    private String opening_hours_en;
    private String start_time;

    public String getSupport_invoice() {
        return support_invoice;
    }

    /**
     * Despite its name, this returns LanguageUtil.getZhEn's choice among cuisines_zh_cn,
     * cuisines_en and cuisines_de rather than the stored _zh_cn field. Use getCuisines_en or
     * getCuisines_de for a raw variant.
     */
    public String getCuisines_zh_cn() {
        return LanguageUtil.getZhEn(cuisines_zh_cn, cuisines_en, cuisines_de);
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

    public ArrayList<String> getAptitudes() {
        return aptitudes;
    }

    public String getRating() {
        return rating;
    }

    public String getPreorder_disabled() {
        return preorder_disabled;
    }

    /**
     * Returns the stored field unchanged, unlike getCuisines_zh_cn; the class has no branch_de
     * field to combine with.
     */
    public String getBranch_zh_cn() {
        return branch_zh_cn;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    /**
     * Returns LanguageUtil.getZhEn's choice among the three official_address variants, not the raw
     * _zh_cn value that setOfficial_address_zh_cn stored.
     */
    public String getOfficial_address_zh_cn() {
        return LanguageUtil.getZhEn(official_address_zh_cn, official_address_en, official_address_de);
    }

    public boolean isIs_collection() {
        return is_collection;
    }

    public SupEntity getSup() {
        return sup;
    }

    public String getOfficial_address_en() {
        return official_address_en;
    }

    public String getImg_version_cache() {
        return img_version_cache;
    }

    public String getOpening_hours_zh_cn() {
        return opening_hours_zh_cn;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
    }

    public String getReal_opened() {
        return real_opened;
    }

    public String getCuisines_en() {
        return cuisines_en;
    }

    public String getJss_beverage_hidden() {
        return jss_beverage_hidden;
    }

    /**
     * Selects among name_zh_cn, name_en and name_de through LanguageUtil.getZhEn. Use getName_en,
     * getName_de or the public field for a raw variant.
     */
    public String getName_zh_cn() {

        return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
    }

    public String getPrepare_meal_time() {
        return prepare_meal_time;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getDescription_en() {
        return description_en;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Returns the int exactly as set, with 0 when never set.
     */
    public int getOpened() {
        return opened;
    }

    public String getBranch_en() {
        return branch_en;
    }

    public String getOpening_hours_en() {
        return opening_hours_en;
    }

    public String getEstimated_arrival_time() {
        return estimated_arrival_time;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Returns the stored list reference, so changes made by callers show up in this bean.
     */
    public ArrayList<String> getEnvironment() {
        return environment;
    }

    /**
     * Returns LanguageUtil.getZhEn's choice among description_zh_cn, description_en and
     * description_de.
     */
    public String getDescription_zh_cn() {
        return LanguageUtil.getZhEn(description_zh_cn, description_en, description_de);
    }

    /**
     * Returns "0" when min_price is null or empty, since TextUtils.isEmpty treats both alike;
     * otherwise the text comes back unchanged. For example, "" gives "0" and "12.50" gives
     * "12.50". A whitespace-only value is not empty and is returned as it is.
     */
    public String getMin_price() {
        return TextUtils.isEmpty(min_price) ? "0" : min_price;
    }

    public String getPhone() {
        return phone;
    }

    public String getJuli() {
        return juli;
    }

    public String getName_en() {
        return name_en;
    }

    public String getReviews_count() {
        return reviews_count;
    }

    private ArrayList<String> environment;
    private String description_zh_cn;
    private String min_price;
    private String phone;
    private String juli;
    private String name_en;
    private String reviews_count;
    private String liquor_description_en;
    private String liquor_description_zh_cn;
    private String liquor_description_de;
    private Last_orderEntity last_order;

    public void setLast_order(Last_orderEntity last_order) {
        this.last_order = last_order;
    }

    public Last_orderEntity getLast_order() {
        return last_order;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * RestaurantDetailsInfoData, and Java serialization of it also writes that enclosing bean. Its
     * getters return stored values unchanged; getLast_order_product returns the list reference
     * itself.
     */
    public class Last_orderEntity implements Serializable {
        private String last_order_id;
        private String last_time;
        private String last_order_number;
        private String last_order_total;
        private List<Last_order_productEntity> last_order_product;

        public void setLast_order_id(String last_order_id) {
            this.last_order_id = last_order_id;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setLast_order_number(String last_order_number) {
            this.last_order_number = last_order_number;
        }

        public void setLast_order_total(String last_order_total) {
            this.last_order_total = last_order_total;
        }

        public void setLast_order_product(List<Last_order_productEntity> last_order_product) {
            this.last_order_product = last_order_product;
        }

        public String getLast_order_id() {
            return last_order_id;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getLast_order_number() {
            return last_order_number;
        }

        public String getLast_order_total() {
            return last_order_total;
        }

        public List<Last_order_productEntity> getLast_order_product() {
            return last_order_product;
        }

        /**
         * Holds the three name variants of one product from the last order. Unlike the outer
         * getName_zh_cn, its getters return each variant raw, so callers choose the language
         * themselves.
         */
        public class Last_order_productEntity implements Serializable {
            private String name_de;
            private String name_zh_cn;
            private String name_en;

            public void setName_de(String name_de) {
                this.name_de = name_de;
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

            public String getName_zh_cn() {
                return name_zh_cn;
            }

            public String getName_en() {
                return name_en;
            }
        }
    }

    /**
     * Nine String fields whose getters and setters pass values through unchanged. As a non-static
     * inner class it also needs an enclosing instance to exist.
     */
    public class SupEntity implements Serializable {
        private String area;
        private String number;
        private String address;
        private String endtime;
        private String check;
        private String checkres;
        private String checkres_img;
        private String dname;
        private String representative;

        public String getCheckres() {
            return checkres;
        }

        public void setCheckres(String checkres) {
            this.checkres = checkres;
        }

        public String getCheckres_img() {
            return checkres_img;
        }

        public void setCheckres_img(String checkres_img) {
            this.checkres_img = checkres_img;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public void setRepresentative(String representative) {
            this.representative = representative;
        }

        public String getArea() {
            return area;
        }

        public String getNumber() {
            return number;
        }

        public String getAddress() {
            return address;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getCheck() {
            return check;
        }

        public String getDname() {
            return dname;
        }

        public String getRepresentative() {
            return representative;
        }
    }

    /**
     * Declares its own name_zh_cn, name_en and name_de, which hide the outer fields of the same
     * names. getName_zh_cn here therefore selects among the prompt's variants, not the
     * restaurant's. name_de has no setter in this class.
     */
    public class PromptEntity implements Serializable {
        private String name_zh_cn;

        public String getName_zh_cn() {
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

        private String name_en;
        private String name_de;
    }
}
