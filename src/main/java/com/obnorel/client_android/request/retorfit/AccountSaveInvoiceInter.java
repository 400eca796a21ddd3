/*
 * Retrofit declarations for deleting and saving user invoices; both POST a caller-built
 * RequestBody and parse a CommonListResponse.
 */
package com.obnorel.client_android.request.retorfit;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountSaveIncoice;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AccountSaveInvoiceInter {
    @POST("/v1/invoice/threadDeleteUserInvoice")
    Call<CommonListResponse<AccountDeleteInvoiceData>> threadDeleteUserInvoice(@Body RequestBody info);

    /**
     * Shares AccountSaveIncoice with editInvoice and sendInvoice in AccountSaveInformation, so one
     * result handler can serve all three.
     */
    @POST("/v1/invoice/threadSaveUserInvoice")
    Call<CommonListResponse<AccountSaveIncoice>> threadSaveUserInvoice(@Body RequestBody info);
}
