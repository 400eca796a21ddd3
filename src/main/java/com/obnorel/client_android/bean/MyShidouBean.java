package com.obnorel.client_android.bean;

import java.util.List;

public class MyShidouBean {
    private String titleByLanguage;
    private String wechat;
    private String rule;
    private UserDTO user;
    private List<BeansSendDTO> beans_send;
    private ConfigDTO config;

    public String getTitleByLanguage() {
        return titleByLanguage;
    }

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

    public static class BeansSendDTO {
        private String nameByLanguage;
        private String type;
        private String is_enchange_money;
        private String image;
        private String send_number;
        private String need_beans;
        private String id;

        public String getNameByLanguage() {
            return nameByLanguage;
        }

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
    }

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

    public static class UserDTO {
        private String beans;

        public String getBeans() {
            return beans;
        }
    }
}
