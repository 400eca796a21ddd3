/*
 * Read-only thanks-list entry returned by ideas_list, with no setters or constructor, so values
 * arrive only by reflection.
 */
package com.obnorel.client_android.account.bean;

public class ThanksIdeaBean {
    private String created_at;
    private String user_name;
    private String mobile;

    public String getCreated_at() {
        return created_at;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile() {
        return mobile;
    }
}
