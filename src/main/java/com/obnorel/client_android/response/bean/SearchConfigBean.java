/*
 * Provides search options as two lists: filter entries and sort entries. Each entry carries an id,
 * names in Chinese, English and German, and a mutable checked flag, so the current filter and sort
 * choices are held in the bean instances themselves. The getters return the stored lists, so a
 * flag set through setChecked on an element is seen by every holder of that list.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class SearchConfigBean {
    /**
     * Both lists start null and have no setters here, so any consumer must handle a missing list.
     */
    private List<FiltrateBean> filtrate;
    private List<SortBean> sort;

    public List<FiltrateBean> getFiltrate() {
        return filtrate;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public static class FiltrateBean {
        /**
         * Starts false; only setChecked changes it, and nothing in this class limits how many
         * entries are checked at once.
         */
        private boolean checked;
        private String id;
        private String name_zh_cn;
        private String name_en;
        private String name_de;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_de() {
            return name_de;
        }
    }

    /**
     * Same shape as FiltrateBean with the fields in a different order; neither type refers to the
     * other, so a checked sort entry and a checked filter entry are tracked independently.
     */
    public static class SortBean {
        /**
         * Starts false; this class does not clear other entries when one is set, so keeping a
         * single active sort is up to the caller.
         */
        private boolean checked;
        private String name_zh_cn;
        private String name_en;
        private String name_de;
        private String id;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public String getName_de() {
            return name_de;
        }

        public String getId() {
            return id;
        }
    }
}
