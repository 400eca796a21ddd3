/*
 * Carries one selection flag, which stays false until setCheck changes it.
 */
package com.obnorel.client_android.bean;

public class ChooseMoneyBean {
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
