/*
 * Carries one invoice-history record as plain string fields. Every field is public, and the
 * matching getters and setters only read or assign that field. It implements Serializable, so a
 * whole record can travel through Java serialization, for example inside an Android Bundle.
 * Nothing is validated or converted: amounts, dates and status stay text, and any field that is
 * never supplied stays null.
 */
package com.obnorel.client_android.response.bean;

import java.io.Serializable;

/**
 * Serialization works only while every field type is serializable. All current fields are String,
 * so any added field of another type must keep that true.
 */
public class InvoicingHistoryBean implements Serializable {

    public String id;
    public String user_id;
    public String invoice_type;
    public String invoice_title;
    public String invoice_taxno;
    public String invoice_bank_account;
    public String invoice_bank_name;
    public String invoice_telephone;
    public String invoice_address;
    public String email;
    /**
     * Held as text, so callers must parse it before doing arithmetic or comparing amounts by
     * value.
     */
    public String invoice_amount;

    public String order_number;
    /**
     * Kept separate from invoice_img below: the two fields are stored and exposed on their own,
     * and neither accessor falls back to the other.
     */
    public String invoice_image;


    public String created_at;
    public String invoice_img;
    /**
     * Compared by callers as text; this class enforces no set of allowed values.
     */
    public String status;
    public String r_name_zh_cn;
    public String r_name_en;
    public String order_type;


    /**
     * Reads new_invoice, which is declared further down; Java lets a method refer to a field
     * declared later in the class body.
     */
    public String getNew_invoice() {
        return new_invoice;
    }

    public void setNew_invoice(String new_invoice) {
        this.new_invoice = new_invoice;
    }

    /**
     * Like new_invoice, it defaults to null and is never validated.
     */
    public String invoice_pdf;
    public String new_invoice;

    public String getInvoice_pdf() {
        return invoice_pdf;
    }

    public void setInvoice_pdf(String invoice_pdf) {
        this.invoice_pdf = invoice_pdf;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getInvoice_taxno() {
        return invoice_taxno;
    }

    public void setInvoice_taxno(String invoice_taxno) {
        this.invoice_taxno = invoice_taxno;
    }

    public String getInvoice_bank_account() {
        return invoice_bank_account;
    }

    public void setInvoice_bank_account(String invoice_bank_account) {
        this.invoice_bank_account = invoice_bank_account;
    }

    public String getInvoice_bank_name() {
        return invoice_bank_name;
    }

    public void setInvoice_bank_name(String invoice_bank_name) {
        this.invoice_bank_name = invoice_bank_name;
    }

    public String getInvoice_telephone() {
        return invoice_telephone;
    }

    public void setInvoice_telephone(String invoice_telephone) {
        this.invoice_telephone = invoice_telephone;
    }

    public String getInvoice_address() {
        return invoice_address;
    }

    public void setInvoice_address(String invoice_address) {
        this.invoice_address = invoice_address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(String invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getInvoice_image() {
        return invoice_image;
    }

    public void setInvoice_image(String invoice_image) {
        this.invoice_image = invoice_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getInvoice_img() {
        return invoice_img;
    }

    public void setInvoice_img(String invoice_img) {
        this.invoice_img = invoice_img;
    }

    /**
     * Builds a debug string from the fields id through invoice_img, in declaration order. status,
     * r_name_zh_cn, r_name_en, order_type, invoice_pdf and new_invoice are not part of the output.
     * String concatenation prints a null field as the text null inside the quotes, e.g. id='null'.
     */
    @Override
    public String toString() {
        return "InvoicingHistoryBean{" +
                "id='" + id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", invoice_type='" + invoice_type + '\'' +
                ", invoice_title='" + invoice_title + '\'' +
                ", invoice_taxno='" + invoice_taxno + '\'' +
                ", invoice_bank_account='" + invoice_bank_account + '\'' +
                ", invoice_bank_name='" + invoice_bank_name + '\'' +
                ", invoice_telephone='" + invoice_telephone + '\'' +
                ", invoice_address='" + invoice_address + '\'' +
                ", email='" + email + '\'' +
                ", invoice_amount='" + invoice_amount + '\'' +
                ", order_number='" + order_number + '\'' +
                ", invoice_image='" + invoice_image + '\'' +
                ", created_at='" + created_at + '\'' +
                ", invoice_img='" + invoice_img + '\'' +
                '}';
    }
}
