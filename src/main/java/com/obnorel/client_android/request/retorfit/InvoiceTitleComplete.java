/*
 * Holds a taxpayer's invoice title details for fastjson: name, tax number, address, telephone,
 * bank name and account. Each @JSONField carries no name, so the keys stay the camelCase field
 * names such as taxpayerNo, unlike the snake_case keys of editInvoiceBean. The getters and setters
 * only copy values.
 */
package com.obnorel.client_android.request.retorfit;

import com.alibaba.fastjson.annotation.JSONField;

public class InvoiceTitleComplete {

    /**
     * All six fields are nullable strings with no validation, so an unfilled tax number or bank
     * account simply stays null. By default, fastjson leaves null fields out of its output.
     */
    @JSONField
    public String taxpayerAddress;
    @JSONField
    public String taxpayerBankAccount;
    @JSONField
    public String taxpayerBankName;
    @JSONField
    public String taxpayerName;
    @JSONField
    public String taxpayerNo;
    @JSONField
    public String taxpayerTelephone;


    public String getTaxpayerBankAccount() {
        return taxpayerBankAccount;
    }

    public void setTaxpayerBankAccount(String taxpayerBankAccount) {
        this.taxpayerBankAccount = taxpayerBankAccount;
    }

    public String getTaxpayerTelephone() {
        return taxpayerTelephone;
    }

    public void setTaxpayerTelephone(String taxpayerTelephone) {
        this.taxpayerTelephone = taxpayerTelephone;
    }

    public String getTaxpayerNo() {
        return taxpayerNo;
    }

    public void setTaxpayerNo(String taxpayerNo) {
        this.taxpayerNo = taxpayerNo;
    }

    public String getTaxpayerName() {
        return taxpayerName;
    }

    public void setTaxpayerName(String taxpayerName) {
        this.taxpayerName = taxpayerName;
    }

    public String getTaxpayerAddress() {
        return taxpayerAddress;
    }

    public void setTaxpayerAddress(String taxpayerAddress) {
        this.taxpayerAddress = taxpayerAddress;
    }

    public String getTaxpayerBankName() {
        return taxpayerBankName;
    }

    public void setTaxpayerBankName(String taxpayerBankName) {
        this.taxpayerBankName = taxpayerBankName;
    }
}
