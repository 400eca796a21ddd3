/*
 * Binds a ShopListInter view to the base presenter and adds no requests of its own.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ShopListInter;

public class ShopListPresenter extends MVPBasePresenter<ShopListInter> {
}
