package com.obnorel.client_android.event.bus.pojo;

/**
 * 更新首页购物车饮料购物车
 */
public class UpdateDrinkEvent {
}
