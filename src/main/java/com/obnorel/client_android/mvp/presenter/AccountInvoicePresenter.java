/*
 * Saves and deletes invoice headers through the AccountSaveInvoiceInter service and reports to
 * AccountInvoiceInter. Both flows follow the same pattern: build the service from getRetrofit(),
 * turn the bean into a RequestBody with BaseRequest, enqueue the call, and route the body to a
 * success or error handler. error_code 10000 passes the whole list response to the view. Any other
 * code passes the server message. A null body or a transport failure reports null. Each handler
 * first checks getViewInterface() and drops the result if it is null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountInvoiceInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountDeleteUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.AccountNewInvoiceRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInvoiceInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountSaveIncoice;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountInvoicePresenter extends MVPBasePresenter<AccountInvoiceInter> {

    /**
     * 保存发票抬头
     * AccountNewInvoiceRequestBean
     */
    public void saveInvoiceThread(AccountNewInvoiceRequestBean accountNewInvoiceRequestBean)
    {
        // A new service proxy is created for each save.
        AccountSaveInvoiceInter invoiceInter = getRetrofit().create(AccountSaveInvoiceInter.class);
        BaseRequest<AccountNewInvoiceRequestBean> baseRequest=new BaseRequest<>();
        RequestBody body = baseRequest.getRequestBody(accountNewInvoiceRequestBean);

        invoiceInter.threadSaveUserInvoice(body).enqueue(new Callback<CommonListResponse<AccountSaveIncoice>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountSaveIncoice>> call, Response<CommonListResponse<AccountSaveIncoice>> response) {
                // Retrofit returns a null body for non-2xx replies, and such a reply is reported
                // with a null message.
                CommonListResponse<AccountSaveIncoice> commonListResponse = response.body();
                if (commonListResponse != null)
                {
                    onSaveInvioceSuccess(commonListResponse);
                }else{
                    onSaveInvioceError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountSaveIncoice>> call, Throwable t) {
                // The Throwable is not read. A failed call reports a null message, just like an
                // empty body, so the view gets the same error for both.
                onSaveInvioceError(null);
            }
        });
    }

    /**
     * 保存发票抬头错误
     */
    private void onSaveInvioceError(String msg)
    {
        AccountInvoiceInter inter = getViewInterface();
        if (inter == null)
        {
            return;
        }
        // msg is forwarded unchanged and is null for every case except a server reply with a
        // non-10000 code.
        inter.onSaveInvoiceError(msg);
    }

    /**
     * 保存发票抬头成功
     */
    private void onSaveInvioceSuccess(CommonListResponse<AccountSaveIncoice> commonListResponse)
    {
     AccountInvoiceInter inter = getViewInterface();
     if (inter == null)
     {
         return;
     }
     // A null response is handled as an error with a null message.
     if (commonListResponse == null){
         onSaveInvioceError(null);
         return;
     }

     // Only 10000 counts as saved. Any other code gives the view the server's message, which may
     // itself be null.
     if (commonListResponse.error_code == 10000){
         inter.onSaveInvoiceSuccess(commonListResponse);
     }else{
         inter.onSaveInvoiceError(commonListResponse.message);
     }
    }

    /**
     * 删除发票
     * AccountDeleteUserInvoiceRequestBean
     */
    public void DeleteUserInvoice(AccountDeleteUserInvoiceRequestBean accountDeleteUserInvoiceRequestBean)
    {
        // Deletion uses the same AccountSaveInvoiceInter service as saving, through its
        // threadDeleteUserInvoice endpoint.
        AccountSaveInvoiceInter invoiceInter = getRetrofit().create(AccountSaveInvoiceInter.class);
        BaseRequest<AccountDeleteUserInvoiceRequestBean> Request=new BaseRequest<>();
        RequestBody body = Request.getRequestBody(accountDeleteUserInvoiceRequestBean);

        invoiceInter.threadDeleteUserInvoice(body).enqueue(new Callback<CommonListResponse<AccountDeleteInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountDeleteInvoiceData>> call, Response<CommonListResponse<AccountDeleteInvoiceData>> response) {
                // A null body from a non-2xx reply is reported as a delete error with a null
                // message.
                CommonListResponse<AccountDeleteInvoiceData> commonListResponse = response.body();
                if (commonListResponse != null)
                {
                    onDeleteInvioceSuccess(commonListResponse);
                }else{
                    onDeleteInvioceError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountDeleteInvoiceData>> call, Throwable t) {
                // As with saving, the exception is not read and the view receives a null message.
                onDeleteInvioceError(null);
            }
        });
    }

    /**
     * 删除发票抬头错误
     */
    private void onDeleteInvioceError(String msg){
     AccountInvoiceInter inter = getViewInterface();
     if (inter == null)
     {
         return;
     }
     // No default text is applied, so null reaches onDeleteInvoiceError as null.
     inter.onDeleteInvoiceError(msg);
    }

    /**
     * 删除发票抬头成功
     */
    private void onDeleteInvioceSuccess(CommonListResponse<AccountDeleteInvoiceData> commonListResponse){
        AccountInvoiceInter inter = getViewInterface();
        if (inter == null)
        {
            return;
        }
        // A null response is treated like an empty body.
        if (commonListResponse == null){
            onDeleteInvioceError(null);
            return;
        }

        // Only 10000 counts as deleted. For example, error_code 10003 with message "not found"
        // calls onDeleteInvoiceError("not found").
        if (commonListResponse.error_code == 10000){
            inter.onDeleteInvoiceSuccess(commonListResponse);
        }else{
            inter.onDeleteInvoiceError(commonListResponse.message);
        }
    }
}
