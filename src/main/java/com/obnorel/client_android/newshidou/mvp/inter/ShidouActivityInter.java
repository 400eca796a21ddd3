/*
 * Callbacks that ShidouAcitivityPresenter drives, one success/error pair per request: loading the
 * MyShidouBean summary, exchanging an item, and binding an address.
 */
package com.obnorel.client_android.newshidou.mvp.inter;

import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.MyShidouBean;
import com.obnorel.client_android.mvp.MVPBaseInter;

public interface ShidouActivityInter extends MVPBaseInter {


    void usershidouSucc(MyShidouBean mData);

    void usershidouError(String mess);

    /**
     * item and state are the values given to doExchange, passed back unchanged next to the
     * server's log id.
     */
    void exchangeSucc(String exchange_beans_logs_id, MyShidouBean.BeansSendDTO item, int state);

    void exchangeError(String mess);

    void addAddressSucc(ExchangeBindAddressBean mData);

    void addAddressError(String mess);
}
