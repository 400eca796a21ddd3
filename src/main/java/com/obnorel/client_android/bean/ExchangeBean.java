/*
 * Holds one string identifier, exchange_beans_logs_id, with a plain getter and setter and no other
 * state.
 */
package com.obnorel.client_android.bean;

public class ExchangeBean {

    private String exchange_beans_logs_id;

    public String getExchange_beans_logs_id() {
        return exchange_beans_logs_id;
    }

    public void setExchange_beans_logs_id(String exchange_beans_logs_id) {
        this.exchange_beans_logs_id = exchange_beans_logs_id;
    }
}
