/*
 * Field initializers gather app version, language tag, coordinates and a sequence number when each
 * instance is created.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.LanguageUtil;

public class JSrequestBean {
    public String version = DeviceUtils.getVersionName(MyApplication.mContext);
    public String uid = "0";
    public String token = "";
    public String language = LanguageUtil.getZhEn("zh-CN", "en-US", "de-GE");
    /**
     * uid is still "0" when this runs. (Math.random() * 9 + 1) * 100000 ranges over [100000,
     * 1000000), so the cast gives six digits, for example 0.5 giving 550000.
     */
    public String seqnum = "JINSHISONGARD" + uid + System.currentTimeMillis() + (int) (((Math.random() * 9 + 1) * 100000));
    public String lng;
    public String lat;

}
