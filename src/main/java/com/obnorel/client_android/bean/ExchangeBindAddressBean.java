/*
 * Holds one MyExchangeBean.ListDTO record in the field log, exposed through a plain getter and
 * setter.
 */
package com.obnorel.client_android.bean;

public class ExchangeBindAddressBean {

    private MyExchangeBean.ListDTO log;

    public MyExchangeBean.ListDTO getLog() {
        return log;
    }

    public void setLog(MyExchangeBean.ListDTO log) {
        this.log = log;
    }
}
