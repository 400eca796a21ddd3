/*
 * Holds the two identifiers sent as the body of the presenter's rider requests.
 */
package com.obnorel.client_android.order.appreciate;

public class AppreciateTheRiderRequestBean {
    public String   id;
    public String   order_id;
}
