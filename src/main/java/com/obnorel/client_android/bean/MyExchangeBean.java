/*
 * Holds a wechat string and a list of ListDTO records; each record exposes its name only through
 * getNameByLanguage, which passes the three name variants to LanguageUtil.getZhEn.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class MyExchangeBean {
    private String wechat;
    private List<ListDTO> list;

    public String getWechat() {
        return wechat;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Four fields, created_at, agree_reason, address_id and status, have setters, so code can
     * change them on an existing record; the rest have getters only.
     */
    public static class ListDTO {
        private String id;
        private String created_at;
        private String agree_reason;
        private String address_id;
        private String status;
        private String exchange_type;
        /**
         * is_enchange_money and exchange_type are strings, so any test on them compares text
         * rather than numbers or booleans.
         */
        private String is_enchange_money;
        private String image;
        private String name_zh_cn;
        private String name_en;
        private String name_de;

        public String getId() {
            return id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getAgree_reason() {
            return agree_reason;
        }

        public void setAgree_reason(String agree_reason) {
            this.agree_reason = agree_reason;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getExchange_type() {
            return exchange_type;
        }

        public String getIs_enchange_money() {
            return is_enchange_money;
        }

        public String getImage() {
            return image;
        }

        /**
         * Passes name_zh_cn, name_en and name_de in that order; LanguageUtil.getZhEn decides which
         * one is returned, and the raw names have no getters of their own.
         */
        public String getNameByLanguage() {
            return LanguageUtil.getZhEn(name_zh_cn, name_en, name_de);
        }
    }
}
