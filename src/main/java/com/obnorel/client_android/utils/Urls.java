/*
 * Holds the debug flag and the base server addresses. The static block runs once on first use of
 * the class, turning debug logging off and copying debug's default false into MyApplication.
 */
package com.obnorel.client_android.utils;

import com.obnorel.client_android.MyApplication;

public final class Urls {
    public static boolean debug;

    static {
        MyApplication.debug_log = false;
        MyApplication.is_debug = debug;
    }

    public static String BASE_CHINA = "https://api.shop.example/";
    public static String BASE_DE = "https://ger.shop.example/";
    public static String BASE_FI = "https://fi.shop.example";

    public static String H5_BASE = "https://h5.shop.example/";


}
