package com.obnorel.client_android.event.bus.pojo;

//修改E-commerce购物车数量
public class UpdateECommerceEvent {
}
