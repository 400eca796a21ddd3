/*
 * Runs the requests needed while the splash screen is showing: the advert, the city type and the
 * map key. getAD and getCityType report back to the SplashInter view through success and error
 * callbacks, accepting only a present body with error_code 10000. getCityType also saves the
 * returned type in shared preferences before telling the view. getAmapKey reports nothing to the
 * view. It sets the global MyApplication.canUserGd flag from whether the returned key is
 * non-empty. listAddCountry groups flat city entries under two fixed country headers by their
 * dialing code.
 */
package com.obnorel.client_android.mvp.presenter;

import android.text.TextUtils;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.MapKeyBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.SplashInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.request.retorfit.SplashDaoInter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashPresenter extends MVPBasePresenter<SplashInter> {
    public void getAD(ADrequestBean aDrequestBean) {
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(aDrequestBean);
        splashDaoInter.getAD(body)
                .enqueue(new Callback<CommonResponse<ADbean>>() {

                    @Override
                    public void onResponse(Call<CommonResponse<ADbean>> call, Response<CommonResponse<ADbean>> response) {
                        // If the view has detached, the advert result is thrown away before the
                        // body is read.
                        if(getViewInterface()==null)return;
                        if (response != null) {
                            CommonResponse<ADbean> body = response.body();
                            // A missing body and a non-10000 code both end in getAdError.
                            if(body!=null&&body.error_code== 10000){
                                getViewInterface().getAdSuccess(body.getData());
                            }else{
                                getViewInterface().getAdError();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<ADbean>> call, Throwable t) {
                        if(getViewInterface()==null)return;
                        getViewInterface().getAdError();
                    }
                });
    }

    public void getCityType(BrowseFragmentRequestBean browseFragmentRequestBean) {
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        RequestBody body = BaseRequest.getRequestBody(browseFragmentRequestBean);
        splashDaoInter.getCityType(body)
                .enqueue(new Callback<CommonResponse<CityTypeBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<CityTypeBean>> call, Response<CommonResponse<CityTypeBean>> response) {
                        // Because this view check comes first, the city type is persisted only
                        // while a view is attached.
                        if(getViewInterface()==null)return;
                        if (response != null) {
                            CommonResponse<CityTypeBean> body = response.body();
                            if(body!=null&&body.error_code== 10000){
                                // The type is saved before the view is notified, so code run from
                                // getCityTypeSuccess can already read it from SharePreferenceUtil.
                                SharePreferenceUtil.saveCityType(body.getData().getType());
                                getViewInterface().getCityTypeSuccess(body.getData());
                            }else{
                                getViewInterface().getCityTypeError();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<CityTypeBean>> call, Throwable t) {
                        if(getViewInterface()==null)return;
                        getViewInterface().getCityTypeError();
                    }
                });
    }

    /**
     * Sets MyApplication.canUserGd to true when the server returns a non-empty key and to false
     * when the key is empty. The flag keeps its current value on any other reply or on failure. No
     * view is involved, so this can run whether or not a view is attached.
     */
    public void getAmapKey() {
        AccountSaveInformation interDao = getRetrofit().create(AccountSaveInformation.class);
        Map<String,String> map=new HashMap<>();
        RequestBody body = BaseRequest.getRequestBody(map);
        // getMapKey takes no argument, so the map and body built above are not part of the
        // request.
        interDao.getMapKey()
                .enqueue(new Callback<CommonResponse<MapKeyBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<MapKeyBean>> call, Response<CommonResponse<MapKeyBean>> response) {
                        // All three checks must pass before the flag is written: the body is
                        // present, the code is 10000 and the data is non-null.
                        if (response.body() != null&&response.body().error_code== 10000&&response.body().getData() != null) {
                            MyApplication.canUserGd = !TextUtils.isEmpty(response.body().getData().getKey());
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponse<MapKeyBean>> call, Throwable t) {

                    }
                });
    }

    /**
     * Builds exactly two groups in a fixed order, the "0086" group first and the "0049" group
     * second. Each entry in list goes into the first group if its world_code equals "0086" and
     * into the second group otherwise. For example, entries with codes 0086, 0049 and 0044 give
     * the first group one city and the second group two. The equals call is made on the literal,
     * so a null world_code lands in the second group instead of throwing.
     */
    private ArrayList<ChoiceCityBean> listAddCountry(List<ChoiceCityBean.City_childEntity> list) {
        ArrayList<ChoiceCityBean> city_list = new ArrayList<>();
        ChoiceCityBean choice_city_china = new ChoiceCityBean();
        choice_city_china.setCountry_ch("中国");
        choice_city_china.setCountry_de("China");
        choice_city_china.setCountry_en("China");
        choice_city_china.setWorld_code("0086");
        choice_city_china.setId("1");
        ArrayList<ChoiceCityBean.City_childEntity> chinalist = new ArrayList<>();
        ChoiceCityBean choice_city_deutschland = new ChoiceCityBean();
        choice_city_deutschland.setCountry_ch("德国");
        choice_city_deutschland.setCountry_de("Deutschland");
        choice_city_deutschland.setCountry_en("Germany");
        choice_city_deutschland.setWorld_code("0049");
        choice_city_deutschland.setId("2");
        ArrayList<ChoiceCityBean.City_childEntity> germanylist = new ArrayList<>();
        // An empty list still yields both groups, each with an empty city list.
        for (ChoiceCityBean.City_childEntity childEntity : list) {
            if ("0086".equals(childEntity.getWorld_code())) {
                chinalist.add(childEntity);
            } else {
                germanylist.add(childEntity);
            }
        }
        choice_city_china.setCity_child(chinalist);
        choice_city_deutschland.setCity_child(germanylist);
        city_list.add(choice_city_china);
        city_list.add(choice_city_deutschland);
        return city_list;
    }
}
