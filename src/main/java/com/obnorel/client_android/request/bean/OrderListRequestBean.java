/*
 * Public fields carrying the filters, keyword and page number for an order list query.
 */
package com.obnorel.client_android.request.bean;

import com.obnorel.client_android.MyApplication;

public class OrderListRequestBean {
    public int status;
    /**
     * Copied from MyApplication.country once, when the bean is constructed; later changes there do
     * not reach this bean.
     */
    public String country = MyApplication.country;
    public int page;
    public String order_status; //筛选的状态传这个值

    /**
     * 搜索字段
     */
    public String keyword;
    public String created_at_ym;


    public String order_types;
}
