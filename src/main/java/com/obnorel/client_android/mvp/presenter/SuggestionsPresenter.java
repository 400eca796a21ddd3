/*
 * Drives the feedback screen: it pages through ideas already submitted, sends a new idea, and
 * uploads an image. Each method posts its argument as a JSON body through the ApiComment or upload
 * service and reports back through the SuggestionsInter view. A reply counts as a success only
 * when its body is present and its error_code is 10000. sendIdeas and the upload pass the server
 * or throwable message to the view on error. The list request reports only success.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.account.bean.ThanksIdeaBean;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.SuggestionsInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.request.retorfit.AccountUpLoadHeadPortraitDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionsPresenter extends MVPBasePresenter<SuggestionsInter> {
    //获取已提交列表
    public void getSuggestList(int page){
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        RequestBody requestBody= BaseRequest.getRequestBody(map);
        ApiComment api= getRetrofit().create(ApiComment.class);
        api.ideas_list(requestBody).enqueue(new Callback<CommonListResponse<ThanksIdeaBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ThanksIdeaBean>> call, Response<CommonListResponse<ThanksIdeaBean>> response) {
                // The raw CommonListResponse type drops the generic element type, so getData()
                // here is not type-checked against ThanksIdeaBean.
                CommonListResponse body = response.body();
                // A missing body, a non-10000 code and a network failure all leave the view
                // untouched, so the view hears nothing when loading fails.
                if(body!=null&&body.error_code==10000){
                    if(getViewInterface()!=null){
                        getViewInterface().getThanksListSucc(response.body().getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ThanksIdeaBean>> call, Throwable t) {

            }
        });
    }

    /**
     * The caller builds the map of fields, which is sent as the body without being checked here.
     */
    public void sendIdeas(Map<String,String> map) {
        RequestBody body = BaseRequest.getRequestBody(map);
        ApiComment apiComment = getRetrofit().create(ApiComment.class);
        apiComment.create_idea(body)
                .enqueue(new Callback<CommonResponse<Object>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                        SuggestionsInter viewInterface = getViewInterface();
                        if(viewInterface==null)return;
                        // A missing body is reported with a null message, so the view must cope
                        // with a null error text.
                        if(response.body()==null){
                            viewInterface.sendIdeasError(null);
                            return;
                        }
                        if(response.body().error_code== 10000){
                            viewInterface.sendIdeasSuccess();
                        }else{
                            viewInterface.sendIdeasError(response.body().message);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                        SuggestionsInter viewInterface = getViewInterface();
                        if(viewInterface==null)return;
                        // getLocalizedMessage may give a different text from getMessage, which the
                        // other presenters use.
                        viewInterface.sendIdeasError(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Posts the request bean to the upload service and sends the outcome through the two private
     * helpers below.
     */
    public void UpLoadAddressImageView(AccountUserHeadPortraitRequestBean requestBean) {
        AccountUpLoadHeadPortraitDaoInter upLoadImage = getRetrofit().create(AccountUpLoadHeadPortraitDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(requestBean);
        upLoadImage.uploagData(body)
                .enqueue(new Callback<CommonListResponse<AccountHeadPortraitData>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<AccountHeadPortraitData>> call, Response<CommonListResponse<AccountHeadPortraitData>> response) {
                        // The view check is left to the helpers, so the body is read even after
                        // the view has gone.
                        CommonListResponse<AccountHeadPortraitData> body = response.body();
                        if (body != null) {
                            onUpLoadImageViewSuccess(body);
                        } else {
                            onUpLoadImageViewError(null);
                        }

                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<AccountHeadPortraitData>> call, Throwable t) {
                        onUpLoadImageViewError(t.getLocalizedMessage());

                    }
                });
    }

    private void onUpLoadImageViewError(String msg) {
        SuggestionsInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onUpLoadError(msg);
    }

    /**
     * On code 10000 the whole list response goes to onUpLoadSuccess. Any other code sends the
     * server's message through onUpLoadImageViewError.
     */
    private void onUpLoadImageViewSuccess(CommonListResponse<AccountHeadPortraitData> body) {
        SuggestionsInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onUpLoadImageViewError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onUpLoadSuccess(body);
        } else {
            onUpLoadImageViewError(body.message);
        }
    }
}
