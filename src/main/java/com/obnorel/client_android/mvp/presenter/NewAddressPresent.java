/*
 * Supplies the address-editing view with data from five independent requests: the city list
 * grouped under two fixed countries, location details for a city, place-name suggestions, the
 * user's saved addresses, and a default city. Each public method turns its argument into a
 * RequestBody with BaseRequest.getRequestBody, creates a Retrofit service and enqueues the call.
 * The callbacks route code-10000 replies to a success method on NewAddressInter and everything
 * else to an error method. The calls share no state and only read the attached view through
 * getViewInterface. getUserAddress alone takes its Retrofit instance from HttpUtil.getInstance()
 * instead of the presenter's getRetrofit().
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.bean.AutoCompleteBean;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.bean.CityInfo;
import com.obnorel.client_android.bean.cityBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.NewAddressInter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.retorfit.AccountNewUserAddress;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.SplashDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.GetDefaultCity;
import com.obnorel.client_android.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAddressPresent extends MVPBasePresenter<NewAddressInter> {

    /**
     * Sends an empty parameter map and expects the full list of cities, each carrying a
     * world_code.
     */
    public void getCityList() {
        SplashDaoInter retrofit = getRetrofit().create(SplashDaoInter.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        final BaseRequest<List<ChoiceCityBean.City_childEntity>> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(hashMap);
        Call<CommonListResponse<ChoiceCityBean.City_childEntity>> city_detail = retrofit.getCityList(reqestBody);
        city_detail.enqueue(new Callback<CommonListResponse<ChoiceCityBean.City_childEntity>>() {

            @Override
            public void onResponse(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Response<CommonListResponse<ChoiceCityBean.City_childEntity>> response) {
                // This flag and the finally block turn every outcome except a delivered city list
                // into onGetCityError: a null body, a non-10000 code, or an exception while
                // grouping, such as the NullPointerException from a null data list.
                boolean success = false;
                try {
                    CommonListResponse<ChoiceCityBean.City_childEntity> cityBeanCommonResponse = response.body();
                    if (null != cityBeanCommonResponse) {
                        if (cityBeanCommonResponse.error_code == 10000) {
                            List<ChoiceCityBean.City_childEntity> list = cityBeanCommonResponse.getData();
                            // group the cities by country for the address picker
                            ArrayList<ChoiceCityBean> choiceCityBeans = listAddCountry(list);
                            if (null != getViewInterface()) {
                                getViewInterface().getListSuccess(choiceCityBeans);
                            }
                            // The flag is set even when the view has gone, so a detached view does
                            // not lead into the error branch.
                            success = true;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // The view is checked again here because finally also runs after an exception.
                    if (!success && null != getViewInterface()) {
                        getViewInterface().onGetCityError();
                    }
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<ChoiceCityBean.City_childEntity>> call, Throwable t) {
                // A transport failure reports the same onGetCityError as a bad reply, with no
                // message.
                if (null != getViewInterface()) {
                    getViewInterface().onGetCityError();
                }
            }
        });
    }

    /**
     * Builds two ChoiceCityBean groups, id "1" and id "2", each with three language names and a
     * world_code string, and sorts the cities between them by world_code. Example: cities with
     * world_code "0086", "0049" and null give the first group one city and the second group two.
     * The returned list holds the two groups in that order even when one of them is empty.
     */
    private ArrayList<ChoiceCityBean> listAddCountry(List<ChoiceCityBean.City_childEntity> cities) {
        ArrayList<ChoiceCityBean> listGermany = new ArrayList<>();
        //-----------------------------中国--------------------------------
        ChoiceCityBean listCN = new ChoiceCityBean();
        listCN.setCountry_ch("中国");
        listCN.setCountry_de("China");
        listCN.setCountry_en("China");
        listCN.setWorld_code("0086");
        listCN.setId("1");
        ArrayList<ChoiceCityBean.City_childEntity> listCityCN = new ArrayList<>();
        //-----------------------------德国--------------------------------
        ChoiceCityBean listGM = new ChoiceCityBean();
        listGM.setCountry_ch("德国");
        listGM.setCountry_de("Deutschland");
        listGM.setCountry_en("Germany");
        listGM.setWorld_code("0049");
        listGM.setId("2");
        ArrayList<ChoiceCityBean.City_childEntity> listCityGM = new ArrayList<>();


        // A null cities list throws here; getCityList catches the exception and reports
        // onGetCityError.
        for (ChoiceCityBean.City_childEntity childEntity : cities) {
            String world_code = childEntity.getWorld_code();
            // equals is called on the literal, so a null world_code does not throw and the city
            // falls into the second group.
            if ("0086".equals(world_code)) {
                listCityCN.add(childEntity);
            } else {
                listCityGM.add(childEntity);
            }
        }

        listCN.setCity_child(listCityCN);
        listGM.setCity_child(listCityGM);

        // The first group is added first, so index 0 is the "0086" group and index 1 is everything
        // else.
        listGermany.add(listCN);//添加中国
        listGermany.add(listGM);//添加德国


        return listGermany;
    }

    /**
     * Posts the request bean and, on code 10000, passes only the location taken from the data to
     * getCityInfoSuccess.
     */
    public void getCityInfo(BrowseFragmentRequestBean bean) {
        AccountSaveInformation retrofit = getRetrofit().create(AccountSaveInformation.class);
        final BaseRequest<CityInfo> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(bean);
        Call<CommonResponse<CityInfo>> city_detail = retrofit.getCityInfo(reqestBody);
        city_detail.enqueue(new Callback<CommonResponse<CityInfo>>() {
            @Override
            public void onResponse(Call<CommonResponse<CityInfo>> call, Response<CommonResponse<CityInfo>> response) {
                // A null response, a null body or any other code goes to getCityInfoError.
                if (null != response && null != response.body() && response.body().error_code == 10000) {
                    getViewInterface().getCityInfoSuccess(response.body().getData().getLocation());
                } else {
                    getViewInterface().getCityInfoError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<CityInfo>> call, Throwable t) {
                if (null != getViewInterface()) {
                    getViewInterface().getCityInfoError();
                }
            }
        });
    }


    /**
     * Sends the caller's map unchanged and, on code 10000, passes the tips list from the data to
     * getAutoCompleteSucc.
     */
    public void auto_compelete(Map<String, Object> map) {
        AccountSaveInformation retrofit = getRetrofit().create(AccountSaveInformation.class);
        final BaseRequest<AutoCompleteBean> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(map);
        Call<CommonResponse<AutoCompleteBean>> city_detail = retrofit.autoComplete(reqestBody);
        city_detail.enqueue(new Callback<CommonResponse<AutoCompleteBean>>() {

            @Override
            public void onResponse(Call<CommonResponse<AutoCompleteBean>> call, Response<CommonResponse<AutoCompleteBean>> response) {
                // Returns without a callback when the view has detached, before the body is read.
                if (null == getViewInterface()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().error_code == 10000) {
                        getViewInterface().getAutoCompleteSucc(response.body().getData().getTips());
                    } else {
                        getViewInterface().getAutoCompleteError();
                    }
                } else {
                    getViewInterface().getAutoCompleteError();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AutoCompleteBean>> call, Throwable t) {
                if (null == getViewInterface()) {
                    return;
                }
                getViewInterface().getAutoCompleteError();
            }
        });
    }


    /**
     * Loads the user's saved addresses using the shared HttpUtil Retrofit instance rather than the
     * presenter's own.
     */
    public void getUserAddress(AccountUserAddressRequestBean bean) {
        AccountSaveInformation retrofit = HttpUtil.getInstance().getRetrofit().create(AccountSaveInformation.class);
        final BaseRequest<AccountAddressData> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(bean);
        Call<CommonResponse<AccountAddressData>> commonResponseCall = retrofit.threadUserAddress(reqestBody);
        commonResponseCall.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                // Any exception in this block, such as the NullPointerException from a null body,
                // is caught by the empty catch, and the view then gets neither callback.
                try {
                    if (response.body().error_code == 10000) {
                        // On code 10000 the list comes from getData().getList(); any other code
                        // passes the body's message to getAddrListFailure.
                        ArrayList<UserAddressData> list = response.body().getData().getList();
                        getViewInterface().getAddrListSuccess(list);
                    } else {
                        getViewInterface().getAddrListFailure(response.body().message);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable t) {
                if (null == getViewInterface()) {
                    return;
                }
                // A transport failure passes the throwable's message to getAddrListFailure, the
                // same callback used for a non-10000 code.
                getViewInterface().getAddrListFailure(t.getMessage());
            }
        });
    }

    /**
     * Unlike the other requests, the reply is routed through the private helpers onGetCitySuccess
     * and onGetCityError, which end in the same onGetCityError view callback that getCityList
     * uses.
     */
    public void getDefaultCity(cityBean bean) {
        AccountNewUserAddress retrofit = getRetrofit().create(AccountNewUserAddress.class);
        final BaseRequest<GetDefaultCity> baseRequest = new BaseRequest<>();
        RequestBody reqestBody = baseRequest.getRequestBody(bean);
        Call<CommonResponse<GetDefaultCity>> defaultCity = retrofit.getDefaultCity(reqestBody);
        defaultCity.enqueue(new Callback<CommonResponse<GetDefaultCity>>() {
            @Override
            public void onResponse(Call<CommonResponse<GetDefaultCity>> call, Response<CommonResponse<GetDefaultCity>> response) {
                if (null == getViewInterface()) {
                    return;
                }
                CommonResponse<GetDefaultCity> body = response.body();
                if (body != null) {
                    // The body is handed on whatever its code; onGetCitySuccess decides between
                    // success and error.
                    onGetCitySuccess(body);
                } else {
                    onGetCityError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<GetDefaultCity>> call, Throwable t) {
                // No view check here, because onGetCityError checks for a detached view itself.
                onGetCityError(t.getMessage());
            }
        });
    }

    /**
     * The msg argument is not passed on, because the view's onGetCityError takes no parameters.
     */
    private void onGetCityError(String msg) {
        NewAddressInter newAddressInter = getViewInterface();
        if (null == newAddressInter) {
            return;
        }
        newAddressInter.onGetCityError();
    }

    /**
     * Checks the view and the body again even though the caller already did. Code 10000 passes the
     * whole response to the view, and any other code becomes onGetCityError.
     */
    private void onGetCitySuccess(CommonResponse<GetDefaultCity> body) {
        NewAddressInter newAddressInter = getViewInterface();
        if (null == newAddressInter) {
            return;
        }
        if (null == body) {
            onGetCityError(null);
            return;
        }
        if (body.error_code == 10000) {
            newAddressInter.onGetCitySuccess(body);
        } else {
            onGetCityError(body.message);
        }
    }

}
