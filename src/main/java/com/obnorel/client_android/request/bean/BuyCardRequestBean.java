/*
 * Card purchase payload whose defaults are filled in as each instance is built: app type
 * "ANDROID", pay_type "1", the app version name from DeviceUtils, and whichever of three locale
 * tags LanguageUtil.getZhEn returns.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;

public class BuyCardRequestBean {

    /**
     * app_type : ANDROID
     * card_id : 9
     * pay_method : 1
     * price : 12
     * user_locale : en-US
     */

    public String app_type = "ANDROID";
    public String app_version = DeviceUtils.getVersionName(MyApplication.mContext);
    public String card_id;
    public String pay_method;
    public String price;
    /**
     * Evaluated per instance, so objects built earlier keep the locale tag they got.
     */
    public String user_locale = LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE");
    public String pay_type = "1";
}
