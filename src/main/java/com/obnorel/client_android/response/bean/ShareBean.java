/*
 * Holds the content of a shareable item: public string fields for id, type, titles, subtitles and
 * descriptions in three language variants, and an activity URL, all starting as empty strings
 * rather than null. The share title is the only value picked by language, by handing three
 * variants to LanguageUtil.getZhEn.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

/**
 * Description:    ShareBean <br>
 */


public class ShareBean {

    public String id = "";
    public String type = "";
    public String title_en = "";
    public String title_de = "";
    public String title_zh_cn = "";
    public String subtitle_en = "";
    public String subtitle_de = "";
    public String subtitle_zh_cn = "";
    public String describe_en = "";
    public String describe_de = "";
    public String describe_zh_cn = "";
    public String activity_url = "";
    public String share_title = "";//分享标题
    /**
     * Unlike the public fields above, the English and German share titles are private and
     * reachable only through their accessors.
     */
    private String share_en_title = "";//en分享标题
    private String share_de_title = "";//de分享标题

    /**
     * Passes the default, English and German share titles to LanguageUtil.getZhEn, so the result
     * depends on that utility's language choice, not on this class.
     */
    public String getShare_title() {
        return LanguageUtil.getZhEn(share_title, share_en_title, share_de_title);
    }

    public String getShare_en_title() {
        return share_en_title;
    }

    public void setShare_en_title(String share_en_title) {
        this.share_en_title = share_en_title;
    }

    public String getShare_de_title() {
        return share_de_title;
    }

    public void setShare_de_title(String share_de_title) {
        this.share_de_title = share_de_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

}
