/*
 * Wraps a list of user address entries for a response; the list stays null until setList is
 * called.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.account.bean.UserAddressData;

import java.util.ArrayList;

public class AccountAddressData {
    private ArrayList<UserAddressData> list;

    public ArrayList<UserAddressData> getList() {
        return list;
    }

    public void setList(ArrayList<UserAddressData> list) {
        this.list = list;
    }
}
