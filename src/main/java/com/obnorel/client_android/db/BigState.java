/*
 * Holds a state name in Chinese and English and a list of Countries. getState picks between the
 * two names each time it is called.
 */
package com.obnorel.client_android.db;

import com.obnorel.client_android.utils.LanguageUtil;

import java.util.List;

public class BigState {
    private String state_en;
    private String state;

    public String getState_en() {
        return state_en;
    }

    public void setState_en(String state_en) {
        this.state_en = state_en;
    }

    public List<Countries> getCountries() {
        return countries_list;
    }

    public void setCountries(List<Countries> countries) {
        this.countries_list = countries;
    }

    private List<Countries> countries_list;
    /**
     * Checks LanguageUtil.isChina() on every call, so the name returned follows its current
     * result: state when true, state_en otherwise.
     */
    public String getState() {
        return LanguageUtil.isChina() ? state:state_en;
    }

    public void setState(String state) {
        this.state = state;
    }
}
