/*
 * Carries a typed order message made of an order state, an order serial, a web URL and the
 * restaurant, product and smb identifiers, all as read-only Strings.
 */
package com.obnorel.client_android.response.bean;

public class OrderReceiverData {
    /**
     * Read-only String; nothing in this class interprets it, so handling of each type value lives
     * with the caller.
     */
    private String type;
    private String order_state;
    private String order_sn;
    private String webURL;
    private String restaurant_id;
    private String product_id;
    private String smb_id;

    public String getType() {
        return type;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getWebURL() {
        return webURL;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSmb_id() {
        return smb_id;
    }
}
