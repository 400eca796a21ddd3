/*
 * Shared static state for the new home screen: a name plus a normal and a checked URL for each of
 * five main tabs, all starting as null, and two flags.
 */
package com.obnorel.client_android.newhome.constants;

public class Contants {

    public static String main_tab_name_1;
    public static String main_tab_url_nomal1;
    public static String main_tab_url_check1;

    public static String main_tab_name_2;
    public static String main_tab_url_nomal2;
    public static String main_tab_url_check2;

    public static String main_tab_name_3;
    public static String main_tab_url_nomal3;
    public static String main_tab_url_check3;

    public static String main_tab_name_4;
    public static String main_tab_url_nomal4;
    public static String main_tab_url_check4;

    public static String main_tab_name_5;
    public static String main_tab_url_nomal5;
    public static String main_tab_url_check5;

    /**
     * Being static, hasNewTab (starts false) and isFirstOpen (starts true) keep their values for
     * the whole process, not per screen.
     */
    public static boolean hasNewTab=false;
    public static boolean isFirstOpen=true;

}
