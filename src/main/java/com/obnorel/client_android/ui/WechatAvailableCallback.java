/*
 * ShareSDK callback that reports whether the WeChat client is available, showing a short toast
 * only when the answer is false; nothing happens when it is true.
 */
package com.obnorel.client_android.ui;

import cn.sharesdk.framework.ShareSDKCallback;

import com.obnorel.client_android.utils.ToastUtils;

import studio.sytator.obnorel.R;

class WechatAvailableCallback implements ShareSDKCallback<Boolean> {
    final DialogUtils dialogUtils;

    WechatAvailableCallback(DialogUtils dialogUtils) {
        this.dialogUtils = dialogUtils;
    }

    @Override
    public void onCallback(Boolean aBoolean) {

        if (!aBoolean) {
            ToastUtils.showShort(R.string.ssdk_wechat_client_inavailable);
        }
    }
}
