/*
 * Holds one order entry of an order list: restaurant, payment, status and amount fields, a list of
 * delivery photo references and a list of ordered products. Almost every value is a String,
 * including amounts, coordinates and flags, so callers that compute or compare must parse them
 * first. Only pinned, is_click, other_id and other_number can be changed after construction,
 * through their setters. The other fields have no setters in this class, and fields without an
 * initializer start as null or false.
 */
package com.obnorel.client_android.response.bean;

import java.util.List;

public class OrderListToTalResponseBean {
    private String number;
    /**
     * The only primitive field, so it reads false when nothing sets it, while the String flags
     * read null.
     */
    private boolean pinned;
    private String restaurant_id;
    /**
     * Left null unless assigned, and the getter returns this same list reference, so callers
     * should check for null and anything they change in the list changes this bean.
     */
    private List<String> deliveryPhotos;
    private String comment_status;
    private String order_status;
    private String name_zh_cn;
    private String id;
    private String pay_method;
    private String latitude;
    private String longitude;
    private String logo;
    private String user_status;
    private String user_status_en;
    /**
     * order_total, customer_paid_total and delivery_fee are kept as text, so summing or formatting
     * them needs a parse step that can fail on null or non-numeric values.
     */
    private String order_total;
    private List<OrderProductBean> orderProduct;
    /**
     * Kept as a String and writable through setIs_click, so its value is whatever text a caller
     * stores; this class never reads it.
     */
    private String is_click;
    private String customer_paid_total;
    private String delivery_fee;
    private String name_en;
    private String created_at_ym;
    private String invoice_status;
    private String created_at;
    private String split_order_number;
    /**
     * other_id and other_number are the only identifiers with setters, so code can overwrite them
     * after the bean is built.
     */
    private String other_id;
    private String other_number;
    private String delivery_person_id;

    public String getNumber() {
        return number;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getRestaurant_id() {
        return restaurant_id;
    }

    public List<String> getDeliveryPhotos() {
        return deliveryPhotos;
    }

    public String getComment_status() {
        return comment_status;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getName_zh_cn() {
        return name_zh_cn;
    }

    public String getId() {
        return id;
    }

    public String getPay_method() {
        return pay_method;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLogo() {
        return logo;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getUser_status_en() {
        return user_status_en;
    }

    public String getOrder_total() {
        return order_total;
    }

    public List<OrderProductBean> getOrderProduct() {
        return orderProduct;
    }

    public String getIs_click() {
        return is_click;
    }

    public void setIs_click(String is_click) {
        this.is_click = is_click;
    }

    public String getCustomer_paid_total() {
        return customer_paid_total;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public String getName_en() {
        return name_en;
    }

    public String getCreated_at_ym() {
        return created_at_ym;
    }

    public String getInvoice_status() {
        return invoice_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getSplit_order_number() {
        return split_order_number;
    }

    public String getOther_id() {
        return other_id;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public String getOther_number() {
        return other_number;
    }

    public void setOther_number(String other_number) {
        this.other_number = other_number;
    }

    /**
     * Accessor for delivery_person_id without the usual get prefix, so callers must use this exact
     * name.
     */
    public String delivery_person_id() {
        return delivery_person_id;
    }

    /**
     * One product line inside an order; quantity is a String, so totals need parsing, and the name
     * is held in a Chinese and an English variant.
     */
    public static class OrderProductBean {
        private String image;
        private String name_zh_cn;
        private String quantity;
        private String name_en;

        public String getImage() {
            return image;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getName_en() {
            return name_en;
        }
    }
}
