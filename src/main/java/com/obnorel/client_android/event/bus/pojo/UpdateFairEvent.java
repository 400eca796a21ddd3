package com.obnorel.client_android.event.bus.pojo;

//修改精品购物车数量
public class UpdateFairEvent {
}
