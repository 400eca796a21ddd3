/*
 * Holds a payment type as a pay_class plus names in zh_cn, en and de, where the zh_cn getter
 * returns a language pick instead of its own field.
 */
package com.obnorel.client_android.bean;

import com.obnorel.client_android.utils.LanguageUtil;

/**
 * 描述：支付类型
 */
public class PayTypeBean {

    private String pay_class;
    private String pay_name_zh_cn;
    private String pay_name_en;
    private String pay_name_de;

    public String getPay_class() {
        return pay_class;
    }

    public void setPay_class(String pay_class) {
        this.pay_class = pay_class;
    }

    // Name in the current app language
    public String getPay_name_zh_cn() {
        // Arguments go zh_cn, en, de; getPay_name_en and getPay_name_de still return their raw
        // fields, so only this getter goes through LanguageUtil.
        return LanguageUtil.getZhEn(pay_name_zh_cn,pay_name_en,pay_name_de);
    }

    public void setPay_name_zh_cn(String pay_name_zh_cn) {
        this.pay_name_zh_cn = pay_name_zh_cn;
    }

    public String getPay_name_en() {
        return pay_name_en;
    }

    public void setPay_name_en(String pay_name_en) {
        this.pay_name_en = pay_name_en;
    }

    public String getPay_name_de() {
        return pay_name_de;
    }

    public void setPay_name_de(String pay_name_de) {
        this.pay_name_de = pay_name_de;
    }
}
