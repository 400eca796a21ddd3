/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.obnorel.client_android.bean;

public class BaiduPoiBean {
}
