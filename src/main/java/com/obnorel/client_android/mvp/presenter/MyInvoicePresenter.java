/*
 * Sends invoice requests for a MyInvoiceInter view. Each method creates a Retrofit service per
 * call and builds the body with BaseRequest.getRequestBody, except getInvoiceTitleComplete, which
 * uses ParmerUtil.getReqest. Calls are enqueued with Retrofit's asynchronous Callback. Every
 * handler that reaches the view first reads it with getViewInterface() and returns when it is
 * null, so results that arrive after the view is gone are dropped. The order-list and user-invoice
 * requests pass through private helpers that check the body and error_code 10000 before choosing a
 * callback. The other methods decide inline, and submitInvoice and sendInvoice hand the raw
 * error_code to the view instead of choosing success or error.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.BodyInvoice;
import com.obnorel.client_android.bean.BodyTitle;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.MyInvoiceInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountDeleteUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.OrderListRequestBean;
import com.obnorel.client_android.request.bean.SaveInvoiceBean;
import com.obnorel.client_android.request.bean.SendInvoiceEmail;
import com.obnorel.client_android.request.bean.editInvoiceBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.AccountSaveInvoiceInter;
import com.obnorel.client_android.request.retorfit.InvoiceTitle;
import com.obnorel.client_android.request.retorfit.InvoiceTitleComplete;
import com.obnorel.client_android.request.retorfit.invoiceInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteInvoiceData;
import com.obnorel.client_android.response.bean.AccountSaveIncoice;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.InvoicingHistoryBean;
import com.obnorel.client_android.response.bean.OrderListResponseBean;
import com.obnorel.client_android.utils.ParmerUtil;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInvoicePresenter extends MVPBasePresenter<MyInvoiceInter> {


    /**
     * Posts the bean to invoiceInter.OrderListData. A non-null body goes to
     * getOrderTotalListSuccess for the code check. A null body or a transport failure goes
     * straight to getOrderTotalListError(null), so the view gets no message in those cases.
     */
    public void getInvoicableOrders(OrderListRequestBean orderListRequestBean) {
        invoiceInter mineConCernRestaurantApi = getRetrofit().create(invoiceInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(orderListRequestBean);
        mineConCernRestaurantApi.OrderListData(body).enqueue(new Callback<CommonResponse<OrderListResponseBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<OrderListResponseBean>> call, Response<CommonResponse<OrderListResponseBean>> response) {
                if (response.body() != null) {
                    getOrderTotalListSuccess(response.body());
                } else {
                    getOrderTotalListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderListResponseBean>> call, Throwable t) {
                getOrderTotalListError(null);
            }
        });
    }

    /**
     * This is the single exit for order-list errors. mes is null for a missing body or a failure,
     * and it is the server message for a rejected code.
     */
    private void getOrderTotalListError(String mes) {
        MyInvoiceInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.GetOrderListError(mes);
    }

    /**
     * The view is checked before the body, so a detached view drops even an error result. A body
     * with error_code 10001 calls GetOrderListError(data.message). Only code 10000 passes the
     * whole response to GetOrderListSuccess.
     */
    private void getOrderTotalListSuccess(CommonResponse<OrderListResponseBean> data) {
        MyInvoiceInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        if (data == null) {
            getOrderTotalListError(null);
            return;
        }
        if (data.error_code != 10000) {
            viewInterface.GetOrderListError(data.message);
            return;
        }
        viewInterface.GetOrderListSuccess(data);

    }

    /**
     * Posts the bean to threadUserInvoice. Only the Response object is null-checked here, so a
     * null body still goes to onThreadUserInvoiceSuccess, which reports it as an error with a null
     * message. A failure passes the exception's message.
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean bean) {
        AccountSaveInformation saveInvoice = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(bean);
        saveInvoice.threadUserInvoice(body)
                .enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                        if (response != null) {
                            onThreadUserInvoiceSuccess(response.body());
                        } else {
                            onThreadUserInvoiceError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable t) {
                        onThreadUserInvoiceError(t.getMessage());
                    }
                });
    }

    /**
     * Posts the bean to saveInvoice and reports through one callback, saveInvoiceCode. A body's
     * error_code is sent as text, so 10000 becomes "10000". A transport failure sends the
     * exception message through the same callback, so the view has to tell codes apart from
     * messages. A null body produces no callback.
     */
    public void submitInvoice(SaveInvoiceBean bean){
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest=new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(bean);
        accountSaveInformation.saveInvoice(body)
                .enqueue(new Callback<CommonResponse<SaveInvoiceBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<SaveInvoiceBean>> call, Response<CommonResponse<SaveInvoiceBean>> response) {
                        if (response!=null && response.body()!=null){
                            MyInvoiceInter viewInterface=getViewInterface();
                            if (viewInterface==null) return;
                            // Concatenating with an empty string turns the integer code into the
                            // String that saveInvoiceCode takes.
                            viewInterface.saveInvoiceCode(response.body().error_code+"");
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<SaveInvoiceBean>> call, Throwable t) {
                        MyInvoiceInter viewInterface=getViewInterface();
                        if (viewInterface==null) return;
                        viewInterface.saveInvoiceCode(t.getMessage());
                    }
                });
    }

    /**
     * Any non-null body passes its getData() to getInvoiceHeadersList without checking error_code.
     * A null body or a transport failure calls getInvoiceHeadersListError(null), so the view never
     * receives an error message from this method.
     */
    public void getInvoiceHeadersList(AccountUserInvoiceRequestBean bean) {
        AccountSaveInformation saveInvoice = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(bean);
        saveInvoice.getInvoiceList(body)
                .enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call, Response<CommonResponse<AccountUserInvoiceData>> response) {
                        if (getViewInterface() == null) return;
                        if (response.body() != null) {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            myInvoiceInter.getInvoiceHeadersList(response.body().getData());
                        } else {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            myInvoiceInter.getInvoiceHeadersListError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable t) {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        if (myInvoiceInter == null) return;
                        myInvoiceInter.getInvoiceHeadersListError(null);
                    }
                });
    }

    /**
     * Only a non-null body with code 10000 reaches the view, which gets the list of InvoiceTitle
     * items. Other codes, a null body and transport failures produce no callback.
     */
    public void getInvoiceTitle(BodyInvoice bo) {
        AccountSaveInformation saveInvoice = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(bo);
        saveInvoice.getInvoiceTitle(body)
                .enqueue(new Callback<CommonListResponse<InvoiceTitle>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<InvoiceTitle>> call, Response<CommonListResponse<InvoiceTitle>> response) {
                        if (response.body() != null && response.body().error_code == 10000) {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            if (myInvoiceInter == null) return;
                            myInvoiceInter.getInvoiceTitleSuccess(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<InvoiceTitle>> call, Throwable t) {

                    }
                });
    }

    /**
     * Follows the same pattern as getInvoiceHeadersList. A non-null body passes its data whatever
     * its code, and a null body reports null. Unlike getInvoiceHeadersList, a transport failure
     * passes the exception message to getInvoicingHistoryListError.
     */
    public void getInvoicingHistoryList(AccountUserInvoiceRequestBean bean) {
        AccountSaveInformation saveInvoice = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(bean);
        saveInvoice.getInvoicingHistoryList(body)
                .enqueue(new Callback<CommonListResponse<InvoicingHistoryBean>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<InvoicingHistoryBean>> call, Response<CommonListResponse<InvoicingHistoryBean>> response) {
                        if (getViewInterface() == null) return;
                        if (response.body() != null) {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            myInvoiceInter.getInvoicingHistoryListSuccess(response.body().getData());
                        } else {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            myInvoiceInter.getInvoicingHistoryListError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<InvoicingHistoryBean>> call, Throwable t) {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        if (myInvoiceInter == null) return;
                        myInvoiceInter.getInvoicingHistoryListError(t.getMessage());
                    }
                });
    }

    /**
     * Posts the edit bean. Both view callbacks take no arguments, so the view learns only whether
     * the edit succeeded, never why it failed.
     */
    public void editInvoice(editInvoiceBean editInvoiceBean) {
        AccountSaveInformation saveInvoice = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(editInvoiceBean);
        saveInvoice.editInvoice(body).enqueue(new Callback<CommonListResponse<AccountSaveIncoice>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountSaveIncoice>> call, Response<CommonListResponse<AccountSaveIncoice>> response) {
                if (getViewInterface() == null) return;
                // A body with a code other than 10000, a null body or a network failure calls
                // editInvoiceError.
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        myInvoiceInter.editInvoiceSuccess();
                    } else {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        myInvoiceInter.editInvoiceError();
                    }
                } else {
                    MyInvoiceInter myInvoiceInter = getViewInterface();
                    myInvoiceInter.editInvoiceError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountSaveIncoice>> call, Throwable t) {
                MyInvoiceInter myInvoiceInter = getViewInterface();
                if (myInvoiceInter == null) return;
                myInvoiceInter.editInvoiceError();
            }
        });
    }


    /**
     * This is the single exit for user-invoice errors. msg is null for a missing body and holds
     * the exception or server message otherwise.
     */
    private void onThreadUserInvoiceError(String msg) {
        MyInvoiceInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        viewInterface.onThreadUserInvoicesError(msg);
    }

    /**
     * Checks in order: a null body reports an error with null, a code other than 10000 reports an
     * error with body.message, and code 10000 passes the whole body to
     * onThreadUserInvoicesSuccess.
     */
    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> body) {
        MyInvoiceInter viewInterface = getViewInterface();
        if (viewInterface == null)
            return;
        if (body == null) {
            viewInterface.onThreadUserInvoicesError(null);
            return;
        }
        if (body.error_code != 10000) {
            viewInterface.onThreadUserInvoicesError(body.message);
            return;
        }
        viewInterface.onThreadUserInvoicesSuccess(body);
    }

    /**
     * Sends a BodyTitle. A body with code 10000 passes its data to getInvoiceTitleCompleteSuccess.
     * Any other code passes the body's getMessage(). A null body passes null, and a transport
     * failure passes the exception message.
     */
    public void getInvoiceTitleComplete(BodyTitle bean) {
        AccountSaveInformation accountSaveInvoiceInter = getRetrofit().create(AccountSaveInformation.class);
        accountSaveInvoiceInter.getInvoiceTitleComplete(ParmerUtil.getReqest(bean))
                .enqueue(new Callback<CommonResponse<InvoiceTitleComplete>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<InvoiceTitleComplete>> call, Response<CommonResponse<InvoiceTitleComplete>> response) {
                        if (getViewInterface() == null) return;
                        CommonResponse<InvoiceTitleComplete> body = response.body();
                        if (body != null) {
                            if (response.body().error_code == 10000) {
                                MyInvoiceInter myInvoiceInter = getViewInterface();
                                myInvoiceInter.getInvoiceTitleCompleteSuccess(response.body().getData());
                            } else {
                                MyInvoiceInter myInvoiceInter = getViewInterface();
                                myInvoiceInter.getInvoiceTitleCompleteError(response.body().getMessage());
                            }
                        } else {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            myInvoiceInter.getInvoiceTitleCompleteError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<InvoiceTitleComplete>> call, Throwable t) {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        if (myInvoiceInter == null) return;
                        myInvoiceInter.getInvoiceTitleCompleteError(t.getMessage());
                    }
                });
    }

    /**
     * Uses AccountSaveInvoiceInter, a different service interface from the AccountSaveInformation
     * used by the other invoice calls. On code 10000 the whole list response goes to
     * onDeleteInvoiceSuccess.
     */
    public void deleteInvoiceHeaders(AccountDeleteUserInvoiceRequestBean accountDeleteUserInvoiceRequestBean) {
        AccountSaveInvoiceInter accountSaveInformation = getRetrofit().create(AccountSaveInvoiceInter.class);
        BaseRequest baseRequest = new BaseRequest();
        RequestBody body = baseRequest.getRequestBody(accountDeleteUserInvoiceRequestBean);
        accountSaveInformation.threadDeleteUserInvoice(body)
                .enqueue(new Callback<CommonListResponse<AccountDeleteInvoiceData>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<AccountDeleteInvoiceData>> call, Response<CommonListResponse<AccountDeleteInvoiceData>> response) {
                        CommonListResponse<AccountDeleteInvoiceData> accoun = response.body();
                        if (getViewInterface() == null) return;
                        // A body with a code other than 10000 or a null body reports null, and a
                        // failure reports the exception message.
                        if (accoun != null) {
                            if (accoun.error_code == 10000) {
                                MyInvoiceInter myInvoiceInter = getViewInterface();
                                myInvoiceInter.onDeleteInvoiceSuccess(response.body());
                            } else {
                                MyInvoiceInter myInvoiceInter = getViewInterface();
                                myInvoiceInter.onDeleteInvoiceError(null);
                            }
                        }else {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            myInvoiceInter.onDeleteInvoiceError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<AccountDeleteInvoiceData>> call, Throwable t) {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        if (myInvoiceInter == null) return;
                        myInvoiceInter.onDeleteInvoiceError(t.getMessage());
                    }
                });
    }

    /**
     * Posts the email bean. Any non-null body passes its integer error_code to sendInvoiceCode,
     * whatever the value. A null body produces no callback.
     */
    public void sendInvoice(SendInvoiceEmail sendInvoiceEmail) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest baseRequest=new BaseRequest();
        RequestBody body=baseRequest.getRequestBody(sendInvoiceEmail);
        accountSaveInformation.sendInvoice(body)
                .enqueue(new Callback<CommonListResponse<AccountSaveIncoice>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<AccountSaveIncoice>> call, Response<CommonListResponse<AccountSaveIncoice>> response) {
                        if (response.body() != null) {
                            MyInvoiceInter myInvoiceInter = getViewInterface();
                            if (myInvoiceInter == null) return;
                            myInvoiceInter.sendInvoiceCode(response.body().error_code);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<AccountSaveIncoice>> call, Throwable t) {
                        MyInvoiceInter myInvoiceInter = getViewInterface();
                        if (myInvoiceInter == null) return;
                        // A transport failure sends the constant 1111 through the same callback
                        // that carries server codes.
                        myInvoiceInter.sendInvoiceCode(1111);
                    }
                });
    }

}
