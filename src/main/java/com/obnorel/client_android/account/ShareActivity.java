/*
 * Shows the activity_share layout. Its data and view setup hooks do nothing.
 */
package com.obnorel.client_android.account;

import com.obnorel.client_android.mvp.BaseActivity;

import studio.sytator.obnorel.R;

public class ShareActivity extends BaseActivity {

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_share;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
