/*
 * Holds language-specific backgrounds, a url, a list of BeansSendDTO items and a DescDTO, all
 * through getters only.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class InviteSendBean {
    private String background_zh_cn;
    private String background_en;
    private String url;
    private List<BeansSendDTO> beans_send;
    private DescDTO desc;

    public String getBackground_zh_cn() {
        return background_zh_cn;
    }

    public String getBackground_en() {
        return background_en;
    }

    public String getUrl() {
        return url;
    }

    public List<BeansSendDTO> getBeans_send() {
        return beans_send;
    }

    public DescDTO getDesc() {
        return desc;
    }

    /**
     * Each item keeps need_beans as a string, so a numeric comparison needs a parse first.
     */
    public static class BeansSendDTO {
        private String image;
        private String type;
        private String name;
        /**
         * type and need_beans are plain text, so matching on them means comparing exact strings.
         */
        private String need_beans;

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getNeed_beans() {
            return need_beans;
        }
    }

    /**
     * Declares only desc3, which is the only description text this class can hold.
     */
    public static class DescDTO {
        private String desc3;

        public String getDesc3() {
            return desc3;
        }
    }
}
