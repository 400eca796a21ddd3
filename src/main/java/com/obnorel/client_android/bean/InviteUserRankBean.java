/*
 * Same shape as InviteHistoryUser: one read-only list of InviteUser.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class InviteUserRankBean {
    private List<InviteUser> users;

    public List<InviteUser> getUsers() {
        return users;
    }
}
