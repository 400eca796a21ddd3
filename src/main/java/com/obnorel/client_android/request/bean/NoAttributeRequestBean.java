/*
 * Declares no fields, only an explicit public no-argument constructor.
 */
package com.obnorel.client_android.request.bean;

public class NoAttributeRequestBean {

    public NoAttributeRequestBean() {
    }


}
