/*
 * Holds a list of tag entries, each with a weight, an image status, checked and unchecked image
 * references, and a name in three languages, all kept as strings.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class TagControlResponseBean {
    private List<TagDTO> tag;

    public List<TagDTO> getTag() {
        return tag;
    }

    /**
     * Every field is read-only; weight and img_status are strings, so any numeric use needs
     * parsing by the caller.
     */
    public static class TagDTO {
        private String weight;
        private String img_status;
        private String unchecked_img;
        private String checked_img;
        private String name_zh_cn;
        private String name_en;
        private String name_de;

        public String getWeight() {
            return weight;
        }

        public String getImg_status() {
            return img_status;
        }

        public String getUnchecked_img() {
            return unchecked_img;
        }

        public String getChecked_img() {
            return checked_img;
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
}
