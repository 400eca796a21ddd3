/*
 * One invited-user record of seven strings, including two phone fields and two bean counts,
 * readable but never set by code.
 */
package com.obnorel.client_android.bean;

public class InviteUser {
    private String invite_mobile;
    /**
     * beans and order_beans are strings, so any sum or comparison needs them parsed first.
     */
    private String beans;
    private String order_beans;
    private String nickname;
    private String mobile;
    private String invite_people;
    private String id;

    public String getInvite_mobile() {
        return invite_mobile;
    }

    public String getBeans() {
        return beans;
    }

    public String getOrder_beans() {
        return order_beans;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInvite_people() {
        return invite_people;
    }

    public String getId() {
        return id;
    }
}
