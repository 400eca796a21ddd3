/*
 * Declares no members, so an instance holds no data.
 */
package com.obnorel.client_android.bean;

public class ItemInfo {
}
