/*
 * Holds a preference group: a title in zh_cn, en and de forms, plus a list of preference options.
 * Each option has a numeric type, names and a checked flag. The zh_cn getters pass all three forms
 * to LanguageUtil.getZhEn, so their output depends on that helper rather than on the zh_cn field
 * alone.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.ArrayList;

public class OrderPreferenceData {
    private String title_en;
    private String title_zh_cn;
    /**
     * Has no accessor of its own; it is read only as the third argument to LanguageUtil.getZhEn.
     */
    private String title_de;

    public String getTitle_en() {
        return title_en;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public String getTitle_zh_cn() {
        return LanguageUtil.getZhEn(title_zh_cn, title_en, title_de);
    }

    public void setTitle_zh_cn(String title_zh_cn) {
        this.title_zh_cn = title_zh_cn;
    }

    /**
     * Null until set; getList returns this same reference, not a copy.
     */
    private ArrayList<OrderPreferenceBean> list;

    public ArrayList<OrderPreferenceBean> getList() {
        return list;
    }

    public void setList(ArrayList<OrderPreferenceBean> list) {
        this.list = list;
    }


    /**
     * Static nested, so options can be created without an enclosing OrderPreferenceData.
     */
    public static class OrderPreferenceBean{
        private int preference_type;
        private String name_en;
        private String name_zh_cn;
        private String name_de;
        /**
         * Kept as an int rather than a boolean; this class assigns no meaning to particular
         * values.
         */
        private int checked;

        public int getPreference_type() {
            return preference_type;
        }

        public void setPreference_type(int preference_type) {
            this.preference_type = preference_type;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_zh_cn() {
            return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
