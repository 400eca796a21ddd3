/*
 * Fragment counterpart of MVPBaseActivity: the presenter is created and attached with this
 * fragment as view V before super.onCreate, and detached before super.onDestroy; a null presenter
 * skips both.
 */
package com.obnorel.client_android.mvp;

import android.os.Bundle;

public abstract class MVPBaseFragment<V extends MVPBaseInter,T extends MVPBasePresenter<V>> extends BaseFragment {
    protected  T mPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter!=null)
        mPresenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }
    protected abstract T createPresenter();
    @Override
    public void onDestroy() {
        if (mPresenter!=null)
        mPresenter.detachView();
        super.onDestroy();
    }
}
