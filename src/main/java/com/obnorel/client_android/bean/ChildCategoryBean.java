/*
 * Parcelable holder for one child category: ids, names in three languages, sort and flag strings,
 * timestamps, and several untyped fields. Its Parcel constructor and writeToParcel move fields in
 * one fixed order, and CREATOR is the entry Android uses to rebuild instances from a Parcel. Only
 * the fourteen String fields travel through the Parcel; the five Object fields do not, so a
 * rebuilt copy has them null. Apart from the Parcel constructor no constructor is declared, so
 * code outside the package and its subclasses gets instances through CREATOR.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChildCategoryBean implements Parcelable{

    private String id;
    private String restaurant_id;
    private String name_en;
    private String name_de;
    private String name_zh_cn;
    private String is_sale;
    private String created_at;
    private String updated_at;
    private String sort;
    /**
     * Object-typed like the four class-id fields below; the getters return them uncast, so check
     * the type before casting.
     */
    private Object position;
    private String is_del;
    private Object candao_class_id;
    private Object keruyun_class_id;
    private Object hualala_class_id;
    private Object hualala_class_code;
    private String is_customize;
    private String state;
    private String is_choose;
    private String p_id;

    /**
     * Must read in exactly the order writeToParcel writes: fourteen strings from id to p_id,
     * skipping the Object fields. Reading one out of place shifts every later field, e.g. swapping
     * the reads of name_en and name_de would fill each with the other's value.
     */
    protected ChildCategoryBean(Parcel in) {
        id = in.readString();
        restaurant_id = in.readString();
        name_en = in.readString();
        name_de = in.readString();
        name_zh_cn = in.readString();
        is_sale = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        sort = in.readString();
        is_del = in.readString();
        is_customize = in.readString();
        state = in.readString();
        is_choose = in.readString();
        p_id = in.readString();
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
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

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public String getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(String is_sale) {
        this.is_sale = is_sale;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
    }

    public Object getCandao_class_id() {
        return candao_class_id;
    }

    public void setCandao_class_id(Object candao_class_id) {
        this.candao_class_id = candao_class_id;
    }

    public Object getKeruyun_class_id() {
        return keruyun_class_id;
    }

    public void setKeruyun_class_id(Object keruyun_class_id) {
        this.keruyun_class_id = keruyun_class_id;
    }

    public Object getHualala_class_id() {
        return hualala_class_id;
    }

    public void setHualala_class_id(Object hualala_class_id) {
        this.hualala_class_id = hualala_class_id;
    }

    public Object getHualala_class_code() {
        return hualala_class_code;
    }

    public void setHualala_class_code(Object hualala_class_code) {
        this.hualala_class_code = hualala_class_code;
    }

    public String getIs_customize() {
        return is_customize;
    }

    public void setIs_customize(String is_customize) {
        this.is_customize = is_customize;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(String is_choose) {
        this.is_choose = is_choose;
    }

    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen String fields; adding a field requires a matching write here and a read
     * in the Parcel constructor at the same position, or every following field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.restaurant_id);
        dest.writeString(this.name_en);
        dest.writeString(this.name_de);
        dest.writeString(this.name_zh_cn);
        dest.writeString(this.is_sale);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.sort);
        dest.writeString(this.is_del);
        dest.writeString(this.is_customize);
        dest.writeString(this.state);
        dest.writeString(this.is_choose);
        dest.writeString(this.p_id);
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel the class;
     * renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<ChildCategoryBean> CREATOR = new Parcelable.Creator<ChildCategoryBean>() {
        // Delegates to the protected constructor, which consumes the fields in write order.
        @Override
        public ChildCategoryBean createFromParcel(Parcel source) {
            return new ChildCategoryBean(source);
        }

        // Every slot of the returned array starts null.
        @Override
        public ChildCategoryBean[] newArray(int size) {
            return new ChildCategoryBean[size];
        }
    };
}
