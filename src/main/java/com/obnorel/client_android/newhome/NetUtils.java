/*
 * Lazily created singleton whose doNetWork takes a context and has an empty body.
 */
package com.obnorel.client_android.newhome;

import android.content.Context;

public class NetUtils {

    private static NetUtils netUtils;
    private NetUtils(){}
    public static NetUtils getInstance(){
        if (netUtils == null) {
            netUtils = new NetUtils();
        }

        return netUtils;
    }
    public void doNetWork(Context context){
    }
}
