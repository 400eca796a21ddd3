/*
 * Carries one search keyword; the constructor always overwrites the empty default with its
 * argument.
 */
package com.obnorel.client_android.search.bean;

public class FairSearchEvent {
    public String keyWord = "";
    public FairSearchEvent (String keyWord){
        this.keyWord = keyWord;
    }
}
