/*
 * Fragment built on the MVP base with a ShopListPresenter as its presenter and ShopListInter as
 * its view contract, inflating the fragment_shoplist layout. It turns on the event bus in onCreate
 * before handing over to the base class's onCreate.
 */
package com.obnorel.client_android.search.fragment;

import android.os.Bundle;
import android.view.View;

import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.ShopListInter;
import com.obnorel.client_android.mvp.presenter.ShopListPresenter;
import com.obnorel.client_android.response.bean.ShopListBean;

import studio.sytator.obnorel.R;

public class Search_Fast_Fragment extends MVPBaseFragment<ShopListInter, ShopListPresenter> implements ShopListInter, View.OnClickListener {

    @Override
    protected ShopListPresenter createPresenter() {
        // Returns a fresh presenter on each call; the MVP base class decides when this is called.
        return new ShopListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return  R.layout.fragment_shoplist;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View v) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void getShopListSuccess(ShopListBean shopListBean) {

    }

    @Override
    public void getShopListError() {

    }
}
