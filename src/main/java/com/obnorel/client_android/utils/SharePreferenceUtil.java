/*
 * A thin layer over SharedPreferences in which each enum constant names a private preferences
 * file. The generic put and get dispatch on the value's runtime type. The named helpers below fix
 * the key and type in BASE_FILE, so a save and its matching get must agree on both. The date and
 * presence helpers let callers show dialogs once, once a day or every time.
 */
package com.obnorel.client_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obnorel.client_android.MyApplication;

import java.util.Map;

/**
 * The app's saved settings. Each save/get pair below uses one key of BASE_FILE.
 */
public class SharePreferenceUtil {

    /**
     * Each constant's name() is the file name, so renaming a constant points it at a different
     * file.
     */
    public enum SPFILENAME {
        BASE_FILE, SORTPOP_FILE
    }

    /**
     * Android keeps one instance per file name, so looking up the file on every call is cheap.
     */
    private static SharedPreferences sp(SPFILENAME file) {
        return MyApplication.mContext.getSharedPreferences(file.name(), Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean or Long. */
    public static void put(SPFILENAME file, String key, Object value) {
        // value must be non-null and one of the four types, because anything else is cast to Long.
        SharedPreferences.Editor editor = sp(file).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putLong(key, (Long) value);
        }
        // apply() writes to disk in the background, but a get right afterwards already sees the
        // value.
        editor.apply();
    }

    /**
     * The stored value, read as the type of defaultValue (String, Integer, Boolean or Long); a
     * value stored as another type is returned as it is.
     */
    public static Object get(SPFILENAME file, String key, Object defaultValue) {
        SharedPreferences sp = sp(file);
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            }
            // Reached for any other default, which must therefore be a Long.
            return sp.getLong(key, (Long) defaultValue);
        } catch (ClassCastException e) {
            // A key stored under another type makes the typed getter throw, so the raw stored
            // object is returned instead, for example a String where an Integer was asked for.
            return sp.getAll().get(key);
        }
    }

    public static boolean contains(SPFILENAME file, String key) {
        return sp(file).contains(key);
    }

    public static void remove(SPFILENAME file, String key) {
        sp(file).edit().remove(key).apply();
    }

    public static Map<String, ?> getAll(SPFILENAME file) {
        return sp(file).getAll();
    }

    private static String getString(String key) {
        // Returns the empty default for a key that was never saved.
        return (String) get(SPFILENAME.BASE_FILE, key, "");
    }

    private static void putString(String key, String value) {
        put(SPFILENAME.BASE_FILE, key, value);
    }

    /** The last chosen or located position. */
    public static void saveLatAndLong(String lat, String lng) {
        putString("latitude", lat);
        putString("longitude", lng);
    }

    public static String getLat() {
        return getString("latitude");
    }

    public static String getLong() {
        return getString("longitude");
    }

    /** The position the lists and requests are for. */
    public static void saveNowLatAndLong(String lat, String lng) {
        // These keys are separate from saveLatAndLong's, so the two positions can differ.
        putString("now_latitude", lat);
        putString("now_longitude", lng);
    }

    public static String getNowLat() {
        return getString("now_latitude");
    }

    public static String getNowLong() {
        return getString("now_longitude");
    }

    public static void saveAddressName(String name) {
        putString("address_name", name);
    }

    public static String getAddressName() {
        return getString("address_name");
    }

    public static void saveProvince(String province) {
        putString("province", province);
    }

    public static String getProvince() {
        return getString("province");
    }

    public static void saveCountry(String country) {
        putString("country", country);
    }

    public static String getCountry() {
        return getString("country");
    }

    public static void saveCityType(String type) {
        putString("city_type", type);
    }

    public static String getCityType() {
        return getString("city_type");
    }

    public static void saveAddressContact(String contact) {
        putString("address_contact", contact);
    }

    public static String getAddressContact() {
        return getString("address_contact");
    }

    public static void saveAddressPhone(String phone) {
        putString("address_phone", phone);
    }

    public static String getAddressPhone() {
        return getString("address_phone");
    }

    public static void saveAddressType(String type) {
        putString("address_is", type);
    }

    public static String getAddressType() {
        return getString("address_is");
    }

    public static void saveInvoiceEmail(String email) {
        putString("invoice_email", email);
    }

    public static String getInvoiceEmail() {
        return getString("invoice_email");
    }

    public static void saveLanguage(String language) {
        putString("language", language);
    }

    /** 1 compact card, 2 full card (the default). */
    public static void saveHomeChangeType(int type) {
        // Stored as an Integer so the Integer cast in getHomeChangeType holds.
        put(SPFILENAME.BASE_FILE, "home_change_type", type);
    }

    public static int getHomeChangeType() {
        // Returns 2 when nothing was saved.
        return (Integer) get(SPFILENAME.BASE_FILE, "home_change_type", 2);
    }

    /** Dates ("yyyy-MM-dd") on which a once-a-day dialog was shown. */
    public static void saveCouponDate(String date) {
        // Holds one date string, so only the last day shown is kept.
        putString("coupon_date", date);
    }

    public static String getCouponDate() {
        return getString("coupon_date");
    }

    public static void saveReminderCouponDate(String date) {
        putString("remind_coupon_date", date);
    }

    public static String getRemindCouponDate() {
        return getString("remind_coupon_date");
    }

    public static void saveRemindDeliveryCardDate(String date) {
        putString("remind_delivery_card_date", date);
    }

    public static String getRemindDeliveryCardDate() {
        return getString("remind_delivery_card_date");
    }

    public static void saveAdDate(String date) {
        putString("ad_date", date);
    }

    public static String getAdDate() {
        return getString("ad_date");
    }

    public static void saveWX_Method(String appId, String appSecret) {
        putString("wx_app_id", appId);
        putString("wx_app_secret", appSecret);
    }

    /** A notice bar closed by the user stays hidden. */
    public static void saveCloseNotice(String key) {
        // The caller's key is itself the preference key, and its value is true.
        put(SPFILENAME.BASE_FILE, key, true);
    }

    public static boolean hideNotice(String key) {
        // False for a key that was never closed.
        return (Boolean) get(SPFILENAME.BASE_FILE, key, false);
    }

    /** Times the coupon page's entry and exit dialogs were shown; each is shown once. */
    public static void saveInCoupon(long time) {
        // The has-methods check only whether the key exists; the stored time is not read here.
        put(SPFILENAME.BASE_FILE, "in_coupon", time);
    }

    public static boolean hasShowIndialog() {
        // True once saveInCoupon has run, whatever time was saved.
        return contains(SPFILENAME.BASE_FILE, "in_coupon");
    }

    public static void saveOutCoupon(long time) {
        put(SPFILENAME.BASE_FILE, "out_coupon", time);
    }

    public static boolean hasShowOutdialog() {
        return contains(SPFILENAME.BASE_FILE, "out_coupon");
    }

    /** When the user last put off an update ("next"); DownloadUtils reads it. */
    public static void saveLastCheckTime() {
        // Stored as a Long to match the Long default in getLastCheckTime.
        put(SPFILENAME.BASE_FILE, "checktime", System.currentTimeMillis());
    }

    public static long getLastCheckTime() {
        // Returns 0 when no time was ever saved.
        return (Long) get(SPFILENAME.BASE_FILE, "checktime", 0L);
    }

    /** Records the day a pop-up was shown. */
    public static void savePopUpId(SPFILENAME file, String key) {
        // The value is today's date as DateUtils.formatDate renders it, the same form that
        // showPopUpid compares against.
        put(file, key, DateUtils.formatDate(new java.util.Date()));
    }

    /**
     * Pop-up type "1" shows every time, "2" once a day, any other type only once.
     */
    public static boolean showPopUpid(SPFILENAME file, String key, String popupType) {
        // A key that was never saved shows any type, and type "1" always shows.
        if (!contains(file, key) || "1".equals(popupType)) {
            return true;
        }
        // Type "2" saved yesterday gives true and saved today gives false; type "3" or null with a
        // saved key gives false.
        return "2".equals(popupType) && !DateUtils.formatDate(new java.util.Date()).equals(get(file, key, ""));
    }
}
