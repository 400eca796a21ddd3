/*
 * Declares a class with no members, so its instances carry no state or behavior.
 */
package com.obnorel.client_android.fair;

public class FairDishesAdapter {
}
