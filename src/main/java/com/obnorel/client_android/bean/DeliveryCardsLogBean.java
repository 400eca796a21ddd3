package com.obnorel.client_android.bean;

public class DeliveryCardsLogBean {
}
