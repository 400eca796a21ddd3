package com.obnorel.client_android.event.bus.pojo;

/**
 * The delivery card chosen for the order.
 */
public class GetCardIDEvent {
    private String card_id;

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
