/*
 * Stores the user's language choice in the base preferences file and turns it into a Locale. That
 * Locale is applied either to a new context or to the application's resources in place.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user picked: 0 the system's, 1 Chinese, 2 English, 3 German.
 */
public class LocalManageUtil {
    private static final String KEY = "language_select";

    public static void saveSelectLanguage(Context context, int select) {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, KEY, select);
        // This must follow the put, because setApplicationLanguage reads the choice back; apply()
        // updates the in-memory preferences at once.
        setApplicationLanguage(context);
    }

    public static Locale getSetLanguageLocale() {
        switch ((Integer) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, KEY, 0)) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.ENGLISH;
            case 3:
                return Locale.GERMAN;
            default:
                // 0 and any unknown value fall back to the system's preferred language.
                return SupportLanguageUtil.getSystemPreferredLanguage();
        }
    }

    /** A context whose resources use the chosen language. */
    public static Context setLocal(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getSetLanguageLocale());
        // The passed context is left unchanged; only a copy of its configuration gets the locale.
        return context.createConfigurationContext(configuration);
    }

    /** The application's own resources (toasts and texts read through it) use the chosen language too. */
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getSetLanguageLocale());
        // Edits the application's live configuration and pushes it back, so later reads of its
        // resources use the chosen locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
