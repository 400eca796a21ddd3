/*
 * Holds a market notice in zh_cn, en and de forms. getNotice_zh_cn passes all three to
 * LanguageUtil.getZhEn, while getNotice_zh_cn_only returns the stored zh_cn text unchanged.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class MarketNoticeBean {

    private String notice_zh_cn;
    private String notice_en;
    private String notice_de;

    public void setNotice_zh_cn(String notice_zh_cn) {
        this.notice_zh_cn = notice_zh_cn;
    }

    public void setNotice_en(String notice_en) {
        this.notice_en = notice_en;
    }

    public String getNotice_zh_cn() {
        return LanguageUtil.getZhEn(notice_zh_cn, notice_en, notice_de);
    }

    /**
     * Use this when the raw zh_cn value is needed without LanguageUtil's selection.
     */
    public String getNotice_zh_cn_only() {
        return notice_zh_cn;
    }

    public String getNotice_de() {
        return notice_de;
    }

    public void setNotice_de(String notice_de) {
        this.notice_de = notice_de;
    }

    public String getNotice_en() {
        return notice_en;
    }
}
