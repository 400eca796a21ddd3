/*
 * Fetches the user's favorites list through the AccountSaveInformation service and hands it to
 * AccountFavoritesInter. A reply counts as success only if error_code is 10000 and its data is
 * non-null. Only then does the view get the unwrapped data. In every other case the view gets an
 * error whose text is the server message, the HTTP status message or the exception message, any of
 * which may be null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountFavoritesInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserFavoritesRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountFavoritesData;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//收藏列表
public class AccountFavoritesPresenter extends MVPBasePresenter<AccountFavoritesInter> {
    //获取我的收藏列表
    public void getFavoritesList(AccountUserFavoritesRequestBean sreset) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserFavoritesRequestBean>baseRequest=new BaseRequest<>();
        // BaseRequest converts the request bean into the JSON request body sent to
        // threadUserFavorites.
        RequestBody body=baseRequest.getRequestBody(sreset);
        accountSaveInformation.threadUserFavorites(body).enqueue(new Callback<CommonResponse<AccountFavoritesData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountFavoritesData>> call, Response<CommonResponse<AccountFavoritesData>> response) {
                  CommonResponse<AccountFavoritesData>mResponse=response.body();
                  if (mResponse!=null){
                      onThreadUserFavoritesSuccess(mResponse);
                  }else{
                      // When body() is null, as with a non-2xx reply, response.message() supplies
                      // the HTTP status message as the error text, for example "Not Found" for a
                      // 404.
                      onThreadUserFavoritesonError(response.message());
                  }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountFavoritesData>> call, Throwable t) {
                // The exception message may be null and is passed on unchanged.
                onThreadUserFavoritesonError(t.getMessage());
            }
        });
    }
    private void onThreadUserFavoritesonError(String error){
        AccountFavoritesInter inter=getViewInterface();
        if (inter==null){
            return;
        }
        // The error text is forwarded as is; no default replaces null.
        inter.onThreadFavoritesError(error);
    }

    private void onThreadUserFavoritesSuccess(CommonResponse<AccountFavoritesData>response){
        AccountFavoritesInter inter=getViewInterface();
        if (inter == null){
            return;
        }
        if (response == null){
            // A null response is reported as an error with a null message.
            onThreadUserFavoritesonError(null);
            return;
        }
        // Both conditions must hold. A 10000 reply with null data is reported as an error carrying
        // the server message, and on success the view receives only getData(), not the envelope.
        if (response.error_code == 10000&&response.getData()!=null){
            inter.onThreadFavoritesSuccess(response.getData());
        }else{
            inter.onThreadFavoritesError(response.message);
        }
    }

}
