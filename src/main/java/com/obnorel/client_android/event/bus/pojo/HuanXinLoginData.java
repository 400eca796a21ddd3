/*
 * Event bundling an orderId string with a Context, both null until assigned.
 */
package com.obnorel.client_android.event.bus.pojo;

import android.content.Context;

public class HuanXinLoginData {
    public String orderId;
    public Context mContext;
}
