package com.obnorel.client_android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    /** Screens of the register/login flow, finished together once it is done. */
    public static final List<Activity> ACTIVITIES = new ArrayList<>();

    /** The invite-and-share page per language. */
    public static final String SHARE_URL_ZH = Urls.H5_BASE + "share?lang=zh_cn";
    public static final String SHARE_URL_EN = Urls.H5_BASE + "share?lang=en";
    public static final String SHARE_URL_DE = Urls.H5_BASE + "share?lang=de";
}
