/*
 * Public string fields carrying an order's header details and the customer's contact data.
 */
package com.obnorel.client_android.response.bean;

public class OrderDetailTopBean {
    public String createTime;
    public String orderId;
    public String status;
    public String userNeed;
    public String userAddress;
    public String userName;
    public String userPhone;
}
