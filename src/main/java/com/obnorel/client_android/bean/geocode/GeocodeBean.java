package com.obnorel.client_android.bean.geocode;

public class GeocodeBean {
}
