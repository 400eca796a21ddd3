/*
 * Declares an empty event type with no fields or methods.
 */
package com.obnorel.client_android.restaurant;

public class SideDishesEvent {
}
