package com.obnorel.client_android.request.bean;

/**
 * 环信获取用户信息
 */

public class HuanXinGetUserInfoRequestBean {
}
