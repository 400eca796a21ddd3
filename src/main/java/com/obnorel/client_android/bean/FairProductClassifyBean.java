/*
 * Holds a product category's restaurant id, category id and names in three languages, and lets the
 * record travel between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the five strings in one fixed order. CREATOR gives the framework the entry
 * point that rebuilds objects through that constructor.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.utils.LanguageUtil;

public class FairProductClassifyBean implements Parcelable {

    private String restaurant_id;
    private String categories_id;
    private String name_de;
    private String name_zh_cn;
    private String name_en;


    public void setRestaurant_id(String restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public void setCategories_id(String categories_id) {
        this.categories_id = categories_id;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public String getCategories_id() {
        return categories_id;
    }

    public String getName_de() {
        return name_de;
    }

    /**
     * Returns LanguageUtil.getZhEn's pick among the Chinese, English and German names rather than
     * the stored Chinese name.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn, name_en,name_de);
    }

    public String getName_en() {
        return name_en;
    }


    @Override
    public int describeContents() {
        // 0 tells the framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the localized getter result. This order must match the reads
        // in the Parcel constructor, or values land in the wrong fields.
        dest.writeString(this.restaurant_id);
        dest.writeString(this.categories_id);
        dest.writeString(this.name_de);
        dest.writeString(this.name_zh_cn);
        dest.writeString(this.name_en);
    }

    public FairProductClassifyBean() {
    }

    protected FairProductClassifyBean(Parcel in) {
        this.restaurant_id = in.readString();
        this.categories_id = in.readString();
        this.name_de = in.readString();
        this.name_zh_cn = in.readString();
        this.name_en = in.readString();
    }

    public static final Creator<FairProductClassifyBean> CREATOR = new Creator<FairProductClassifyBean>() {
        @Override
        public FairProductClassifyBean createFromParcel(Parcel source) {
            return new FairProductClassifyBean(source);
        }

        @Override
        public FairProductClassifyBean[] newArray(int size) {
            return new FairProductClassifyBean[size];
        }
    };
}
