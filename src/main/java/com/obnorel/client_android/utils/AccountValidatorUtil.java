/*
 * E-mail and phone checks by regular expression; a phone number means 6 to 15 digits, optionally
 * after one leading plus.
 */
package com.obnorel.client_android.utils;

import java.util.regex.Pattern;

public class AccountValidatorUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern MOBILE = Pattern.compile("^\\+?\\d{6,15}$");

    public static boolean isEmail(String email) {
        return EMAIL.matcher(email).matches();
    }

    public static boolean isMobile(String mobile) {
        return MOBILE.matcher(mobile).matches();
    }
}
