/*
 * Collects invoice data for an order: buyer type and title, tax number, address, phone, bank
 * details, email, restaurant names, order number, total and delivery fee. Each field is public and
 * also has a getter and setter, and both routes reach the same field. Every @SerializedName
 * repeats the field's own name, so Gson's JSON keys match the names shown here.
 */
package com.obnorel.client_android.request.bean;

import com.google.gson.annotations.SerializedName;

public class SaveInvoiceBean {

    /**
     * Because the annotation pins the key, renaming a Java field leaves its JSON key unchanged;
     * changing a key means editing the annotation string.
     */
    @SerializedName("invoice_bank_account")
    public String invoice_bank_account;//银行账号
    @SerializedName("invoice_telephone")
    public String invoice_telephone;//电话
    @SerializedName("invoice_taxno")
    public String invoice_taxno;//税号
    @SerializedName("invoice_title")
    public String invoice_title;//发票抬头
    @SerializedName("invoice_address")
    public String invoice_address;//地址
    @SerializedName("invoice_bank_name")
    public String invoice_bank_name;//银行名称
    @SerializedName("invoice_type")
    public String invoice_type;//'1个人2公司'
    /**
     * Stored as a plain string; nothing in this class checks its format or presence, and the same
     * holds for every other field.
     */
    @SerializedName("order_number")
    public String order_number;//订单号
    @SerializedName("r_name_zh_cn")
    public String r_name_zh_cn;//中文名称
    @SerializedName("r_name_en")
    public String r_name_en;//英文名称
    /**
     * Money values, this total and delivery_fee, are kept as strings, so any sum or comparison
     * must parse them first.
     */
    @SerializedName("order_tatol")
    public String order_tatol;//总付款金额
    @SerializedName("delivery_fee")
    public String delivery_fee;//配送费

    @SerializedName("email")
    public String email;//邮箱

    /**
     * The accessors add no logic: a setter stores the value as given, null included, and a getter
     * returns exactly what was stored.
     */
    public String getInvoice_bank_account() {
        return invoice_bank_account;
    }

    public void setInvoice_bank_account(String invoice_bank_account) {
        this.invoice_bank_account = invoice_bank_account;
    }

    public String getInvoice_telephone() {
        return invoice_telephone;
    }

    public void setInvoice_telephone(String invoice_telephone) {
        this.invoice_telephone = invoice_telephone;
    }

    public String getInvoice_taxno() {
        return invoice_taxno;
    }

    public void setInvoice_taxno(String invoice_taxno) {
        this.invoice_taxno = invoice_taxno;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public String getInvoice_bank_name() {
        return invoice_bank_name;
    }

    public void setInvoice_bank_name(String invoice_bank_name) {
        this.invoice_bank_name = invoice_bank_name;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getR_name_zh_cn() {
        return r_name_zh_cn;
    }

    public void setR_name_zh_cn(String r_name_zh_cn) {
        this.r_name_zh_cn = r_name_zh_cn;
    }

    public String getR_name_en() {
        return r_name_en;
    }

    public void setR_name_en(String r_name_en) {
        this.r_name_en = r_name_en;
    }

    public String getOrder_tatol() {
        return order_tatol;
    }

    public void setOrder_tatol(String order_tatol) {
        this.order_tatol = order_tatol;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
