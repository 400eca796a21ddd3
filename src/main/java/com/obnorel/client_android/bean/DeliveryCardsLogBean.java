/*
 * One log entry: a card name and a price, both kept as strings.
 */
package com.obnorel.client_android.bean;

public class DeliveryCardsLogBean {
    private String card_name;
    private String price;

    public String getCard_name() {
        return card_name;
    }

    public String getPrice() {
        return price;
    }
}
