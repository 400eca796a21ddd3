package com.obnorel.client_android.event.bus.pojo;

//广告页面
public class ADPairEvent {
}
