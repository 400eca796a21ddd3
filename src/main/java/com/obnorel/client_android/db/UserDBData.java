/*
 * LitePal row holding a user's uid, token, contact and profile fields, and a location as lat and
 * lng strings.
 */
package com.obnorel.client_android.db;

import org.litepal.crud.DataSupport;

public class UserDBData extends DataSupport {
    public int is_code;
    public String uid;
    public String token;
    public String mobile; // 手机号码
    public int gender;
    public String email;//邮箱
    public String head_portrait;
    public String nickname;
    public String lat;
    public String lng;
    public String birthday;
    public String is_code_remark;
}
