/*
 * Fetches map points of interest for address search with a parameterless Retrofit call and passes
 * the result to the SearchAddressInter view. A non-null body goes to
 * onThreadUserInformationSuccess, which forwards the whole response on error_code 10000 and the
 * server message otherwise. A null body or a transport failure goes to
 * onThreadUserInformationError.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.SearchAddressInter;
import com.obnorel.client_android.request.retorfit.SearchAddressDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.SearchAddressBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchAddressPresenter extends MVPBasePresenter<SearchAddressInter> {

    /**
     * @description: 获取搜索地址
     **/
    public void mapPoi() {
        getRetrofit().create(SearchAddressDaoInter.class).mapPoi()
                .enqueue(new Callback<CommonListResponse<SearchAddressBean>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<SearchAddressBean>> call, Response<CommonListResponse<SearchAddressBean>> response) {
                        CommonListResponse<SearchAddressBean> body = response.body();
                        if (body != null) {
                            onThreadUserInformationSuccess(body);
                        } else {
                            onThreadUserInformationError(null);
                        }
                    }
                    @Override
                    public void onFailure(Call<CommonListResponse<SearchAddressBean>> call, Throwable t) {
                        // Concatenating the throwable with an empty string yields its toString(),
                        // the class name plus message, as the error text.
                        onThreadUserInformationError(t + "");
                    }
                });

    }


    /**
     * On success the full CommonListResponse, not just getData(), is handed to the view.
     */
    private void onThreadUserInformationSuccess(CommonListResponse<SearchAddressBean> searchAddressResponse) {
        SearchAddressInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        if (searchAddressResponse == null) {
            onThreadUserInformationError(null);
            return;
        }
        if (searchAddressResponse.error_code == 10000) {//请求成功
            inter.onThreadSearchSuccess(searchAddressResponse);
        } else {//请求错误
            inter.onThreadSearchError(searchAddressResponse.message);

        }
    }

    /**
     * Single error path for null bodies and network failures; the message may be null.
     */
    private void onThreadUserInformationError(String error) {
        SearchAddressInter inter = getViewInterface();
        if (inter == null) {
            return;
        }
        inter.onThreadSearchError(error);
    }


}
