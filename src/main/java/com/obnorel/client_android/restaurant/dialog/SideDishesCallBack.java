/*
 * Reports for a list position either its RestaurantOptionData options or that it has none.
 */
package com.obnorel.client_android.restaurant.dialog;

import com.obnorel.client_android.db.RestaurantOptionData;

import java.util.ArrayList;

public interface SideDishesCallBack {
    public void haveSideDishes(ArrayList<RestaurantOptionData> datas,int position);
    public void noSideDishes(int position);
}
