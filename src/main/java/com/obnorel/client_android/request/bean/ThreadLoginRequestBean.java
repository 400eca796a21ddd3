/*
 * Carries a third-party login: provider code, the provider's unique id, nickname, avatar, password
 * and unionId, filled by the full constructor or field by field.
 */
package com.obnorel.client_android.request.bean;

public class ThreadLoginRequestBean {
    public int login_type;//, 1.是facebook，2.是微信，3.是谷歌
    public String open_id;//str 第三方的openid 也就是第三方给的唯一标识
    public String nickname;//	str	昵称
    public String head_portrait;//		头像
    public String password;//	str	密码
    public String unionId;

    public ThreadLoginRequestBean(int login_type, String open_id, String nickname, String head_portrait, String password, String unionId) {
        this.login_type = login_type;
        this.open_id = open_id;
        this.nickname = nickname;
        this.head_portrait = head_portrait;
        this.password = password;
        this.unionId = unionId;
    }

    /**
     * Leaves login_type at 0, which matches none of the listed providers, and every string null.
     */
    public ThreadLoginRequestBean() {

    }
}
