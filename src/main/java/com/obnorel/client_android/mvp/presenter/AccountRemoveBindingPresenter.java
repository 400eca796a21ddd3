/*
 * Sends three account requests through Retrofit and routes results to the attached
 * AccountRemoveBindingInter view. Each public method builds a service proxy from getRetrofit(),
 * wraps its bean with BaseRequest.getRequestBody, and enqueues the call, so results arrive later
 * in callbacks. Response bodies go to private success or error helpers. These helpers read
 * getViewInterface() when the callback runs, drop the result if no view is attached, and treat
 * error_code 10000 as success. The remove path shows a toast and passes the raw server message,
 * while the binding path substitutes a generic string for empty error text.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.event.bus.pojo.ThreeParametersData;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountRemoveBindingInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountRemoveBindingOldAccount;
import com.obnorel.client_android.request.bean.AccountUserExit;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.Register2LoginDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountRemoveBindingData;
import com.obnorel.client_android.response.bean.LoginbindingOldAccountData;
import com.obnorel.client_android.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import studio.sytator.obnorel.R;

public class AccountRemoveBindingPresenter extends MVPBasePresenter<AccountRemoveBindingInter> {

    /**
     * Posts the unbinding request and returns at once; the outcome reaches the view later through
     * onRemoveSuccess or onRemoveError.
     */
    public void removeBinding(AccountRemoveBindingOldAccount accountRemoveBindingOldAccount) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountRemoveBindingOldAccount> accountBaseRequest = new BaseRequest<>();
        Call<CommonListResponse<AccountRemoveBindingData>> call = accountSaveInformation.removeBinding(accountBaseRequest.getRequestBody(accountRemoveBindingOldAccount));
        call.enqueue(new Callback<CommonListResponse<AccountRemoveBindingData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountRemoveBindingData>> call, Response<CommonListResponse<AccountRemoveBindingData>> response) {
                CommonListResponse<AccountRemoveBindingData> commonListResponse = response.body();
                if (commonListResponse != null) {
                    // The toast appears for every non-null body, whether it succeeded or not;
                    // concatenating with "" turns a null message into the text "null" instead of
                    // throwing.
                    ToastUtils.showShort(commonListResponse.message + "");
                    onRemoveSuccess(commonListResponse);
                } else {
                    // A null body, which Retrofit gives for a non-2xx response, reaches the view
                    // as an error with null text.
                    onRemoveError(null);

                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountRemoveBindingData>> call, Throwable t) {
                // A transport failure is shown only as a toast of the Throwable's string form; no
                // view method is called on this path.
                ToastUtils.showShort(t + "");

            }
        });
    }


    /**
     * Forwards the text unchanged, null included, and does nothing once the view has detached.
     */
    private void onRemoveError(String content) {
        AccountRemoveBindingInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onRemoveError(content);
    }

    /**
     * Splits a body by error_code. Code 10000 passes the whole response to the view, and any other
     * code passes only its message, which may be null. The null check repeats the caller's and
     * routes null to onRemoveError.
     */
    private void onRemoveSuccess(CommonListResponse<AccountRemoveBindingData> t) {
        AccountRemoveBindingInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (t == null) {
            onRemoveError(null);
            return;
        }
        if (t.error_code == 10000) {
            inter.onRemoveSuccess(t);
        } else {
            inter.onRemoveError(t.message);
        }
    }

    /**
     * Requests binding to an existing account; unlike removeBinding, no toast is shown, and error
     * text from a response goes through onBindingError's fallback.
     */
    public void bindingOldAccount(ThreeParametersData data) {
        Register2LoginDaoInter bindingOldAccountDaoInter = getRetrofit().create(Register2LoginDaoInter.class);
        BaseRequest<ThreeParametersData> bindingOldAccountRequestBase = new BaseRequest<>();
        Call<CommonListResponse<LoginbindingOldAccountData>> bindingOldAccountRequestCall = bindingOldAccountDaoInter.bindingOldAccount(bindingOldAccountRequestBase.getRequestBody(data));
        bindingOldAccountRequestCall.enqueue(new Callback<CommonListResponse<LoginbindingOldAccountData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<LoginbindingOldAccountData>> call, Response<CommonListResponse<LoginbindingOldAccountData>> response) {
                CommonListResponse<LoginbindingOldAccountData> listResponse = response.body();
                if (listResponse != null) {
                    onBindingSuccess(listResponse);
                } else {
                    onBindingError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<LoginbindingOldAccountData>> call, Throwable t) {
                // The failure goes straight to the view instead of through onBindingError, so the
                // generic fallback is not applied. The text is never empty, since
                // Throwable.toString includes the class name.
                AccountRemoveBindingInter inter = getViewInterface();
                if (inter != null) {
                    inter.onBindingError(t + "");
                }
            }
        });
    }


    /**
     * The fallback string is resolved before the view check, so the resource lookup runs even when
     * no view is attached.
     */
    private void onBindingError(String content) {
        AccountRemoveBindingInter inter = getViewInterface();
        // Null or empty text becomes the generic server message, so a null body or a message-less
        // error reaches the view too.
        if (TextUtils.isEmpty(content)) {
            content = MyApplication.getInstance().getString(R.string.ERROR_network_serverInternal_NOTE);
        }
        if (inter == null) {
            return;
        }
        inter.onBindingError(content);
    }

    /**
     * On code 10000 only the server message reaches the view, not the response. Any other code
     * goes through onBindingError, so a blank message becomes the generic text. For example,
     * error_code 10002 with an empty message shows ERROR_network_serverInternal_NOTE.
     */
    private void onBindingSuccess(CommonListResponse<LoginbindingOldAccountData> t) {
        AccountRemoveBindingInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (t == null) {
            onBindingError(null);
            return;
        }

        if (t.error_code == 10000) {
            inter.onBindingSuccess(t.message);
        } else {
            onBindingError(t.message);
        }
    }

    /**
     * Sends the logout request with empty callbacks: neither the response nor a failure is read,
     * and no view method is called.
     */
    public void userLogOut(AccountUserExit accountUserExit) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserExit> accountBaseRequest = new BaseRequest<>();
        Call<CommonResponse<String>> call = accountSaveInformation.userExit(accountBaseRequest.getRequestBody(accountUserExit));
        call.enqueue(new Callback<CommonResponse<String>>() {
            @Override
            public void onResponse(Call<CommonResponse<String>> call, Response<CommonResponse<String>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<String>> call, Throwable t) {

            }
        });
    }
}
