/*
 * Carries agreement text in three language variants; getText_zh_cn returns LanguageUtil.getZhEn's
 * choice among all three.
 */
package com.obnorel.client_android.response.bean;

import com.obnorel.client_android.utils.LanguageUtil;

public class AccountAgreementDocumentData {
    public String text_zh_cn;
    public String text_en;
    public String text_de;
    public String getText_zh_cn() {
        return LanguageUtil.getZhEn(text_zh_cn,text_en,text_de);
    }
}
