/*
 * Describes one saved invoice entry. fastjson's @JSONField annotations map each camelCase field to
 * a snake_case JSON key, so the Java names can differ from the keys. Five of the getters turn a
 * null field into "" and store it. As a result, reading those fields changes the object's state.
 */
package com.obnorel.client_android.request.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances travel through Java serialization, for example in an
 * Android Intent extra. Every field type used here, String, Integer and Object holding a String,
 * is serializable too.
 */
public class InvoiceList implements Serializable {

    /**
     * The name attribute sets the JSON key used when reading or writing this field, for example
     * "user_id" for userId.
     */
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "user_id")
    public String userId;
    @JSONField(name = "invoice_type")
    public String invoiceType;
    @JSONField(name = "invoice_title")
    public String invoiceTitle;
    /**
     * This is typed Object rather than String, so the value keeps whatever type it was given.
     * getInvoiceTaxno and the similar getters return Object, which callers must convert.
     */
    @JSONField(name = "invoice_taxno")
    public Object invoiceTaxno;
    /**
     * This is a boxed Integer, so it can be null when no value was assigned. Unboxing it into an
     * int would then throw NullPointerException.
     */
    @JSONField(name = "is_default")
    public Integer isDefault;
    @JSONField(name = "email_or_mobile")
    public String emailOrMobile;
    @JSONField(name = "invoice_bank_account")
    public Object invoiceBankAccount;
    @JSONField(name = "invoice_bank_name")
    public Object invoiceBankName;
    @JSONField(name = "invoice_telephone")
    public Object invoiceTelephone;
    @JSONField(name = "invoice_address")
    public Object invoiceAddress;
    @JSONField(name = "email")
    public Object email;
    @JSONField(name = "created_at")
    public String createdAt;
    @JSONField(name = "updated_at")
    public String updatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    /**
     * When the field is null, this getter stores "" into it and returns that. After the first call
     * the field holds "", not null, and toString then prints an empty value. The bank account,
     * bank name, telephone and address getters below follow the same rule.
     */
    public Object getInvoiceTaxno() {
        if (invoiceTaxno == null)
            invoiceTaxno = "";
        return invoiceTaxno;
    }

    public void setInvoiceTaxno(Object invoiceTaxno) {
        this.invoiceTaxno = invoiceTaxno;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getEmailOrMobile() {
        return emailOrMobile;
    }

    public void setEmailOrMobile(String emailOrMobile) {
        this.emailOrMobile = emailOrMobile;
    }

    public Object getInvoiceBankAccount() {
        if (invoiceBankAccount == null)
            invoiceBankAccount = "";
        return invoiceBankAccount;
    }

    public void setInvoiceBankAccount(Object invoiceBankAccount) {
        this.invoiceBankAccount = invoiceBankAccount;
    }

    public Object getInvoiceBankName() {
        if (invoiceBankName == null)
            invoiceBankName = "";
        return invoiceBankName;
    }

    public void setInvoiceBankName(Object invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    public Object getInvoiceTelephone() {
        if (invoiceTelephone == null)
            invoiceTelephone = "";
        return invoiceTelephone;
    }

    public void setInvoiceTelephone(Object invoiceTelephone) {
        this.invoiceTelephone = invoiceTelephone;
    }

    public Object getInvoiceAddress() {
        if (invoiceAddress == null)
            invoiceAddress = "";
        return invoiceAddress;
    }

    public void setInvoiceAddress(Object invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    /**
     * Unlike the other Object fields, email gets no null-to-empty substitution, so this getter can
     * return null.
     */
    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * String fields are printed inside single quotes, while the Object fields and isDefault are
     * printed bare. A null prints as the text null in both cases.
     */
    @Override
    public String toString() {
        return "InvoiceList{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", invoiceTaxno=" + invoiceTaxno +
                ", isDefault=" + isDefault +
                ", emailOrMobile='" + emailOrMobile + '\'' +
                ", invoiceBankAccount=" + invoiceBankAccount +
                ", invoiceBankName=" + invoiceBankName +
                ", invoiceTelephone=" + invoiceTelephone +
                ", invoiceAddress=" + invoiceAddress +
                ", email=" + email +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
