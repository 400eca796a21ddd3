package com.obnorel.client_android.event;

/**
 * 告诉精品页面刷新数据
 */
public class FairRefreshEvent {
}
