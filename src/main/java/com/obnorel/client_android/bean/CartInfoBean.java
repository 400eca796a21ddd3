/*
 * Holds one restaurant's group of cart products together with that restaurant's display details,
 * and per-group UI state such as selection, edit mode and computed totals. Fields marked with
 * LitePal's @Column(ignore = true) get no database column; several of them are also transient, so
 * Java serialization skips them too. The German and English name getters replace null with an
 * empty string, and the localized getters pass the language variants to LanguageUtil.getZhEn to
 * pick one.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;

import org.litepal.annotation.Column;

public class CartInfoBean {

    /**
     * Products in this restaurant's group; stays null until setData is called, since it has no
     * initializer.
     */
    private ArrayList<ProductBean> data;
    public String logo_url;
    public String official_address_de;
    public String official_address_en;
    public String official_address_zh_cn;
    public String longitude;
    public String latitude;
    /**
     * Marked ignore for the database but not transient, unlike the flags and totals below.
     */
    @Column(ignore = true)
    private String is_self_mention;
    public String restaurants_states;
    /**
     * Runtime-only flag, starting false, with no column and skipped by Java serialization.
     */
    @Column(ignore = true)
    private transient boolean hascheckedpro =false;


    /**
     * Both totals start at 0, change only through setmTotalmoney and setmProto_totalmoney, and are
     * never stored as columns.
     */
    @Column(ignore = true)
    private transient double mTotalmoney = 0;
    @Column(ignore = true)
    private transient double mProto_totalmoney = 0; //原价和


    /**
     * Only this Chinese text is marked ignore; discount_desc_en has no annotation and is read
     * directly by getDiscount_desc.
     */
    @Column(ignore = true)
    public String discount_desc;
    public String discount_desc_en;
    @Column(ignore = true)
    private boolean isChoosed; // 是否选择对象
    @Column(ignore = true)
    private boolean isEditor;// 是否在编辑状态
    @Column(ignore = true)
    private boolean ActionBarEditor;
    /**
     * Starts true, unlike the other flags, until setNewcart_checkall clears it.
     */
    @Column(ignore = true)
    private transient boolean newcart_checkall = true; //是否是新选择，（处理新加性购物车全部商品默认全部被选中状态）





    private String restaurant_id;
    private String restaurant_name_en = ""; //防止数据库空指针异常
    private String restaurant_name_de = ""; //防止数据库空指针异常
    private String restaurant_name = "";





    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getOfficial_address_de() {
        return official_address_de;
    }

    public void setOfficial_address_de(String official_address_de) {
        this.official_address_de = official_address_de;
    }

    public String getOfficial_address_en() {
        return official_address_en;
    }

    public void setOfficial_address_en(String official_address_en) {
        this.official_address_en = official_address_en;
    }

    public String getOfficial_address_zh_cn() {
        return official_address_zh_cn;
    }

    public void setOfficial_address_zh_cn(String official_address_zh_cn) {
        this.official_address_zh_cn = official_address_zh_cn;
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

    public String getRestaurants_states() {
        return restaurants_states;
    }

    public void setRestaurants_states(String restaurants_states) {
        this.restaurants_states = restaurants_states;
    }


    public boolean isHascheckedpro() {
        return hascheckedpro;
    }

    public void setHascheckedpro(boolean hascheckedpro) {
        this.hascheckedpro = hascheckedpro;
    }

    public boolean isNewcart_checkall() {
        return newcart_checkall;
    }

    public void setNewcart_checkall(boolean newcart_checkall) {
        this.newcart_checkall = newcart_checkall;
    }


    /**
     * Returns whichever of discount_desc and discount_desc_en LanguageUtil.getZhEn selects; the
     * choice rule lives in that helper.
     */
    public String getDiscount_desc() {
     return LanguageUtil.getZhEn(discount_desc,discount_desc_en);
    }




    public double getmTotalmoney() {
        return mTotalmoney;
    }

    public void setmTotalmoney(double mTotalmoney) {
        this.mTotalmoney = mTotalmoney;
    }

    public double getmProto_totalmoney() {
        return mProto_totalmoney;
    }

    public void setmProto_totalmoney(double mProto_totalmoney) {
        this.mProto_totalmoney = mProto_totalmoney;
    }

    /**
     * Turns a null stored value into an empty string and keeps it, so this getter never returns
     * null.
     */
    public String getRestaurant_name_de() {
        if (restaurant_name_de == null)
            restaurant_name_de ="";
        return restaurant_name_de;
    }

    public void setRestaurant_name_de(String restaurant_name_de) {
        this.restaurant_name_de = restaurant_name_de;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }

    public boolean isActionBarEditor() {
        return ActionBarEditor;
    }

    public void setActionBarEditor(boolean actionBarEditor) {
        ActionBarEditor = actionBarEditor;
    }




    public void setData(ArrayList<ProductBean> data) {
        this.data = data;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setRestaurant_name_en(String restaurant_name_en) {
        this.restaurant_name_en = restaurant_name_en;
    }

    public void setRestaurant_name(String restaurant_name) {
        this.restaurant_name = restaurant_name;
    }

    public ArrayList<ProductBean> getData() {
        return data;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    /**
     * Same null-to-empty replacement as the German getter.
     */
    public String getRestaurant_name_en() {
        if (restaurant_name_en==null)
            restaurant_name_en ="";
        return restaurant_name_en;
    }





    /**
     * Passes all three names to LanguageUtil.getZhEn; restaurant_name_en and restaurant_name_de
     * are read as fields, so the null guards in their getters do not apply here.
     */
    public String getRestaurant_name() {
        return LanguageUtil.getZhEn(restaurant_name,restaurant_name_en,restaurant_name_de);
    }


}
