/*
 * Event bundling keyword, sort, filtrate and cuisines strings with an int where value; the
 * constructor assigns all five, always replacing the empty-string defaults.
 */
package com.obnorel.client_android.search.bean;

//跳转更新关键字 Event
public class SearchEvent{
    public int where;

    public String keyWord = "";
    public String sort = "";
    public String filtrate = "";
    public String cuisines = "";
    public SearchEvent (String keyWord,String sort ,String filtrate ,String cuisines ,int where ){
        this.keyWord = keyWord;
        this.sort = sort;
        this.filtrate = filtrate;
        this.cuisines = cuisines;
        this.where = where;
    }

}
