/*
 * Describes one configuration group with Chinese and English names and a list of child options.
 * Each child keeps a checked flag that callers toggle, so a selection is held in the child bean
 * instances themselves.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class OtherConfigBean {
    /**
     * getChild returns this same list, so a flag set on an element through setChecked is seen by
     * every holder of the list.
     */
    private List<ChildBean> child;
    private String name_zh_cn;
    private String name_en;

    public List<ChildBean> getChild() {
        return child;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getName_en() {
        return name_en;
    }

    public static class ChildBean {
        /**
         * The only mutable state here; it starts false and changes only through setChecked.
         */
        private boolean checked;
        private String id;
        private String name_zh_cn;
        private String name_en;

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
    }
}
