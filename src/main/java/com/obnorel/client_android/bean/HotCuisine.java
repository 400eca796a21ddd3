/*
 * Holds a cuisine entry with ids, a city type, an image per language, a weight, a status and
 * Chinese and English names, plus a local boolean flag, and moves between Android components as a
 * Parcelable. writeToParcel writes ten string fields, and the Parcel constructor reads them back
 * in the same order. CREATOR is the entry point the framework uses to rebuild objects. The
 * aBoolean flag is neither parceled nor printed by toString.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotCuisine implements Parcelable {
    private String id;
    private String cuisine_id;
    private String city_type;
    private String img_zh_cn;
    private String img_en;
    private String img_dn;
    private String weight;
    private String status;
    private String name_zh_cn;
    private String name_en;
    /**
     * Starts false and is not written to the parcel, so an object rebuilt from a Parcel always has
     * it false, whatever it was before.
     */
    private boolean aBoolean = false;

    protected HotCuisine(Parcel in) {
        // Reads must follow writeToParcel's order field by field; adding a field means adding it
        // at the same position in both places.
        id = in.readString();
        cuisine_id = in.readString();
        city_type = in.readString();
        img_zh_cn = in.readString();
        img_en = in.readString();
        img_dn = in.readString();
        weight = in.readString();
        status = in.readString();
        name_zh_cn = in.readString();
        name_en = in.readString();
    }

    /**
     * Sets only id, both names and img_zh_cn; every other string stays null until a setter runs.
     */
    public HotCuisine(String id, String name_zh_cn, String name_en, String img_zh_cn) {
        this.id = id;
        this.name_zh_cn = name_zh_cn;
        this.name_en = name_en;
        this.img_zh_cn = img_zh_cn;
    }

    /**
     * Only these two methods touch aBoolean; a change lasts for the same instance but does not
     * survive parceling.
     */
    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    @Override
    public String toString() {
        return "HotCuisine{" +
                "id='" + id + '\'' +
                ", cuisine_id='" + cuisine_id + '\'' +
                ", city_type='" + city_type + '\'' +
                ", img_zh_cn='" + img_zh_cn + '\'' +
                ", img_en='" + img_en + '\'' +
                ", img_dn='" + img_dn + '\'' +
                ", weight='" + weight + '\'' +
                ", status='" + status + '\'' +
                ", name_zh_cn='" + name_zh_cn + '\'' +
                ", name_en='" + name_en + '\'' +
                '}';
    }

    public static final Creator<HotCuisine> CREATOR = new Creator<HotCuisine>() {
        @Override
        public HotCuisine createFromParcel(Parcel in) {
            return new HotCuisine(in);
        }

        @Override
        public HotCuisine[] newArray(int size) {
            return new HotCuisine[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten strings go in the same order that the Parcel constructor reads them, and
        // aBoolean is left out.
        dest.writeString(id);
        dest.writeString(cuisine_id);
        dest.writeString(city_type);
        dest.writeString(img_zh_cn);
        dest.writeString(img_en);
        dest.writeString(img_dn);
        dest.writeString(weight);
        dest.writeString(status);
        dest.writeString(name_zh_cn);
        dest.writeString(name_en);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCuisine_id() {
        return cuisine_id;
    }

    public void setCuisine_id(String cuisine_id) {
        this.cuisine_id = cuisine_id;
    }

    public String getCity_type() {
        return city_type;
    }

    public void setCity_type(String city_type) {
        this.city_type = city_type;
    }

    public String getImg_zh_cn() {
        return img_zh_cn;
    }

    public void setImg_zh_cn(String img_zh_cn) {
        this.img_zh_cn = img_zh_cn;
    }

    public String getImg_en() {
        return img_en;
    }

    public void setImg_en(String img_en) {
        this.img_en = img_en;
    }

    public String getImg_dn() {
        return img_dn;
    }

    public void setImg_dn(String img_dn) {
        this.img_dn = img_dn;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
