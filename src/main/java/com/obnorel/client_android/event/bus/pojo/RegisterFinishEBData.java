package com.obnorel.client_android.event.bus.pojo;

/**
 * 注册完成
 */
public class RegisterFinishEBData {
}
