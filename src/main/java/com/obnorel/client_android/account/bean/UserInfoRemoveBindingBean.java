/*
 * Holds a user's bound identities: e-mail, mobile and, in the nested Open_Id, three open ids (wx,
 * qq, fb), each with a getter and setter.
 */
package com.obnorel.client_android.account.bean;

public class UserInfoRemoveBindingBean {
    /**
     * Starts null and stays so until set or filled, so callers must check it before reading the
     * nested ids.
     */
    private Open_Id open_id;
    private String email;
    private String mobile;

    public Open_Id getOpen_id() {
        return open_id;
    }

    public void setOpen_id(Open_Id open_id) {
        this.open_id = open_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Static, so it can be created without an outer instance, which setters and reflection-based
     * parsers both need.
     */
    public static class Open_Id {
        private String wx_open_id;
        private String qq_open_id;
        private String fb_open_id;

        public String getWx_open_id() {
            return wx_open_id;
        }

        public void setWx_open_id(String wx_open_id) {
            this.wx_open_id = wx_open_id;
        }

        public String getQq_open_id() {
            return qq_open_id;
        }

        public void setQq_open_id(String qq_open_id) {
            this.qq_open_id = qq_open_id;
        }

        public String getFb_open_id() {
            return fb_open_id;
        }

        public void setFb_open_id(String fb_open_id) {
            this.fb_open_id = fb_open_id;
        }
    }
}
