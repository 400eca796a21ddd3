/*
 * Holds one page of order list results, along with a count and a current time.
 */
package com.obnorel.client_android.response.bean;

import java.util.ArrayList;

public class OrderListResponseBean {
    public String page;
    public String currentTime;
    public int count;
    public ArrayList<OrderListToTalResponseBean> orderList;
}
