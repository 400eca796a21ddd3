/*
 * Stores a delivery card's zh_cn and en names and its price as plain strings, with no language
 * selection; callers pick a name themselves.
 */
package com.obnorel.client_android.response.bean;

public class OrderDeliveryCards {
    private String card_name_zh_cn;
    private String card_name_en;
    /**
     * Text, so parse it before doing arithmetic.
     */
    private String price;

    public String getCard_name_zh_cn() {
        return card_name_zh_cn;
    }

    public void setCard_name_zh_cn(String card_name_zh_cn) {
        this.card_name_zh_cn = card_name_zh_cn;
    }

    public String getCard_name_en() {
        return card_name_en;
    }

    public void setCard_name_en(String card_name_en) {
        this.card_name_en = card_name_en;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
