/*
 * Holds a default-city record with the same fields and accessor behaviour as GetCityListData:
 * three-language names, coordinates as Strings, a world_code and an is_china flag. getIs_china and
 * getName_zh_cn derive their results instead of returning the stored field.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class GetDefaultCity {

    private String id;
    private String name_en;
    private String name_de;
    private String name_zh_cn;
    private String latitude;
    private String world_code;
    private String longitude;
    private String is_china;

    @Override
    public String toString() {
        return "GetCityListData{" +
                "id='" + id + '\'' +
                ", name_en='" + name_en + '\'' +
                ", name_de='" + name_de + '\'' +
                ", name_zh_cn='" + name_zh_cn + '\'' +
                ", latitude='" + latitude + '\'' +
                ", world_code='" + world_code + '\'' +
                ", longitude='" + longitude + '\'' +
                ", is_china='" + is_china + '\'' +
                '}';
    }

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getWorld_code() {
        return world_code;
    }

    public void setWorld_code(String world_code) {
        this.world_code = world_code;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * When world_code equals "0086", this returns "1" no matter what is_china holds. For example,
     * is_china "0" still yields "1". For any other or null world_code, the stored is_china comes
     * back unchanged, possibly null.
     */
    public String getIs_china() {
        if ("0086".equals(world_code)) {
            return "1";
        } else {
            return is_china;
        }
    }

    /**
     * The stored flag is only visible through getIs_china when world_code is not "0086".
     */
    public void setIs_china(String is_china) {
        this.is_china = is_china;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    /**
     * Delegates to LanguageUtil.getZhEn with the zh_cn, en and de names in that order. The raw
     * name_zh_cn is visible only through toString.
     */
    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }
}
