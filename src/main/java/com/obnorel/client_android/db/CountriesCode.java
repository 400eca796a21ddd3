/*
 * Wraps a list of GroupMemberBean items in one field with a plain getter and setter.
 */
package com.obnorel.client_android.db;

import com.obnorel.client_android.bean.GroupMemberBean;

import java.util.List;

public class CountriesCode {
    private List<GroupMemberBean> list;

    public List<GroupMemberBean> getList() {
        return list;
    }

    public void setList(List<GroupMemberBean> list) {
        this.list = list;
    }
}
