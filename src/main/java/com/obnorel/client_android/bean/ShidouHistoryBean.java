/*
 * Read-only record of one history entry: creation time, type, a beans amount kept as a string, and
 * a source name in three languages.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class ShidouHistoryBean {
    private String created_at;
    private String type;
    private String beans;
    private String source_name_zh_cn;
    private String source_name_en;
    private String source_name_de;

    public String getCreated_at() {
        return created_at;
    }

    public String getType() {
        return type;
    }

    public String getBeans() {
        return beans;
    }

    /**
     * Hands all three translations to LanguageUtil.getZhEn and returns the one it picks; the
     * choice rule lives there, not here.
     */
    public String getSource_nameByLanguage() {
        return LanguageUtil.getZhEn(source_name_zh_cn, source_name_en, source_name_de);
    }
}
