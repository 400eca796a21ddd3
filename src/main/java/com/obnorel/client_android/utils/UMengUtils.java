package com.obnorel.client_android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

/**
 * Mob  友盟 统计
 */
public class UMengUtils {


    /***
     * call this method when one event occurred
     * @param context
     * @param event
     */
    public void MobEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 在onResume（）方法中只需调用
     * 需要页面的统计放入PageStart
     * @param context
     * @param activity
     */
    public void MobResumeScreen(Context context, String activity) {
        if (!TextUtils.isEmpty(activity)) {
            MobclickAgent.onPageStart(activity); //页面名称
        }
        // The session call always runs, so screens without a page name still count. A named page
        // must end with the same name.
        MobclickAgent.onResume(context);
    }

    /** 在onPause（）方法中只需调用
     * 有页面名称时调用PageEnd
     */
    public void MobPauseScreen(Context context, String activity) {
        if (!TextUtils.isEmpty(activity)) {
            // Must use the same name passed to onPageStart.
            MobclickAgent.onPageEnd(activity);
        }
        MobclickAgent.onPause(context);
    }

}
