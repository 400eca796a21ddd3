/*
 * Public fields for an order lookup. address_id defaults to 0, and the strings default to null.
 */
package com.obnorel.client_android.request.bean;

public class OrderDetailRequest {
  public String order_sn;
  public String order_type;;
  public String reviews_id;
  public int address_id;
  public String date;
  public String restaurant_ids;
}
