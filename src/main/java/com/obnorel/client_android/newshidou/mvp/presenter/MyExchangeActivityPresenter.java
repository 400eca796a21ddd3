/*
 * Runs the two requests of the exchange-record screen: a paged exchange list, and binding an
 * address to one exchange. Each result goes to the attached MyExchangeActivityInter view. Both
 * callbacks follow one sequence: skip if the view has detached, report a failure when the body is
 * missing or error_code is not 10000, and otherwise pass the data object from the response to the
 * success method.
 */
package com.obnorel.client_android.newshidou.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.ExchangeBindAddressBean;
import com.obnorel.client_android.bean.MyExchangeBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.newshidou.mvp.inter.MyExchangeActivityInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class MyExchangeActivityPresenter extends MVPBasePresenter<MyExchangeActivityInter> {
    public void getexchangeHistory(int page) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The page number is the only parameter; no paging state is kept here, so each call stands
        // alone.
        paramsMap.put("page", page);
        getRetrofit().create(ApiComment.class).exchange_beans_logs(BaseRequest.getRequestBody(paramsMap))
                .enqueue(new Callback<CommonResponse<MyExchangeBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<MyExchangeBean>> call, Response<CommonResponse<MyExchangeBean>> response) {
                        if (getViewInterface()==null){
                            return;
                        }
                        if (response==null||response.body()==null){
                            getViewInterface().getExchangeListError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<MyExchangeBean> commonResponse = response.body();
                        // 10000 marks success; any other code sends the server's own message to
                        // the view.
                        if (commonResponse.error_code!=10000){
                            getViewInterface().getExchangeListError(commonResponse.message);
                            return;
                        }
                        MyExchangeBean data = commonResponse.getData();
                        // The whole MyExchangeBean is forwarded; the view reads whatever it needs
                        // out of it.
                        getViewInterface().getExchangeListSucc(data);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<MyExchangeBean>> call, Throwable t) {
                        if (getViewInterface()==null){
                            return;
                        }
                        // Unlike the other failure paths in this presenter, this one shows the
                        // Throwable's message rather than the localized failure string, so the
                        // text depends on the exception and may be null.
                        getViewInterface().getExchangeListError(t.getMessage());
                    }
                });
    }

    /**
     * 添加兑换地址
     */
    public void addExchangeAddress(String id, String addressId) {
        // Both ids go into the body under the keys id and address_id; the view receives the
        // ExchangeBindAddressBean from the response data.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("address_id", addressId);
        getRetrofit().create(ApiComment.class).addExchangeAddress(BaseRequest.getRequestBody(paramsMap))
                .enqueue(new Callback<CommonResponse<ExchangeBindAddressBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<ExchangeBindAddressBean>> call, Response<CommonResponse<ExchangeBindAddressBean>> response) {
                        if (getViewInterface()==null){
                            return;
                        }
                        if (response==null||response.body()==null){
                            getViewInterface().addAddressError(MyApplication.mContext.getString(R.string.faild));
                            return;
                        }
                        CommonResponse<ExchangeBindAddressBean> commonResponse = response.body();
                        if (commonResponse.error_code !=10000){
                            getViewInterface().addAddressError(commonResponse.message);
                            return;
                        }
                        ExchangeBindAddressBean mData = commonResponse.getData();
                        getViewInterface().addAddressSucc(mData);
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ExchangeBindAddressBean>> call, Throwable t) {
                        if (getViewInterface()==null){
                            return;
                        }
                        // Transport failures here use the localized failure string, not
                        // t.getMessage() as in the list request.
                        getViewInterface().addAddressError(MyApplication.mContext.getString(R.string.faild));
                    }
                });
    }
}
