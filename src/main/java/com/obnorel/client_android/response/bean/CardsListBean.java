/*
 * Holds one card offer as public fields. Names, descriptions and restrictions each come in zh_cn,
 * en and de variants. Only card_type and card_days are ints; prices, counts and times are Strings
 * that callers must parse.
 */
package com.obnorel.client_android.response.bean;

public class CardsListBean {
    public String card_id;
    public String card_name_zh_cn;
    public int card_type;
    public String price;
    public String rebate;
    public String source_money;
    public String describe_zh_cn;
    public String describe_en;
    public String describe_de;
    public String restrictions_zh_cn;
    public String restrictions_en;
    public String restrictions_de;
    public int card_days;
    public String card_name_en;
    public String card_name_de;
    public String is_card_promotion;
    public String create_time;
    public String is_number;
    public String number_conut;
    public String expiry_time;
    public String id;
    public String country;
}
