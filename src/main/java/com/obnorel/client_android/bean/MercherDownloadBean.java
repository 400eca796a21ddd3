/*
 * Stores apk names, update time, descriptions in two variants, url, size, version and a googleup
 * String. Only getVersion has logic, and it may replace the stored version with one from
 * MyApplication.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.MyApplication;

/**
 * 商家APP版本更新实体类
 */

public class MercherDownloadBean {

    private String apk_name_en;
    private String apk_name;
    private String update_time;
    private String update_description;
    private String update_description_en;
    private String url;
    private String version;

    public String getGoogleup() {
        return googleup;
    }

    public void setGoogleup(String googleup) {
        this.googleup = googleup;
    }

    /**
     * Starts as "0", so getVersion returns the stored version until googleup is set to "1".
     */
    private String googleup = "0";

    // Google builds with googleup "1" report the installed version name
    public String getVersion() {
        // "1".equals(googleup) is false for null instead of throwing, and && short-circuits, so
        // getVersionName runs only when getIsGoogle() is true and googleup is "1"; with the
        // default "0", version is returned whatever getIsGoogle() gives.
        if (MyApplication.getIsGoogle()&&"1".equals(googleup)){
            return  MyApplication.getVersionName(MyApplication.mContext);
        }else {
            return version;
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private String size;

    public String getApk_name() {
        return apk_name;
    }

    public void setApk_name(String apk_name) {
        this.apk_name = apk_name;
    }

    public String getApk_name_en() {
        return apk_name_en;
    }

    public void setApk_name_en(String apk_name_en) {
        this.apk_name_en = apk_name_en;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_description() {
        return update_description;
    }

    public void setUpdate_description(String update_description) {
        this.update_description = update_description;
    }

    public String getUpdate_description_en() {
        return update_description_en;
    }

    public void setUpdate_description_en(String update_description_en) {
        this.update_description_en = update_description_en;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
