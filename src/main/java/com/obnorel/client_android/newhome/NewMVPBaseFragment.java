/*
 * Base fragment that builds its presenter in onCreate and attaches this fragment as the view, then
 * detaches it in onDestroy, both before the superclass call. Subclasses must implement V, because
 * the cast is unchecked.
 */
package com.obnorel.client_android.newhome;

import android.os.Bundle;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.mvp.MVPBasePresenter;

public abstract class NewMVPBaseFragment<V extends MVPBaseInter, T extends MVPBasePresenter<V>> extends NewBaseFragment {
    protected T mPresenter;
    /**
     * 获取MVP中的p
     */
    protected abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
