/*
 * Declares invoice callbacks for title search and completion, invoice headers, invoicing history,
 * deletion, editing and an order list. Most outcomes are success/error pairs with String-message
 * errors, and several deliver a CommonResponse or CommonListResponse wrapper instead of bare data.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;

import java.util.ArrayList;

/**
 * 类描述:
 * 类名称：com.obnorel.client_android.mvp.inter.MyInvoiceInter
 */

public interface MyInvoiceInter extends MVPBaseInter{

    void getInvoiceTitleSuccess(ArrayList<InvoiceTitle> data);
    void getInvoiceTitleError(String msg);
    void getInvoiceTitleCompleteSuccess(InvoiceTitleComplete data);
    void getInvoiceTitleCompleteError(String msg);
    /**
     * Takes an int code, while saveInvoiceCode below takes a String number, so the two values are
     * passed separately.
     */
    void sendInvoiceCode(int invoiceCode);
    void saveInvoiceCode(String invoiceCodeNumber);
    /**
     * Delivers AccountUserInvoiceData unwrapped, whereas onThreadUserInvoicesSuccess delivers the
     * same type inside a CommonResponse.
     */
    void getInvoiceHeadersList(AccountUserInvoiceData data);
    void getInvoiceHeadersListError(String msg);
    void getInvoicingHistoryListSuccess(ArrayList<InvoicingHistoryBean> data);
    void getInvoicingHistoryListError(String msg);
    void onDeleteInvoiceSuccess(CommonListResponse<AccountDeleteInvoiceData> responseV2);
    void onDeleteInvoiceError(String m);
    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> responseV2);
    void onThreadUserInvoicesError(String m);
    /**
     * Has no success counterpart here.
     */
    void onThreadAddressError(String m);
    /**
     * Edit outcomes carry no data or message on either side.
     */
    void editInvoiceSuccess();
    void editInvoiceError();
    void GetOrderListSuccess(CommonResponse<OrderListResponseBean> data);
    void GetOrderListError(String msg);
}
