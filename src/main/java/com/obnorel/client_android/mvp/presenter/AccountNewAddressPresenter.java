/*
 * Presenter that sends asynchronous Retrofit requests to create or delete an address, upload a
 * head portrait, load the city list and look up a default city, and passes each result to the
 * attached AccountNewAddressInter view. Each public method creates a service from getRetrofit(),
 * turns its argument into a RequestBody with BaseRequest, and enqueues the call. The callbacks
 * pass the response to private success and error helpers. These helpers read getViewInterface()
 * again and do nothing when no view is attached. A result counts as success only when the body is
 * non-null and its error_code is 10000. getCityList instead splits the cities into two country
 * entries and ends every outcome with doGetPremission.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.cityBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.AccountNewAddressInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountDeleteUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountNewUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.request.retorfit.AccountNewUserAddress;
import com.obnorel.client_android.request.retorfit.AccountUpLoadHeadPortraitDaoInter;
import com.obnorel.client_android.request.retorfit.SplashDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.response.bean.GetDefaultCity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述	      添加家庭地址一级地址
 */
public class AccountNewAddressPresenter extends MVPBasePresenter<AccountNewAddressInter>{
    /**
     * 新建用户家庭住址
     */
    public void threadNewUserAddress(AccountNewUserAddressRequestBean bean){
        // A new service proxy is created on every call, and only this request uses it.
        AccountNewUserAddress mService = getRetrofit().create(AccountNewUserAddress.class);
        RequestBody body = new BaseRequest<AccountNewUserAddressRequestBean>().getRequestBody(bean);
        Call<CommonResponse<UserAddressData>> call = mService.threadNewUserAddress(body);
        // enqueue returns at once and the callback runs later, possibly after the view has
        // detached, which is why every helper checks getViewInterface() for null.
        call.enqueue(new Callback<CommonResponse<UserAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<UserAddressData>> call, Response<CommonResponse<UserAddressData>> response) {
                CommonResponse<UserAddressData> bean = response.body();
                // Retrofit gives a null body for responses that are not 2xx or that have an empty
                // payload, so those cases reach the view as an error with a null message.
                if (bean!=null){
                    onThreadNewAddressSuccess(bean);
                }else{
                    onThreadNewAddressError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<UserAddressData>> call, Throwable t) {
                // Transport or conversion failures pass the Throwable's message, and that message
                // may itself be null.
                onThreadNewAddressError(t.getMessage());
            }
        });
    }

    /**
     * This is the shared error exit for address creation; if no view is attached, the error is
     * dropped.
     */
    private void onThreadNewAddressError(String msg){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        viewInterface.onThreadNewAddressError(msg);
    }

    private void onThreadNewAddressSuccess(CommonResponse<UserAddressData> response){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        if (response==null){
            onThreadNewAddressError(null);
            return;
        }
        // Only error_code 10000 reaches onThreadNewAddressSuccess. A well-formed body with any
        // other code, for example 10001, passes the server's message to onThreadNewAddressError
        // even though HTTP succeeded.
        if (response.error_code== 10000){
            viewInterface.onThreadNewAddressSuccess(response);
        }else{
            viewInterface.onThreadNewAddressError(response.message);
        }
    }

    /**
     * 删除家庭地址
     * @param bean
     */
    public void threadDeleteUserAddress(AccountDeleteUserAddressRequestBean bean){
        AccountNewUserAddress mService = getRetrofit().create(AccountNewUserAddress.class);
        RequestBody body = new BaseRequest<AccountDeleteUserAddressRequestBean>().getRequestBody(bean);
        // Deletion follows the same routing as creation, but its reply is a list wrapper of
        // AccountDeleteAddress.
        Call<CommonListResponse<AccountDeleteAddress>> call = mService.threadDeleteUserAddress(body);
        call.enqueue(new Callback<CommonListResponse<AccountDeleteAddress>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountDeleteAddress>> call, Response<CommonListResponse<AccountDeleteAddress>> response) {
                CommonListResponse<AccountDeleteAddress> bean = response.body();
                if (bean!=null){
                    onThreadDeleteAddressSuccess(bean);
                }else{
                    onThreadDeleteAddressError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountDeleteAddress>> call, Throwable t) {
                onThreadDeleteAddressError(t.getMessage());
            }
        });
    }

    private void onThreadDeleteAddressError(String msg){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        viewInterface.onThreadDeleteAddressError(msg);
    }

    private void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        if (response==null){
            onThreadDeleteAddressError(null);
            return;
        }
        // The success rule is the same as for creation: only code 10000 counts as success, and any
        // other code sends response.message to onThreadDeleteAddressError.
        if (response.error_code== 10000){
            viewInterface.onThreadDeleteAddressSuccess(response);
        }else{
            viewInterface.onThreadDeleteAddressError(response.message);
        }
    }

    /**
     * 上传头像图片
     * @param bean
     */
    public void UpLoadAddressImageView(AccountUserHeadPortraitRequestBean bean){
        // The upload uses its own service interface with the same null-body and failure routing,
        // but results go to onUpLoadSuccess and onUpLoadError.
        AccountUpLoadHeadPortraitDaoInter mService = getRetrofit().create(AccountUpLoadHeadPortraitDaoInter.class);
        RequestBody body = new BaseRequest<AccountUserHeadPortraitRequestBean>().getRequestBody(bean);
        Call<CommonListResponse<AccountHeadPortraitData>> call = mService.uploagData(body);
        call.enqueue(new Callback<CommonListResponse<AccountHeadPortraitData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountHeadPortraitData>> call, Response<CommonListResponse<AccountHeadPortraitData>> response) {
                CommonListResponse<AccountHeadPortraitData> bean = response.body();
                if (bean!=null){
                    onUpLoadImageViewSuccess(bean);
                }else{
                    onUpLoadImageViewError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountHeadPortraitData>> call, Throwable t) {
                onUpLoadImageViewError(t.getMessage());
            }
        });
    }

    private void onUpLoadImageViewError(String msg){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        viewInterface.onUpLoadError(msg);
    }

    private void onUpLoadImageViewSuccess(CommonListResponse<AccountHeadPortraitData> response){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface==null){
            return;
        }
        if (response==null){
            onUpLoadImageViewError(null);
            return;
        }
        if (response.error_code== 10000){
            viewInterface.onUpLoadSuccess(response);
        }else{
            // Here a code other than 10000 goes through the helper, which reads the view again.
            // The result matches calling onUpLoadError directly.
            onUpLoadImageViewError(response.message);
        }
    }

    /**
     * 返回城市信息
     */
    public void getCityList(){
        SplashDaoInter mService = getRetrofit().create(SplashDaoInter.class);
        // The city list takes no parameters, so an empty map is passed to BaseRequest as the
        // payload.
        Map<String,Object> map = new HashMap<>();
        RequestBody body = new BaseRequest().getRequestBody(map);
        Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call = mService.getCityList(body);
        call.enqueue(new Callback<CommonListResponse<ChoiceCityBean.City_childEntity>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Response<CommonListResponse<ChoiceCityBean.City_childEntity>> response) {
                try {
                    CommonListResponse<ChoiceCityBean.City_childEntity> body = response.body();
                    // The list call has no error callback. A null body or a code other than 10000
                    // skips getListSuccess, and the view then receives only doGetPremission from
                    // the finally block.
                    if (body!=null&&body.error_code== 10000){
                        // If getData() returns null, the for-each in listAddCountry throws. The
                        // catch absorbs the exception, so getListSuccess is skipped.
                        ArrayList<ChoiceCityBean> bean = listAddCountry(body.getData());
                        if (getViewInterface()!=null){
                            getViewInterface().getListSuccess(bean);
                        }
                    }
                } catch (Exception e) {
                    // the view is notified once in finally
                }finally {
                    // The finally block runs after success, after a rejected code and after an
                    // exception. On success, doGetPremission therefore always comes after
                    // getListSuccess.
                    if (getViewInterface()!=null){
                        getViewInterface().doGetPremission();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Throwable t) {
                // On transport failure only doGetPremission is sent, so each request ends with
                // exactly one doGetPremission call whatever the outcome.
                if (getViewInterface()!=null){
                    getViewInterface().doGetPremission();
                }
            }
        });
    }

    /**
     * 添加一级地址的id标识
     * @param list
     * @return
     */
    private ArrayList<ChoiceCityBean> listAddCountry(List<ChoiceCityBean.City_childEntity> list){
        // The result always holds two top-level entries in a fixed order: index 0 is the China
        // entry with id "1" and index 1 is the Germany entry with id "2".
        ArrayList<ChoiceCityBean> beans = new ArrayList<>();
        ChoiceCityBean inland = new ChoiceCityBean();
        inland.setCountry_ch("中国");inland.setCountry_de("China");
        inland.setCountry_en("China");inland.setWorld_code("0086");
        inland.setId("1");
        ArrayList<ChoiceCityBean.City_childEntity> inland_childs = new ArrayList<>();

        ChoiceCityBean shenzhen = new ChoiceCityBean();
        shenzhen.setCountry_ch("德国");shenzhen.setCountry_de("Deutschland");
        shenzhen.setCountry_en("Germany");shenzhen.setWorld_code("0049");
        shenzhen.setId("2");
        ArrayList<ChoiceCityBean.City_childEntity> shenzhen_childs = new ArrayList<>();

        // Each city is sorted by world_code, and order within each group is kept. For codes
        // "0086", "0049", "0033", the first goes to inland_childs and the other two go to
        // shenzhen_childs. A null code also goes to shenzhen_childs, because equals is called on
        // the constant.
        for (ChoiceCityBean.City_childEntity entity:list) {
            if ("0086".equals(entity.getWorld_code())){
                inland_childs.add(entity);
            }else{
                shenzhen_childs.add(entity);
            }
        }
        // Both entries are returned even when their child lists are empty, so the view always gets
        // two countries.
        inland.setCity_child(inland_childs);
        shenzhen.setCity_child(shenzhen_childs);
        beans.add(inland);beans.add(shenzhen);
        return beans;
    }

    /**
     * 获取地址
     * @param bean
     */
    public void getDefaultCity(cityBean bean){
        // The default-city lookup uses the same AccountNewUserAddress service as creation and
        // deletion.
        AccountNewUserAddress mService = getRetrofit().create(AccountNewUserAddress.class);
        RequestBody requestBody = new BaseRequest<cityBean>().getRequestBody(bean);
        Call<CommonResponse<GetDefaultCity>> call = mService.getDefaultCity(requestBody);
        call.enqueue(new Callback<CommonResponse<GetDefaultCity>>() {
            @Override
            public void onResponse(Call<CommonResponse<GetDefaultCity>> call, Response<CommonResponse<GetDefaultCity>> response) {
                // When no view is attached, the response is dropped before its body is read.
                // onFailure has no such check here, but onGetCityError performs the same check
                // itself.
                if (getViewInterface()==null){
                    return;
                }
                CommonResponse<GetDefaultCity> body = response.body();

                if (body!=null){
                    onGetCitySuccess(body);
                }else{
                    onGetCityError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<GetDefaultCity>> call, Throwable t) {
                onGetCityError(t.getMessage());
            }
        });
    }

    /**
     * 获取城市回调
     * @param msg
     */
    private void onGetCityError(String msg){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        viewInterface.onGetCityError(msg);
    }

    /**
     * 获取城市回调
     * @param response
     */
    private void onGetCitySuccess(CommonResponse<GetDefaultCity> response){
        AccountNewAddressInter viewInterface = getViewInterface();
        if (viewInterface == null){
            return;
        }
        if (response == null){
            onGetCityError(null);
            return;
        }
        // Only code 10000 reaches onGetCitySuccess; any other code sends the server message
        // through onGetCityError.
        if (response.error_code == 10000){
            viewInterface.onGetCitySuccess(response);
         }else {
            onGetCityError(response.message);
        }
    }

}
