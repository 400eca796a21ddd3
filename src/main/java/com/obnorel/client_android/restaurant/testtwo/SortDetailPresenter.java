/*
 * Requests the product list over Retrofit and hands the result to the attached view. getInfoList
 * posts the request bean as a body and runs the call asynchronously. A reply without a body or
 * without data, a transport failure, or an error_code other than 10000 ends in
 * onGetBrowseDetailsMenuError; only error_code 10000 delivers the list to onGetInfoListSuccess.
 * Every delivery first looks up the view and is dropped if the view is null, so a detached view
 * gets nothing.
 */
package com.obnorel.client_android.restaurant.testtwo;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.BrowseDetailsMenuRequestBean;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.response.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SortDetailPresenter extends MVPBasePresenter<SortDetailInter> {

    public void getInfoList(BrowseDetailsMenuRequestBean bean) {
      BrowsDetailsMenuDaoInter daoInter=  getRetrofit().create(BrowsDetailsMenuDaoInter.class);
      new BaseRequest<BrowseDetailsMenuRequestBean>();
        // A transport failure is reported to the view through the error callback.
        daoInter.getInfoList(BaseRequest.getRequestBody(bean)).enqueue(new Callback<CommonResponse<InfoListBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<InfoListBean>> call, Response<CommonResponse<InfoListBean>> response) {
                // A reply that arrives without a body is reported as an error with a null message.
                if(response.body()!=null){
                    getBrowseDetailsMenuSuccess(response.body());
                }else{
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<InfoListBean>> call, Throwable t) {
                getBrowseDetailsMenuError(t.getMessage());
            }
        });
    }

    private void getBrowseDetailsMenuSuccess(
            CommonResponse<InfoListBean> response
    ) {
        SortDetailInter mainInter = getViewInterface();
        // Missing data is reported with the server's message before the view is checked here; the
        // error path checks the view itself.
        if( response.getData() ==null){
            getBrowseDetailsMenuError(response.message);
            return;
        }
        InfoListBean data= response.getData();
        if (mainInter == null) return;

        if (response == null) {
            getBrowseDetailsMenuError(null);
            return;
        }

        if (response.error_code == 10000) {//网络请成功，返回成功
            mainInter.onGetInfoListSuccess(data.getList());
        } else {//网络请求失败，处理失败
            mainInter.onGetBrowseDetailsMenuError(response.message);
        }
    }

    private void getBrowseDetailsMenuError(String errorMsg) {
        SortDetailInter mainInter = getViewInterface();
        if (mainInter == null) return;
        mainInter.onGetBrowseDetailsMenuError(errorMsg);
    }

}
