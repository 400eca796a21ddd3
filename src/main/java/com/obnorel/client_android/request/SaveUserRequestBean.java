/*
 * Carries a single int type, which only the constructor sets.
 */
package com.obnorel.client_android.request;

public class SaveUserRequestBean {

    public SaveUserRequestBean(int type) {
        this.type = type;
    }

    /**
     * type : 1
     */

    private int type;

}
