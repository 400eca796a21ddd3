/*
 * Models the body of an order submission: price, fees, address, invoice, payment, voucher, card,
 * reservation and self-pickup settings, plus per-restaurant rows in data and delivery offers in
 * delivery_active. Every field is private and is read or written through a getter and setter pair,
 * some of which carry names that differ from their fields. getDelivery_active never returns null
 * or an empty list; when nothing is set, it substitutes a one-item placeholder list.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.response.bean.SubmitRestaurantDistanceBean;

import java.util.ArrayList;

public class OrderSubmitRequest {



    /**
     * The fields from here through card_id start as empty strings or 0, so reading an unfilled
     * request gives blank values instead of null.
     */
    private String price = "";
    private String delivery_fee = "";
    private int address_id = 0; // 地址ID
    private String app_type = "";
    private String app_version = "";
    private String invoice_id = "";
    private String invoice_taxno = "";//税号
    private String invoice_title = "";
    private String invoice_type = ""; //是否需要发票，'1.不需要。2需要'
    private String pay_method = "";
    private String special_instructions = ""; // 特殊要求
    private String special_tableware_number = ""; // 特殊餐具提交具体数量
    private String vouchers_id = ""; //抵用券 字段
    private int balance_use = 0; // 余额使用状态
    private String user_locale = "";
    private String reserved_time = ""; //预定时间
    private String market_reserved_time = ""; //预定时间
    private String card_id=""; //0 不使用卡券、否则为卡券的id
    /**
     * Has no initializer, so it reads 0 until setPreference_type is called.
     */
    private int preference_type;
    /**
     * Unlike the strings above, is_self_mention and vouchers_price start as null, as do
     * delivery_card_id, delivery_card_price and self_phone further down.
     */
    private String is_self_mention;

    /**
     * Held as a string, like price and delivery_fee, so amounts are text rather than numbers.
     */
    private String vouchers_price;

    /**
     * Starts as an empty list, which getDelivery_active treats exactly like null by returning its
     * placeholder list.
     */
    private ArrayList<SubmitRestaurantDistanceBean> delivery_active=new ArrayList<>();

    /**
     * Null until setData runs; getData hands back the stored list itself, with no default.
     */
    private ArrayList<OrderSubmitRestRequest> data;


    public String getDelivery_card_id() {
        return delivery_card_id;
    }

    public void setDelivery_card_id(String delivery_card_id) {
        this.delivery_card_id = delivery_card_id;
    }

    private String delivery_card_id;
    private String delivery_card_price;


    public String getDelivery_card_price() {
        return delivery_card_price;
    }

    public void setDelivery_card_price(String delivery_card_price) {
        this.delivery_card_price = delivery_card_price;
    }


    public String getMarket_reserved_time() {
        return market_reserved_time;
    }

    public void setMarket_reserved_time(String market_reserved_time) {
        this.market_reserved_time = market_reserved_time;
    }


    public String getIs_self_mention() {
        return is_self_mention;
    }

    public void setIs_self_mention(String is_self_mention) {
        this.is_self_mention = is_self_mention;
    }

    public String getVouchers_price() {
        return vouchers_price;
    }

    public void setVouchers_price(String vouchers_price) {
        this.vouchers_price = vouchers_price;
    }

    /**
     * Returns the stored list when it holds at least one item; otherwise it builds a fresh
     * single-item list on each call.
     */
    public ArrayList<SubmitRestaurantDistanceBean> getDelivery_active() {

        // The non-empty case returns the field itself, so items a caller adds to it stay in this
        // request; items added to the fallback list are never stored.
        if(delivery_active!=null &&delivery_active.size()>0){
            return delivery_active;
        }

        // 没有数据时返回一个只含默认项的新列表，不修改字段
        ArrayList<SubmitRestaurantDistanceBean> list=new ArrayList<>();
        // The placeholder comes from the no-argument SubmitRestaurantDistanceBean constructor; for
        // example, after setDelivery_active(null) the getter returns a list of size 1.
        list.add(new SubmitRestaurantDistanceBean());
        return list;
    }

    /**
     * Accepts null or an empty list; either one makes the getter fall back to the placeholder
     * list.
     */
    public void setDelivery_active(ArrayList<SubmitRestaurantDistanceBean> delivery_active) {
        this.delivery_active = delivery_active;
    }

    public String getSpecial_tableware_number() {
        return special_tableware_number;
    }

    public void setSpecial_tableware_number(String special_tableware_number) {
        this.special_tableware_number = special_tableware_number;
    }

    public ArrayList<OrderSubmitRestRequest> getData() {
        return data;
    }

    public void setData(ArrayList<OrderSubmitRestRequest> data) {
        this.data = data;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(String invoice_id) {
        this.invoice_id = invoice_id;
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

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getPay_method() {
        return pay_method;
    }

    public void setPay_method(String pay_method) {
        this.pay_method = pay_method;
    }

    public String getSpecial_instructions() {
        return special_instructions;
    }

    public void setSpecial_instructions(String special_instructions) {
        this.special_instructions = special_instructions;
    }

    /**
     * Reads vouchers_id; this pair is the only accessor for that field, and it uses a different
     * name.
     */
    public String getVouchers_code() {
        return vouchers_id;
    }

    public void setVouchers_code(String vouchers_code) {
        this.vouchers_id = vouchers_code;
    }

    public int getBalance_use() {
        return balance_use;
    }

    public void setBalance_use(int balance_use) {
        this.balance_use = balance_use;
    }

    public String getUser_locale() {
        return user_locale;
    }

    public void setUser_locale(String user_locale) {
        this.user_locale = user_locale;
    }

    public String getReserved_time() {
        return reserved_time;
    }

    public void setReserved_time(String reserved_time) {
        this.reserved_time = reserved_time;
    }

    public int getPreference_type() {
        return preference_type;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setPreference_type(int preference_type) {
        this.preference_type = preference_type;
    }

    /**
     * Starts null and is reached only through setSelfPhone and getSelfPhone, whose names differ
     * from the field's.
     */
    private String self_phone;

    public void setSelfPhone(String self){
        this.self_phone = self;
    }

    public String getSelfPhone(){
        return this.self_phone;
    }

}
