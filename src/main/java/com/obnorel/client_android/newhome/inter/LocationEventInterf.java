/*
 * Declares three void callbacks: one receives an AddressEvent, one takes no argument, one takes an
 * Android Context.
 */
package com.obnorel.client_android.newhome.inter;

import android.content.Context;

import com.obnorel.client_android.event.bus.pojo.AddressEvent;

public interface LocationEventInterf {
    public  void  addressEvent(AddressEvent addressEvent);
    public  void getNoLocationData();
    public  void  baiduLocation(Context context);
}
