/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.obnorel.client_android.search.bean;

public class KeyBoardEvent {
}
