/*
 * Adds a presenter to BaseActivity: it is created and attached with this activity as view V before
 * super.onCreate, so initData and initView can use mPresenter; onDestroy cancels its requests and
 * detaches it before base teardown.
 */
package com.obnorel.client_android.mvp;

import android.os.Bundle;

public abstract class MVPBaseActivity<V extends MVPBaseInter,T extends MVPBasePresenter<V>> extends BaseActivity {
    public T mPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter!=null)
        mPresenter.attachView((V)this);
        super.onCreate(savedInstanceState);
    }

    protected abstract T createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter!=null){
            mPresenter.cancelRequest();
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
