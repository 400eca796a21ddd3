package com.obnorel.client_android.fair;

import org.junit.Test;

import studio.sytator.obnorel.R;

/** Sharing the market to the WeChat mini program, with no WeChat client on the device. */
public class MarketShareTest extends MarketBase {

    @Test
    public void withoutWeChatTheUserIsTold() {
        market(main()).findViewById(R.id.share_bt).performClick();
        toast("WeChat is not installed");
    }
}
