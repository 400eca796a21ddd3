/*
 * Holds a country entry with names in Chinese, German and English, a sort letter, a short code, a
 * dialing code and a continent. getName picks the display name through LanguageUtil.getZhEn after
 * filling in a missing German name.
 */
package com.obnorel.client_android.bean;

import android.text.TextUtils;

import com.obnorel.client_android.utils.LanguageUtil;

public class GroupMemberBean {
    private String name_cn;/*中文*/
    private String name_de;/*德语*/
    private String sortLetters;  //显示数据拼音的首字母
    private String name_en;/*英语名称*/

    public String getName_cn() {
        return name_cn;
    }

    public void setName_cn(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getName_de() {
        return name_de;
    }

    public void setName_de(String name_de) {
        this.name_de = name_de;
    }

    public String getName() {
        // Mutates the bean: when name_de is null or empty, it is overwritten with name_en, so
        // later getName_de calls return the English name too.
        if (TextUtils.isEmpty(name_de)){
            name_de = name_en;
        }
        // With name_cn null, name_en "Germany" and name_de empty, the candidates passed become
        // null, "Germany" and "Germany".
        return LanguageUtil.getZhEn(name_cn,name_en,name_de);
    }

    /**
     * Writes name_cn, the same field that setName_cn sets.
     */
    public void setName(String name_cn) {
        this.name_cn = name_cn;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    private String brevity_code; /*国家简码*/
    private String code; /*国家区号*/
    private String continent; /*大陆*/

    public String getBrevity_code() {
        return brevity_code;
    }

    public void setBrevity_code(String brevity_code) {
        this.brevity_code = brevity_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

}
