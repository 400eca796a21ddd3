/*
 * Groups a user, a config, a list of BeansSendDTO items and a title into one read-only bean. The
 * title and each item's name are read only through LanguageUtil.getZhEn, which receives the zh_cn,
 * en and de variants in that order.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class MyShidouBean {
    private String wechat;
    private String rule;
    private UserDTO user;
    private List<BeansSendDTO> beans_send;
    private ConfigDTO config;
    private String title_zh_cn;
    private String title_en;
    private String title_de;

    public String getWechat() {
        return wechat;
    }

    public String getRule() {
        return rule;
    }

    public UserDTO getUser() {
        return user;
    }

    public List<BeansSendDTO> getBeans_send() {
        return beans_send;
    }

    public ConfigDTO getConfig() {
        return config;
    }

    /**
     * The three title variants have no getters, so this method is the only way to read the title.
     */
    public String getTitleByLanguage() {
        return LanguageUtil.getZhEn(title_zh_cn, title_en, title_de);
    }

    /**
     * Numeric-looking values such as send_number and need_beans stay strings, so arithmetic on
     * them needs parsing first.
     */
    public static class BeansSendDTO {
        private String type;
        private String is_enchange_money;
        private String image;
        private String send_number;
        private String need_beans;
        private String id;
        private String name_zh_cn;
        private String name_en;
        private String name_de;

        public String getType() {
            return type;
        }

        public String getIs_enchange_money() {
            return is_enchange_money;
        }

        public String getImage() {
            return image;
        }

        public String getSend_number() {
            return send_number;
        }

        public String getNeed_beans() {
            return need_beans;
        }

        public String getId() {
            return id;
        }

        /**
         * Same argument order as the title lookup: zh_cn, then en, then de.
         */
        public String getNameByLanguage() {
            return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
        }
    }

    /**
     * beans and price are both strings here as well.
     */
    public static class ConfigDTO {
        private String beans;
        private String price;

        public String getBeans() {
            return beans;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * Declares only beans, also kept as a string.
     */
    public static class UserDTO {
        private String beans;

        public String getBeans() {
            return beans;
        }
    }
}
