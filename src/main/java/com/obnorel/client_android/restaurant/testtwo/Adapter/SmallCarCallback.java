/*
 * Callback that takes a new money total and item count to refresh the small cart.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

public interface SmallCarCallback {
    /**
     *  刷新小购物车
     */
    void refirshPrice(double money,int number);
}
