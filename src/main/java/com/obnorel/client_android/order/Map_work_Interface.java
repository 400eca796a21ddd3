/*
 * Contract for map handling driven by an OrderDetailResponse: setting up the map, reading the
 * driver's coordinates as strings, acting on order status, and giving marker state, number and
 * logo text for a status.
 */
package com.obnorel.client_android.order;

import com.obnorel.client_android.response.bean.OrderDetailResponse;

public interface Map_work_Interface {

    void doSetmap(OrderDetailResponse orderDetailResponse);

    String getDriverLatitude(OrderDetailResponse orderDetailResponse);

    String getDriverLongitude(OrderDetailResponse orderDetailResponse);

    void switchByStatus(OrderDetailResponse orderDetailResponse);

    String getMapmarkState(int status, OrderDetailResponse orderDetailResponse);

    String getMapmarkNum(int status, OrderDetailResponse orderDetailResponse);

    String getMapMarklogo(int status, OrderDetailResponse orderDetailResponse);

    void initMap();
}
