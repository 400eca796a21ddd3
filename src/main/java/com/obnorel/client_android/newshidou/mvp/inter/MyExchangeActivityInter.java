/*
 * Callbacks that MyExchangeActivityPresenter drives: one success/error pair for the paged exchange
 * list and one for binding an address to an exchange, with errors carrying a message string.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.MyExchangeBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

public interface MyExchangeActivityInter extends MVPBaseInter {
    void getExchangeListSucc(MyExchangeBean mData);

    void getExchangeListError(String mess);

    void addAddressSucc(ExchangeBindAddressBean mData);

    void addAddressError(String mess);
}
