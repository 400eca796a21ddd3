package com.obnorel.client_android.restaurant.testtwo;

/**
 * Category of the older two-pane menu; RestaurantDetailsActivity only declares a field of it.
 */
public class SortBean {
}
