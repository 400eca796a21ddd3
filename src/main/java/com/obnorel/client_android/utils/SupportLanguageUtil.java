/*
 * Maps language codes to the supported locales, English and Simplified Chinese. Any other code
 * falls back to the system's first preferred locale.
 */
package com.obnorel.client_android.utils;

import android.os.Build;
import android.os.LocaleList;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 支持国际化的语言
 */
public class SupportLanguageUtil {

    // 初始化存储支持的语言
    private static Map<String, Locale> mSupportLanguages;

    static {
        // Filled by the initializer block of an anonymous HashMap subclass. Keys are bare language
        // codes such as "en", so region-qualified tags like "zh-CN" are not found.
        mSupportLanguages = new HashMap<String, Locale>(7) {
            {
                put("en", Locale.ENGLISH);
                put("zh", Locale.SIMPLIFIED_CHINESE);
            }
        };
    }

    /**
     * 是否支持该语言
     *
     * @param systemLanguage 系统语言
     */
    public static boolean isSupportLanguage(String systemLanguage) {
        return mSupportLanguages.containsKey(systemLanguage);
    }

    /**
     * 获取支持的语言
     *
     * @param systemLanguage 系统语言
     */
    public static Locale getSupportLanguage(String systemLanguage) {
        if (isSupportLanguage(systemLanguage)) {
            return mSupportLanguages.get(systemLanguage);
        } else {
            // The fallback locale is not checked against the map, so it can be a language that is
            // not listed here.
            return getSystemPreferredLanguage();
        }
    }

    /**
     * 获取系统首选语言
     *
     * @return Locale language
     */
    public static Locale getSystemPreferredLanguage() {
        Locale locale;
        // From API 24, the first entry of the default LocaleList is used; earlier versions use
        // Locale.getDefault().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }
}
