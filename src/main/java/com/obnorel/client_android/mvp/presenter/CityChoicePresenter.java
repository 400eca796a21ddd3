/*
 * Fetches the city list and regroups it into two country entries before the view receives it.
 * getCity posts an empty parameter map. On a body with code 10000, listAddCountry sorts each city
 * by its world code: "0086" goes under a China entry, and any other code goes under a Germany
 * entry. The result always lists China first, then Germany. Transport failures and exceptions
 * reach the view through onError with the throwable's message, which may be null.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.CityChoiceInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.retorfit.SplashDaoInter;
import com.obnorel.client_android.response.CommonListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityChoicePresenter extends MVPBasePresenter<CityChoiceInter> {

    /**
     * 获取城市列表
     */
    public void getCity() {
        SplashDaoInter splashDaoInter = getRetrofit().create(SplashDaoInter.class);
        // The map stays empty, so the request body holds no fields from this method.
        Map<String, String> params = new HashMap<>();
        BaseRequest<Map<String, String>> baseRequest = new BaseRequest<>();
        RequestBody body = BaseRequest.getRequestBody(params);
        splashDaoInter.getCityList(body).enqueue(new Callback<CommonListResponse<ChoiceCityBean.City_childEntity>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Response<CommonListResponse<ChoiceCityBean.City_childEntity>> response) {
                // Any exception while building the list, such as a null list from getData(), is
                // passed to the view through onError. A null body or a code other than 10000 is
                // silent.
                try {
                    CommonListResponse<ChoiceCityBean.City_childEntity> body = response.body();
                    if (body != null && body.error_code == 10000) {
                        //重新将列表进行处理
                        ArrayList<ChoiceCityBean> data = listAddCountry(body.getData());
                        // The view is checked only after the list is built. An exception while
                        // building it therefore goes to the catch block before any success call.
                        if (getViewInterface() != null) {
                            getViewInterface().onSuccess(data);
                        }
                    }
                } catch (Exception e) {
                    if (getViewInterface() != null) {
                        getViewInterface().onError(e.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Throwable t) {
                if (getViewInterface() != null) {
                    getViewInterface().onError(t.getMessage());
                }
            }
        });
    }

    /**
     * 整理数据
     */
    private ArrayList<ChoiceCityBean> listAddCountry(List<ChoiceCityBean.City_childEntity> mCityList) {
        // Always returns exactly two entries, even for an empty input list; in that case both
        // child lists are empty. Each entry's names, world code and id are fixed here, not taken
        // from the server.
        ArrayList<ChoiceCityBean> cityList = new ArrayList<>();
        ChoiceCityBean chinaBean = new ChoiceCityBean();
        chinaBean.setCountry_ch("中国");
        chinaBean.setCountry_de("China");
        chinaBean.setCountry_en("China");
        chinaBean.setWorld_code("0086");
        chinaBean.setId("1");
        ArrayList<ChoiceCityBean.City_childEntity> chinaEntity = new ArrayList<>();

        ChoiceCityBean germanyBean = new ChoiceCityBean();
        germanyBean.setCountry_ch("德国");
        germanyBean.setCountry_de("Deutschland");
        germanyBean.setCountry_en("Germany");
        germanyBean.setWorld_code("0049");
        germanyBean.setId("2");
        ArrayList<ChoiceCityBean.City_childEntity> germanyEntity = new ArrayList<>();

        // For example, cities with codes "0086", "0049" and "0086" give China the first and third,
        // and Germany the second. A city with a null or unknown world code also goes to Germany,
        // because "0086".equals(null) is false.
        for (ChoiceCityBean.City_childEntity cityEntity : mCityList) {
            if ("0086".equals(cityEntity.getWorld_code())) {
                chinaEntity.add(cityEntity);
            } else {
                germanyEntity.add(cityEntity);
            }
        }
        chinaBean.setCity_child(chinaEntity);
        germanyBean.setCity_child(germanyEntity);
        // The order of these two calls fixes index 0 as China and index 1 as Germany in the
        // returned list.
        cityList.add(chinaBean);
        cityList.add(germanyBean);
        return cityList;
    }
}
