/*
 * Wraps RxPermissions so a request is only made once at least two days (172,800,000 ms) have
 * passed since lastTime. Before that, both methods return null instead of an Observable, and
 * callers have to check for it. Example: a lastTime of one day ago gives null, and a lastTime of 0
 * always requests.
 */
package com.obnorel.client_android.main;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public class MyRxPermissions extends RxPermissions {
    public MyRxPermissions(Activity activity) {
        super(activity);
    }

    public Observable<Boolean> request(long lastTime, String... permissions) {
        if (System.currentTimeMillis() - lastTime >= 2 * 24 * 60 * 60 * 1000L) {
            // 在两天之后申请权限
            return super.request(permissions);
        }
        return null;
    }


    public Observable<Permission> request_each(long lastTime, String... permissions) {
        if (System.currentTimeMillis() - lastTime >= 2 * 24 * 60 * 60 * 1000L) {
            // 在两天之后申请权限
            return super.requestEach(permissions);
        }
        return null;
    }
}
