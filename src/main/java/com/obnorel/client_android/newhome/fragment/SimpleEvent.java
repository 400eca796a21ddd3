/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.obnorel.client_android.newhome.fragment;

public class SimpleEvent {
}
