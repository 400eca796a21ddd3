/*
 * Carries three public string fields, key, sig and ip, with no logic.
 */
package com.obnorel.client_android.mvp.presenter;

public class IPrequestBean {

    public String key;
    public String sig;
    public String ip;
}
