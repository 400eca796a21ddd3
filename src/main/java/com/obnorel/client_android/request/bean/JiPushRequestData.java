/*
 * Carries one public jpid string, which is null until assigned.
 */
package com.obnorel.client_android.request.bean;

public class JiPushRequestData {

    public String jpid;
}
