/*
 * Holds a list of payment options together with a pay_show string; each option carries a class
 * value and its name in Chinese, English and German. The outer type only stores and returns the
 * list, with no checks or copying.
 */
package com.obnorel.client_android.bean;

import java.util.List;

public class PayTypeBeans {

    private String pay_show;
    /**
     * Stored and returned as the same reference, so a caller that changes the returned list
     * changes this bean's list; null stays null.
     */
    private List<PayDataBean> pay_data;

    public String getPay_show() {
        return pay_show;
    }

    public void setPay_show(String pay_show) {
        this.pay_show = pay_show;
    }

    public List<PayDataBean> getPay_data() {
        return pay_data;
    }

    public void setPay_data(List<PayDataBean> pay_data) {
        this.pay_data = pay_data;
    }

    public static class PayDataBean {

        /**
         * This is the only constructor, so every option is built with all four values at once, and
         * any of them may be null.
         */
        public PayDataBean(String pay_class, String pay_name_zh_cn, String pay_name_en, String pay_name_de) {
            this.pay_class = pay_class;
            this.pay_name_zh_cn = pay_name_zh_cn;
            this.pay_name_en = pay_name_en;
            this.pay_name_de = pay_name_de;
        }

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

        public String getPay_name_zh_cn() {
            return pay_name_zh_cn;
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
}
