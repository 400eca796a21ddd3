package com.obnorel.client_android.base;

/**
 * Element type of the list BaseHolder carries for its subclasses.
 */
public class HomeNewest {
}
