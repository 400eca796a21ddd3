/*
 * Holds a user's profile: name, birthday parts, contact data, balance, an about text and a set of
 * linked open ids. Java serialization of the outer object also writes the nested about and open_id
 * objects. Both nested classes therefore implement Serializable too, since either one missing it
 * would make serialization throw NotSerializableException. There are no setters, so only
 * reflection, as a JSON deserializer uses, can fill the fields.
 */
package com.obnorel.client_android.response.bean;

import java.io.Serializable;

public class AccountPersonalCenter implements Serializable {
    private String nickname;
    private String birthday_year;
    private String birthday_date;
    /**
     * gender, is_code and is_exist_pwd are ints that Java leaves at 0 when nothing sets them. A
     * missing value therefore looks the same as an explicit 0.
     */
    private int gender;
    private String country;
    /**
     * Balance is a string, so callers must parse it before any arithmetic.
     */
    private String balance;
    private String mobile;
    private String country_code;
    private AboutEntity about;
    private int is_code;
    private String head_portrait;
    private Open_idEntity open_id;
    private String email;
    private int is_exist_pwd;

    public String getNickname() {
        return nickname;
    }

    public String getBirthday_year() {
        return birthday_year;
    }

    public String getBirthday_date() {
        return birthday_date;
    }

    public int getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public String getBalance() {
        return balance;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountry_code() {
        return country_code;
    }

    public AboutEntity getAbout() {
        return about;
    }

    public int getIs_code() {
        return is_code;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public Open_idEntity getOpen_id() {
        return open_id;
    }

    public String getEmail() {
        return email;
    }

    public int getIs_exist_pwd() {
        return is_exist_pwd;
    }

    public static class AboutEntity implements Serializable {
        private String content_zh_cn;

        public String getContent_zh_cn() {
            return content_zh_cn;
        }
    }

    public static class Open_idEntity implements Serializable {
        private String qq_open_id;
        private String wx_open_id;
        private String fb_open_id;

        public String getQq_open_id() {
            return qq_open_id;
        }

        public String getWx_open_id() {
            return wx_open_id;
        }

        public String getFb_open_id() {
            return fb_open_id;
        }
    }
}
