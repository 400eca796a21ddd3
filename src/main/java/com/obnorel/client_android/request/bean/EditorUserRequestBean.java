/*
 * Holds public profile fields. The birthday parts are strings, and gender is an int that defaults
 * to 0.
 */
package com.obnorel.client_android.request.bean;

public class EditorUserRequestBean {

    public String country;
    public String nickname;
    public String birthday_year;
    public String birthday_date;
    public String head_portrait;
    public int gender;
}
