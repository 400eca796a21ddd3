package com.obnorel.client_android.event.bus.pojo;

//刷新购物车酒水
public class RefreshShopCatDrinkEvent {
}
