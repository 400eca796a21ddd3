/*
 * Wraps one list of InviteUser records, readable but not settable.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class InviteHistoryUser {
    private List<InviteUser> users;

    public List<InviteUser> getUsers() {
        return users;
    }
}
