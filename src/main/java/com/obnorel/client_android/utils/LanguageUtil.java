/*
 * Maps the language chosen through LocalManageUtil to a number, and uses that number to pick one
 * of two or three given strings.
 */
package com.obnorel.client_android.utils;

/**
 * Picks the text for the app's language.
 */
public class LanguageUtil {

    /** 0 Chinese, 1 English, 2 German. */
    public static int languageType() {
        String language = LocalManageUtil.getSetLanguageLocale().getLanguage();
        if ("zh".equals(language)) {
            return 0;
        }
        // Any language other than Chinese or German counts as English, so "fr" gives 1.
        return "de".equals(language) ? 2 : 1;
    }

    public static boolean isChina() {
        return languageType() == 0;
    }

    /**
     * With only two strings, German gets the English one.
     */
    public static String getZhEn(String zh, String en) {
        return isChina() ? zh : en;
    }

    public static String getZhEn(String zh, String en, String de) {
        switch (languageType()) {
            case 0:
                return zh;
            case 2:
                return de;
            default:
                return en;
        }
    }
}
