/*
 * Gathers order detail display values as public fields; the strings start empty and the rating
 * starts at 0.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;

public class OrderDetailCommonBean {
    public String orderTotal = "";
    public String deliveryFee = "";
    public String packingFee = "";
    public String discountAmount = "";
    public String payMethod = "";
    public String specialInstructions = "";
    /**
     * Unlike the string fields, this list starts null, so check it before iterating.
     */
    public ArrayList<OrderDetailProductResponse> commonProducts;
    public String restaurantName = "";
    public float restaurantRating = 0;
    public String invoice_title="";
    public String invoice_taxno="";
    public String customer_total ="";
}
