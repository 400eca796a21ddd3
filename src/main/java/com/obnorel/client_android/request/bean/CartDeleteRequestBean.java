package com.obnorel.client_android.request.bean;

public class CartDeleteRequestBean {
}
