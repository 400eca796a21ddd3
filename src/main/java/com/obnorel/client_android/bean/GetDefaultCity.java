/*
 * Holds a city record with an id, names in three languages, latitude and longitude as strings, a
 * world code and a China flag. Most accessors are plain. getName_zh_cn passes the names through
 * LanguageUtil.getZhEn, and getIs_china derives its answer from world_code before falling back to
 * the stored flag.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class GetDefaultCity{
    private String id;
    private String name_en;
    private String name_de;//德国名字
    private String name_zh_cn;
    private String latitude;//城市经纬度
    private String world_code;//地区号

    @Override
    public String toString() {
        // Prints the stored fields directly, so the is_china shown here may differ from what
        // getIs_china returns.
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

    private String longitude;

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

    public String getIs_china() {
        // A world code of "0086" overrides the stored flag: with world_code "0086" and is_china
        // "0", this returns "1". Any other code returns is_china unchanged, which may be null.
        if ("0086".equals(world_code)) {
            return "1";
        }
        return is_china;
    }

    public void setIs_china(String is_china) {
        this.is_china = is_china;
    }

    private String is_china;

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

    public String getName_zh_cn() {
        return LanguageUtil.getZhEn(name_zh_cn, name_en,name_de);
    }

    public void setName_zh_cn(String name_zh_cn) {
        this.name_zh_cn = name_zh_cn;
    }


}
