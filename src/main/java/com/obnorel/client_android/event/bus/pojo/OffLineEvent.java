package com.obnorel.client_android.event.bus.pojo;

/**
 * 下线活动通知
 */
public class OffLineEvent {
}
