/*
 * Holds one int existence flag, which reads 0 until set.
 */
package com.obnorel.client_android.response.bean;

public class LoginIsExistAccountData {

    private int is_exist;

    public int getIs_exist() {
        return is_exist;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }
}
