/*
 * Holds one discover entry with titles, descriptions, creation times and images in Chinese,
 * English and German, plus link, city and publish data. The getters named with _zh_cn, and
 * getCreate_time, do not return their raw field. They pass the Chinese, English and German values
 * to LanguageUtil.getZhEn and return whatever it picks, while the _en and _de getters return their
 * fields unchanged. The bean can be passed through an Android Parcel, with writeToParcel and the
 * Parcel constructor sharing one field order.
 */
package com.obnorel.client_android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obnorel.client_android.utils.LanguageUtil;

public class DiscoverBean implements Parcelable {
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the result of LanguageUtil.getZhEn over the three title values, so after
     * setTitle_zh_cn this getter may give back the English or German title instead of the value
     * just set.
     */
    public String getTitle_zh_cn() {
        return LanguageUtil.getZhEn(title_zh_cn, title_en, title_de);
    }

    public void setTitle_zh_cn(String title_zh_cn) {
        this.title_zh_cn = title_zh_cn;
    }

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public String getTitle_de() {
        return title_de;
    }

    public void setTitle_de(String title_de) {
        this.title_de = title_de;
    }

    /**
     * Same three-way choice as the title, applied to the three description fields.
     */
    public String getDescribe_zh_cn() {
        return LanguageUtil.getZhEn(describe_zh_cn, describe_en, describe_de);
    }

    public void setDescribe_zh_cn(String describe_zh_cn) {
        this.describe_zh_cn = describe_zh_cn;
    }

    public String getDescribe_en() {
        return describe_en;
    }

    public void setDescribe_en(String describe_en) {
        this.describe_en = describe_en;
    }

    public String getDescribe_de() {
        return describe_de;
    }

    public void setDescribe_de(String describe_de) {
        this.describe_de = describe_de;
    }

    /**
     * Chooses among the three creation-time fields through LanguageUtil.getZhEn, even though the
     * setter below writes only the Chinese one.
     */
    public String getCreate_time() {
        return LanguageUtil.getZhEn(create_time_zh_cn, create_time_en, create_time_de);
    }

    /**
     * Writes only create_time_zh_cn; create_time_en and create_time_de have no setter in this
     * class and are filled only by deserialization or the parcel.
     */
    public void setCreate_time(String create_time_zh_cn) {
        this.create_time_zh_cn = create_time_zh_cn;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Applies the same language choice to the three image values before returning one.
     */
    public String getImage_zh_cn() {
        return LanguageUtil.getZhEn(image_zh_cn, image_en, image_de);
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

    public String getImage_de() {
        return image_de;
    }

    public void setImage_de(String image_de) {
        this.image_de = image_de;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getPublished() {
        return published;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    private String id;
    private String title_zh_cn;
    private String title_en;
    private String title_de;
    private String describe_zh_cn;
    private String describe_en;
    private String describe_de;
    /**
     * create_time_de is declared before create_time_en, and the parcel methods follow that
     * declaration order rather than the zh, en, de order used by getCreate_time.
     */
    private String create_time_zh_cn;
    private String create_time_de;
    private String create_time_en;
    private String update_time;
    private String link;
    private String image_zh_cn;
    private String image_en;
    private String image_de;
    private String city_id;
    private String published;

    /**
     * Leaves every field null, which is the state deserialization starts from.
     */
    public DiscoverBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seventeen strings in a fixed order that the Parcel constructor reads back one for
     * one. Adding a field means adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title_zh_cn);
        dest.writeString(this.title_en);
        dest.writeString(this.title_de);
        dest.writeString(this.describe_zh_cn);
        dest.writeString(this.describe_en);
        dest.writeString(this.describe_de);
        dest.writeString(this.create_time_zh_cn);
        // German before English here, and the constructor reads them in the same order. Swapping
        // only one side would exchange the two creation times.
        dest.writeString(this.create_time_de);
        dest.writeString(this.create_time_en);
        dest.writeString(this.update_time);
        dest.writeString(this.link);
        dest.writeString(this.image_zh_cn);
        dest.writeString(this.image_en);
        dest.writeString(this.image_de);
        dest.writeString(this.city_id);
        dest.writeString(this.published);
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them and is reached through
     * CREATOR.createFromParcel.
     */
    protected DiscoverBean(Parcel in) {
        this.id = in.readString();
        this.title_zh_cn = in.readString();
        this.title_en = in.readString();
        this.title_de = in.readString();
        this.describe_zh_cn = in.readString();
        this.describe_en = in.readString();
        this.describe_de = in.readString();
        this.create_time_zh_cn = in.readString();
        this.create_time_de = in.readString();
        this.create_time_en = in.readString();
        this.update_time = in.readString();
        this.link = in.readString();
        this.image_zh_cn = in.readString();
        this.image_en = in.readString();
        this.image_de = in.readString();
        this.city_id = in.readString();
        this.published = in.readString();
    }

    /**
     * Android finds this field by name to rebuild DiscoverBean objects, so its name and modifiers
     * must stay as they are.
     */
    public static final Creator<DiscoverBean> CREATOR = new Creator<DiscoverBean>() {
        @Override
        public DiscoverBean createFromParcel(Parcel source) {
            return new DiscoverBean(source);
        }

        @Override
        public DiscoverBean[] newArray(int size) {
            return new DiscoverBean[size];
        }
    };
}
