/*
 * Returns a money string unchanged when MyApplication.is_china is set. Otherwise it turns both yen
 * signs (U+FFE5, U+00A5) into the euro sign, and null or empty input gives "".
 */
package com.obnorel.client_android.utils;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;

public class MoneyUtils {
    public static String getMoneyStr(String money){
        if(TextUtils.isEmpty(money)){
            return "";
        }
        if(MyApplication.is_china){
            return money;
        }else{
            money = money.replace("\uffe5","\u20ac");
            money = money.replace("\u00a5","\u20ac");
            return money;
        }
    }
}
