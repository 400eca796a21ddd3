/*
 * Backs the shopping-cart screen in two ways: it assembles the locally stored cart through
 * LitePal, and it issues the cart, coupon, delivery, address, invoice and order-payment requests
 * through Retrofit. The local cart is a tree. RestaurantData rows own RestaurantProductData rows
 * through restaurantId, and those own RestaurantOptionData and RestaurantValueData rows through
 * onlyLogo. The load methods rebuild that tree and hand it to loadSuccess. Most network methods
 * share one path: build a service from getRetrofit(), serialize the bean with
 * BaseRequest.getRequestBody, enqueue the call, then pass the body to a private handler. That
 * handler re-reads getViewInterface(), returns if the view is detached, and routes by error_code
 * to a success or error method of ShopCatFragmentInter. The class declares no fields; the only
 * shared state it reads is MyApplication statics and the interceptor's uid.
 */
package com.obnorel.client_android.mvp.presenter;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.AllocationBean;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryTimeBean;
import com.obnorel.client_android.bean.PayTypeBeans;
import com.obnorel.client_android.bean.ShopCarDataErrorBean;
import com.obnorel.client_android.db.RestaurantData;
import com.obnorel.client_android.db.RestaurantOptionData;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.db.RestaurantValueData;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.mvp.inter.ShopCatFragmentInter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
import com.obnorel.client_android.request.bean.CartDeleteRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.bean.DistanceCheckDataRequest;
import com.obnorel.client_android.request.bean.NewShopCarRequest;
import com.obnorel.client_android.request.bean.OrderChangePayMethodReq;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.request.bean.OrderSubmitDataRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.bean.SaveCountryRequestBean;
import com.obnorel.client_android.request.bean.ShopChatDataOutAll;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.request.retorfit.BrowsDetailsMenuDaoInter;
import com.obnorel.client_android.request.retorfit.BrowseDetailsDaoInter;
import com.obnorel.client_android.request.retorfit.CouponInter;
import com.obnorel.client_android.request.retorfit.OrderListFragmentInter;
import com.obnorel.client_android.request.retorfit.OrderSubmitInter;
import com.obnorel.client_android.request.retorfit.RecommendInter;
import com.obnorel.client_android.request.retorfit.ShopCarInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.ChangePayMethodAlipayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodCnp_AllinpayResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodVisaResponse;
import com.obnorel.client_android.response.bean.ChangePayMethodWXPayResponse;
import com.obnorel.client_android.response.bean.DistanceCheckData;
import com.obnorel.client_android.response.bean.OrderDetailResponse;
import com.obnorel.client_android.response.bean.OrderPreferenceData;
import com.obnorel.client_android.response.bean.RecommendTabResBean;
import com.obnorel.client_android.response.bean.RestaurantDistributionFee;
import com.obnorel.client_android.response.bean.RestaurantReservedData;
import com.obnorel.client_android.response.bean.ShopCarBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.FindMultiCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MVPBasePresenter supplies getRetrofit() and getViewInterface(). The handlers here fetch the view
 * again at callback time rather than capturing it when the request starts, because database and
 * network replies arrive later and the view may have detached in between. A view that has detached
 * by then is simply not called.
 */
public class ShopCatFragmentPresenter extends MVPBasePresenter<ShopCatFragmentInter> {

    /**
     * 使用数据库加载 加购物车
     */
    public void queryShopCarData() {
        // Loads every stored restaurant asynchronously, then attaches its products and their
        // chosen options, and finally hands the list to the view. Any restaurant left with no
        // products is removed from the result, so the list handed to the view only holds
        // restaurants that still have items.
        DataSupport.findAllAsync(RestaurantData.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                // This check runs before any product or option query. A view that detached while
                // the restaurant query ran therefore costs no further database work and receives
                // nothing.
                if (getViewInterface() == null) return;
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        // Products belong to a restaurant through restaurantId. Passing true to
                        // find makes LitePal load associated models eagerly. The result is cast to
                        // ArrayList, the type that getData returns elsewhere in this class.
                        ArrayList<RestaurantProductData> restaurantProductData = (ArrayList<RestaurantProductData>) DataSupport.where(
                                "restaurantId = ?", String.valueOf(((RestaurantData) list.get(i)).getRestaurantId()))
                                .find(RestaurantProductData.class, true);
                        // 查询商品 只是获取商品中选择的值
                        for (int i1 = 0; i1 < restaurantProductData.size(); i1++) {
                            // Options are matched only by the product's onlyLogo, not by
                            // productId. Each cart line therefore gets exactly the option rows
                            // stored under its own onlyLogo value.
                            List<RestaurantOptionData> restaurantOptionData = DataSupport.where("onlyLogo = ?",
                                     String.valueOf(restaurantProductData.get(i1).getOnlyLogo())).find(RestaurantOptionData.class,
                                    true);
                            // Overwrites whatever product_option list the eager load produced with
                            // the list matched by onlyLogo.
                            restaurantProductData.get(i1).setProduct_option((ArrayList<RestaurantOptionData>) restaurantOptionData);
                        }
                        ((RestaurantData) list.get(i)).setData(restaurantProductData);
                        // 如果全删除 应该删除这个店的数据
                        if (((RestaurantData) list.get(i)).getData() == null || ((RestaurantData) list.get(i)).getData()
                                .size() == 0) {
                            // Removing an element shifts the later elements left, so i is stepped
                            // back to re-read the same index. Example with [A having no products,
                            // B having two]: A is removed at i = 0 and i becomes -1. The loop then
                            // increments i to 0, so B is checked at its new position instead of
                            // being skipped.
                            list.remove(list.get(i));
                            i--;
                        }
                    }
                    // The raw List cast lets the generic List<T> from the callback pass to
                    // loadSuccess. After the loop, every element is a RestaurantData with at least
                    // one product. A non-null empty list also ends up here, as an empty success.
                    getViewInterface().loadSuccess((List) list);
                } else {
                    // Reached only when LitePal hands back a null list. An empty table is not an
                    // error here; it produces an empty loadSuccess.
                    getViewInterface().loadError();
                }
            }
        });
    }

    /**
     * 使用数据库加载 加购物车 restId
     */
    public void queryShopCarData(final int restaurantId) {
        // Same assembly as the no-argument overload, with a filter on restaurant. A non-zero
        // restaurantId limits the result to that one restaurant. A restaurantId of 0 falls through
        // to loading every restaurant.
        DataSupport.findAllAsync(RestaurantData.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> list) {
                if (getViewInterface() == null) return;

                if (list != null) {

                    // Filter branch. Only the first restaurant whose id equals restaurantId is
                    // assembled, and the loop breaks right after it. Example: restaurantId 7
                    // matches the entry at index 2. The result is a one-element list if that
                    // restaurant has products, or an empty list if it has none. No match at all
                    // also gives an empty list.
                    if (restaurantId != 0) {
                        List<RestaurantData> restList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            if (restaurantId == ((RestaurantData) list.get(i)).getRestaurantId()) {
                                // Product and option lookups here mirror the unfiltered path but
                                // run for the matched restaurant only, which keeps the database
                                // work to a single restaurant.
                                ArrayList<RestaurantProductData> restaurantProductData = ( ArrayList<RestaurantProductData>)DataSupport.where("restaurantId = ?",
                                                String.valueOf(((RestaurantData) list.get(i)).getRestaurantId()))
                                                .find(RestaurantProductData.class, true);
                                // 查询商品 只是获取商品中选择的值
                                for (int i1 = 0; i1 < restaurantProductData.size(); i1++) {
                                    List<RestaurantOptionData> restaurantOptionData = DataSupport.where("onlyLogo = ?",
                                             String.valueOf(restaurantProductData.get(i1).getOnlyLogo())).find(
                                            RestaurantOptionData.class, true);
                                    restaurantProductData.get(i1).setProduct_option((ArrayList<RestaurantOptionData>) restaurantOptionData);
                                }
                                ((RestaurantData) list.get(i)).setData(restaurantProductData);
                                // 如果全删除 应该删除这个店的数据
                                if (((RestaurantData) list.get(i)).getData() != null && ((RestaurantData) list.get(
                                        i)).getData().size() != 0) {
                                    // A restaurant whose products were all removed is not added.
                                    // This stands in for the removal step the unfiltered loop
                                    // uses, so the view sees an empty list rather than a
                                    // restaurant with no items.
                                    restList.add((RestaurantData) list.get(i));
                                }
                                break;
                            }
                        }
                        // The return stops the unfiltered loop below from running after a filtered
                        // result has already been delivered. Without it, the view would get a
                        // second loadSuccess holding every restaurant.
                        getViewInterface().loadSuccess(restList);
                        return;
                    }

                    // restaurantId of 0 takes this path. It behaves exactly like the no-argument
                    // overload, including the index step-back after an empty restaurant is
                    // removed.
                    for (int i = 0; i < list.size(); i++) {
                        ArrayList<RestaurantProductData> restaurantProductData = (ArrayList<RestaurantProductData>)DataSupport.where("restaurantId = ?",
                                String.valueOf(((RestaurantData) list.get(i)).getRestaurantId()))
                                .find(RestaurantProductData.class, true);
                        // 查询商品 只是获取商品中选择的值
                        for (int i1 = 0; i1 < restaurantProductData.size(); i1++) {
                            List<RestaurantOptionData> restaurantOptionData = DataSupport.where("onlyLogo = ?",
                                     String.valueOf(restaurantProductData.get(i1).getOnlyLogo())).find(RestaurantOptionData.class, true);
                            restaurantProductData.get(i1).setProduct_option((ArrayList<RestaurantOptionData>)(restaurantOptionData));
                        }
                        ((RestaurantData) list.get(i)).setData(restaurantProductData);
                        // 如果全删除 应该删除这个店的数据
                        if (((RestaurantData) list.get(i)).getData() == null || ((RestaurantData) list.get(i)).getData()
                                .size() == 0) {
                            list.remove(list.get(i));
                            i--;
                        }
                    }
                    getViewInterface().loadSuccess((List) list);
                } else {
                    getViewInterface().loadError();
                }
            }
        });
    }

    /**
     * Writes one restaurant's cart state to the database on the calling thread, then synchronously
     * reloads the whole cart and pushes it to the view. A restaurant with a null or empty product
     * list is deleted instead of saved. Otherwise each product, its options that have values, and
     * those values whose checked flag is "1" are upserted.
     */
    public void queryShopCarData(RestaurantData restaurantData1) {
        ArrayList<RestaurantProductData> restaurantProductData = restaurantData1.getData();

        if (restaurantProductData != null && restaurantProductData.size() != 0) {

            for (RestaurantProductData restaurantProductData1 : restaurantProductData) {
                // saveOrUpdate updates the rows matching both productId and onlyLogo, or inserts a
                // new row when none match. Re-saving the same cart line therefore does not add a
                // duplicate. The product is written before its options are examined, so a product
                // without options is still stored.
                restaurantProductData1.saveOrUpdate("productId = ? and onlyLogo = ? ",
                        String.valueOf(restaurantProductData1.getProductId()),
                        String.valueOf(restaurantProductData1.getOnlyLogo()));
                // Products without options stop here after being saved. Any option or value rows
                // already stored under their onlyLogo are left untouched.
                if (restaurantProductData1.getProduct_option() == null || restaurantProductData1.getProduct_option()
                        .size() == 0) {
                    continue;
                }
                for (RestaurantOptionData restaurantOptionData : restaurantProductData1.getProduct_option()) {
                    // An option whose value list is null or empty is skipped entirely, and the
                    // option row itself is not written either.
                    if (restaurantOptionData.getValue() == null || restaurantOptionData.getValue().size() == 0) {
                        continue;
                    }
                    // The option row is matched on optionId, taken from the option's getId(),
                    // together with onlyLogo. It is written before its values.
                    restaurantOptionData.saveOrUpdate("optionId = ? and onlyLogo = ? ",
                            String.valueOf(restaurantOptionData.getId()),
                            String.valueOf(restaurantOptionData.getOnlyLogo()));
                    for (RestaurantValueData restaurantValueData : restaurantOptionData.getValue()) {
                        // Only values whose getChecked() equals "1" are written. Unchecked values
                        // are not saved, and rows already stored for them are not deleted here.
                        // getChecked() has to be non-null, because equals is called on it.
                        if (restaurantValueData.getChecked().equals("1")) {
                            // Each value is matched with its parent option's onlyLogo rather than
                            // a value of its own. This places every saved value under the cart
                            // line its option belongs to.
                            restaurantValueData.saveOrUpdate("valueId = ? and onlyLogo = ? ",
                                    String.valueOf(restaurantValueData.getId()),
                                    String.valueOf(restaurantOptionData.getOnlyLogo()));
                        }
                    }
                }
            }
        } else {
            // Null or empty product list: the restaurant row and all of its product rows are
            // deleted by restaurantId. These two calls do not touch option or value rows.
            DataSupport.deleteAll(RestaurantData.class, "restaurantId = ? ",
                    String.valueOf(restaurantData1.getRestaurantId()));
            DataSupport.deleteAll(RestaurantProductData.class, "restaurantId = ? ",
                    String.valueOf(restaurantData1.getRestaurantId()));
        }

        // Synchronous reload with the same assembly and empty-restaurant removal as the
        // asynchronous loaders. The view therefore receives the cart as it stands after the write
        // or delete above.
        List<RestaurantData> list = DataSupport.findAll(RestaurantData.class);

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ArrayList<RestaurantProductData> restaurantProductData2 = (ArrayList<RestaurantProductData>)DataSupport.where("restaurantId = ?",
                        String.valueOf(list.get(i).getRestaurantId())).find(RestaurantProductData.class, true);
                // 查询商品 只是获取商品中选择的值
                for (int i1 = 0; i1 < restaurantProductData2.size(); i1++) {
                    List<RestaurantOptionData> restaurantOptionData = DataSupport.where("onlyLogo = ?",
                             String.valueOf(restaurantProductData2.get(i1).getOnlyLogo())).find(RestaurantOptionData.class, true);
                    restaurantProductData2.get(i1).setProduct_option((ArrayList<RestaurantOptionData>)(restaurantOptionData));
                }
                list.get(i).setData(restaurantProductData2);
                // 如果全删除 应该删除这个店的数据
                if (list.get(i).getData() == null || list.get(i).getData().size() == 0) {
                    // Same step-back as in the asynchronous loaders, keeping the index on the
                    // element that slid into the removed slot.
                    list.remove(list.get(i));
                    i--;
                }
            }
            // getViewInterface() is used here without a null check, so callers of this overload
            // need the view to be attached.
            getViewInterface().loadSuccess((List) list);
        } else {
            getViewInterface().loadError();
        }
    }

    /**
     * Fetches the recommendation tabs. Retrofit leaves body() null for an unsuccessful HTTP
     * status, so a bad status and a network failure both report onGetShopCarListError(null). These
     * share the error callback used for the cart list.
     */
    public void getRecommendTabList(SaveCountryRequestBean requestBean) {

        RecommendInter recommendInter = getRetrofit().create(RecommendInter.class);
        BaseRequest<SaveCountryRequestBean> queryShopCarRequestBaseRequest = new BaseRequest<>();
        Call<CommonResponse<RecommendTabResBean>> call = recommendInter.getRecommendTabList(queryShopCarRequestBaseRequest.getRequestBody(requestBean));
        call.enqueue(new Callback<CommonResponse<RecommendTabResBean>>() {
                         @Override
                         public void onResponse(Call<CommonResponse<RecommendTabResBean>> call,
                                 Response<CommonResponse<RecommendTabResBean>> response) {
                             if (response.body() != null) {
                                 getRecommendTabListSuccess(response.body());
                             } else {
                                 onGetShopCarListError(null);
                             }
                         }

                         @Override
                         public void onFailure(Call<CommonResponse<RecommendTabResBean>> call, Throwable e) {
                             onGetShopCarListError(null);
                         }
                     }
        );
    }

    /**
     * 成功标签接口
     *
     * @param response
     */
    private void getRecommendTabListSuccess(CommonResponse<RecommendTabResBean> response) {
        // Most handlers below follow this shape: fetch the view once and return if it is detached,
        // treat a null response as an error, then compare error_code with 10000. A match sends the
        // response to the success callback; any other code passes the server message.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (response == null) {
            onGetShopCarListError(null);
            return;
        }
        if (response.error_code == 10000) {
            viewInterface.onGetRecommendTabList(response);
        } else {
            viewInterface.onGetShopCarListError(response.message);
        }
    }

    /**
     * Requests OrderPreferenceData; the service method takes no request body. A missing body and a
     * network failure both end in onOrderPreferenceError(null).
     */
    public void getOrderPreference() {
        OrderSubmitInter orderSubmitInter = getRetrofit().create(OrderSubmitInter.class);
        Call<CommonResponse<OrderPreferenceData>> call = orderSubmitInter.getOrderPre();
        call.enqueue(new Callback<CommonResponse<OrderPreferenceData>>() {

                         @Override
                         public void onResponse(Call<CommonResponse<OrderPreferenceData>> call,
                                 Response<CommonResponse<OrderPreferenceData>> response) {
                             if (response.body() != null) {
                                 getOrderPreferenceSuccess(response.body());
                             } else {
                                 getOrderPreferenceError(null);
                             }
                         }

                         @Override
                         public void onFailure(Call<CommonResponse<OrderPreferenceData>> call, Throwable e) {
                             getOrderPreferenceError(null);
                         }
                     }
        );
    }

    /**
     * 成功获取官方优惠
     *
     * @param commonResponse
     */
    private void getOrderPreferenceSuccess(CommonResponse<OrderPreferenceData> commonResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (commonResponse == null) {
            getOrderPreferenceError(null);
            return;
        }

        if (commonResponse.error_code == 10000) {
            viewInterface.onOrderPreferenceSuccess(commonResponse);
        } else {
            viewInterface.onOrderPreferenceError(commonResponse.message);
        }
    }

    /**
     * 成功没有官方优惠
     *
     * @param errorMsg
     */
    private void getOrderPreferenceError(String errorMsg) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onOrderPreferenceError(errorMsg);
    }

    /**
     * Shared error route for the recommendation-tab call. The null message from missing bodies and
     * failures is forwarded to the view as it is.
     */
    private void onGetShopCarListError(String errorMsg) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onGetShopCarListError(errorMsg);
    }

    /**
     * Requests the user's account record, of which only the balance is passed on. A null body goes
     * to onThreadUserInformationError(null), which returns at once. onFailure is empty. So neither
     * a missing body nor a network failure produces a view callback.
     */
    public void ThreadUserInformation(AccountUserInformationRequestBean requestBean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInformationRequestBean> postRequestBaseRequest = new BaseRequest<>();
        Call<CommonResponse<AccountPersonalCenter>> userInformationCall = accountSaveInformation.threadUserInformation(
                postRequestBaseRequest.getRequestBody(requestBean));
        userInformationCall.enqueue(new Callback<CommonResponse<AccountPersonalCenter>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountPersonalCenter>> call,
                    Response<CommonResponse<AccountPersonalCenter>> response) {
                CommonResponse<AccountPersonalCenter> accountPersonalCenter = response.body();
                if (accountPersonalCenter != null) {
                    onThreadUserInformationSuccess(accountPersonalCenter);
                } else {
                    onThreadUserInformationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountPersonalCenter>> call, Throwable e) {
            }
        });
    }

    private void onThreadUserInformationError(String errorMsg) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        // The null check comes before any use of the view, so a null message ends the method
        // without touching the view at all.
        if (errorMsg == null) return;
        viewInterface.onUserInformationError(errorMsg);
    }

    private void onThreadUserInformationSuccess(CommonResponse<AccountPersonalCenter> accountPersonalCenterResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (accountPersonalCenterResponse == null) {
            onThreadUserInformationError(null);
            return;
        }
        // On code 10000 the balance is read from getData(), so the data object has to be present
        // in such a reply. Any other code sends the message directly to the view, not through
        // onThreadUserInformationError.
        if (accountPersonalCenterResponse.error_code == 10000) {
            AccountPersonalCenter accountPersonalCenter = accountPersonalCenterResponse.getData();
            viewInterface.onUserInformationSuccess(accountPersonalCenter.getBalance());
        } else {
            viewInterface.onUserInformationError(accountPersonalCenterResponse.message);
        }
    }

    /**
     * Requests the user's address data. The null test here is on the Response, not on its body. An
     * empty body therefore reaches onThreadUserAddressSuccess as null and is reported there as
     * onThreadAddressError(null).
     */
    public void ThreadUserAddress(AccountUserAddressRequestBean requestBean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserAddressRequestBean> postRequestBaseRequest = new BaseRequest<>();
        Call<CommonResponse<AccountAddressData>> addressCall = accountSaveInformation.threadUserAddress(postRequestBaseRequest.getRequestBody(requestBean));
        addressCall.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call,
                    Response<CommonResponse<AccountAddressData>> response) {
                if (response != null) {
                    onThreadUserAddressSuccess(response.body());
                } else {
                    onThreadUserAddressError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable e) {
                onThreadUserAddressError(null);
            }
        });
    }

    /**
     * Handles a present and a missing body alike. Null gives onThreadAddressError(null). Code
     * 10000 hands the whole response to onThreadAddressSuccess. Any other code passes the server
     * message.
     */
    private void onThreadUserAddressSuccess(CommonResponse<AccountAddressData> commonResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (commonResponse == null) {
            viewInterface.onThreadAddressError(null);
            return;
        }
        if (commonResponse.error_code == 10000) {
            viewInterface.onThreadAddressSuccess(commonResponse);
        } else {
            viewInterface.onThreadAddressError(commonResponse.message);
        }
    }

    private void onThreadUserAddressError(String errorMsg) {

    }

    /**
     * Requests invoice data using the same response-not-body check as the address call. The
     * decision about a missing body is therefore left to onThreadUserInvoiceSuccess.
     */
    public void ThreadUserInvoice(AccountUserInvoiceRequestBean requestBean) {
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountUserInvoiceRequestBean> postRequestBaseRequest = new BaseRequest<>();
        Call<CommonResponse<AccountUserInvoiceData>> userInvoiceCall = accountSaveInformation.threadUserInvoice(
                postRequestBaseRequest.getRequestBody(requestBean));
        userInvoiceCall.enqueue(new Callback<CommonResponse<AccountUserInvoiceData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountUserInvoiceData>> call,
                    Response<CommonResponse<AccountUserInvoiceData>> response) {
                // A null body is reported by onThreadUserInvoiceSuccess through
                // the invoice error callback with a null message.
                if (response != null) {
                    onThreadUserInvoiceSuccess(response.body());
                } else {
                    onThreadUserInvoiceError(null);
                }
            }

            // A network failure on the invoice call is reported through the invoice error callback.
            @Override
            public void onFailure(Call<CommonResponse<AccountUserInvoiceData>> call, Throwable e) {
                onThreadUserInvoiceError(null);
            }
        });
    }

    /**
     * Network failures arrive with a null message, which is forwarded to the view unchanged.
     */
    private void onThreadUserInvoiceError(String errorMsg) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onThreadUserInvoicesError(errorMsg);
    }

    /**
     * On code 10000 the whole response goes to onThreadUserInvoicesSuccess, keeping error_code and
     * message available to the view. Any other code passes only the message.
     */
    private void onThreadUserInvoiceSuccess(CommonResponse<AccountUserInvoiceData> responseData) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (responseData == null) {
            viewInterface.onThreadUserInvoicesError(null);
            return;
        }
        if (responseData.error_code == 10000) {
            viewInterface.onThreadUserInvoicesSuccess(responseData);
        } else {
            viewInterface.onThreadUserInvoicesError(responseData.message);
        }
    }

    /**
     * 可用优惠券列表
     *
     * @param accountCouponRequestBean
     */
    public void ThreadUserCoupon(AccountCouponRequestBean accountCouponRequestBean) {
        // Available coupon list. An empty body gives onThreadCouponListError(null), and a code
        // other than 10000 passes the server message. A network failure also gives
        // onThreadCouponListError(null).
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountCouponRequestBean> baseRequestBaseRequest = new BaseRequest<>();
        Call<CommonListResponse<CouponListBean>> couponListCall = accountSaveInformation.threadCouponList(
                baseRequestBaseRequest.getRequestBody(accountCouponRequestBean));
        couponListCall.enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call,
                    Response<CommonListResponse<CouponListBean>> response) {
                CommonListResponse<CouponListBean> couponList = response.body();
                if (couponList != null) {
                    onThreadCouponListSuccess(couponList);
                } else {
                    onThreadCouponListError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                onThreadCouponListError(null);
            }
        });
    }

    /**
     * Error route for the available-coupon list; it forwards the message even when it is null.
     */
    private void onThreadCouponListError(String errorMsg) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onThreadCouponListError(errorMsg);
    }

    /**
     * Code 10000 hands the whole list response to the view rather than only getData(), so the view
     * reads the coupons from the wrapper itself.
     */
    private void onThreadCouponListSuccess(CommonListResponse<CouponListBean> commonListResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (commonListResponse == null) {
            onThreadCouponListError(null);
            return;
        }
        if (commonListResponse.error_code == 10000) {
            viewInterface.onThreadCouponListSuccess(commonListResponse);
        } else {
            viewInterface.onThreadCouponListError(commonListResponse.message);
        }
    }

    public void ThreadUserExchangeCoupon(AccountExchangeCouponRequestBean accountExchangeCouponRequestBean) {
        // Coupon exchange. An empty body gives onThreadExchangeCouponError(null), and a code other
        // than 10000 passes the server message. A network failure also gives
        // onThreadExchangeCouponError(null).
        AccountSaveInformation accountSaveInformation = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<AccountExchangeCouponRequestBean> exchangeCouponRequestBeanBaseRequest = new BaseRequest<>();
        // The exchange reply is parsed into the same CommonListResponse wrapper the coupon list
        // uses, here holding AccountExchangeCoupon entries.
        Call<CommonListResponse<AccountExchangeCoupon>> exchangeCoupon = accountSaveInformation.threadExchangeCoupon(
                exchangeCouponRequestBeanBaseRequest.getRequestBody(accountExchangeCouponRequestBean));
        exchangeCoupon.enqueue(new Callback<CommonListResponse<AccountExchangeCoupon>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountExchangeCoupon>> call,
                    Response<CommonListResponse<AccountExchangeCoupon>> response) {
                CommonListResponse<AccountExchangeCoupon> exchangeCouponRetrofit = response.body();
                if (exchangeCouponRetrofit != null) {
                    onThreadExchangeCouponSuccess(exchangeCouponRetrofit);
                } else {
                    onThreadExchangeCouponError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountExchangeCoupon>> call, Throwable t) {
                onThreadExchangeCouponError(null);
            }
        });
    }

    private void onThreadExchangeCouponError(String errorMsg) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onThreadExchangeCouponError(errorMsg);
    }

    /**
     * Mirrors onThreadCouponListSuccess but uses the exchange callbacks. The whole list response
     * is forwarded on 10000; otherwise only the message is passed.
     */
    private void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> accountExchangeCouponCommonListResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (accountExchangeCouponCommonListResponse == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        if (accountExchangeCouponCommonListResponse.error_code == 10000) {
            viewInterface.onThreadExchangeCouponSuccess(accountExchangeCouponCommonListResponse);
        } else {
            viewInterface.onThreadExchangeCouponError(accountExchangeCouponCommonListResponse.message);
        }
    }

    /**
     * 网络请求配送费
     *
     * @param distributionFeeReq
     */
    public void getDistributionFeeData(RestaurantDistributionFeeReq distributionFeeReq) {
        // Requests the delivery fee for the given restaurant parameters. A missing body reports
        // onThreadDistributionFeeError(null). A network failure first logs its Throwable through
        // KLog and then reports the same null error.
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest = new BaseRequest<>();
        RequestBody requestBody = baseRequest.getRequestBody(distributionFeeReq);
        Call<CommonResponse<RestaurantDistributionFee>> data = browsDetailsMenuDaoInter.getDistributionFeeData(
                requestBody);
        data.enqueue(new Callback<CommonResponse<RestaurantDistributionFee>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantDistributionFee>> call,
                    Response<CommonResponse<RestaurantDistributionFee>> response) {
                if (response.body() != null) {
                    getDistributionFeeSuccess(response.body());
                } else {
                    getDistributionFeeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantDistributionFee>> call, Throwable throwable) {
                KLog.i(throwable);
                getDistributionFeeError(null);
            }
        });
    }

    /**
     * 网络请求配送距离
     *
     * @param distributionFeeReq
     */
    public void getDistanceCheckData(DistanceCheckDataRequest distributionFeeReq) {
        // Requests a distance check, whose reply is a list response. Error routing matches the
        // delivery-fee call: the Throwable is logged before onDistaceCheckError(null) is reported.
        BrowsDetailsMenuDaoInter browsDetailsMenuDaoInter = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<DistanceCheckDataRequest> baseRequest = new BaseRequest<>();
        RequestBody requestBody = baseRequest.getRequestBody(distributionFeeReq);
        Call<CommonListResponse<DistanceCheckData>> data = browsDetailsMenuDaoInter.getDistanceCheck(requestBody);
        data.enqueue(new Callback<CommonListResponse<DistanceCheckData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<DistanceCheckData>> call,
                    Response<CommonListResponse<DistanceCheckData>> response) {
                if (response.body() != null) {
                    getDistanceCheckSuccess(response.body());
                } else {
                    getDistanceCheckError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<DistanceCheckData>> call, Throwable throwable) {
                KLog.i(throwable);
                getDistanceCheckError(null);
            }
        });
    }

    /**
     * 配送距离
     *
     * @param distributionFeeReq
     */
    private void getDistanceCheckSuccess(CommonListResponse<DistanceCheckData> distributionFeeReq) {
        // The parameter holds the server reply despite its name. Code 10000 passes it whole to
        // onDistanceCheckSuccess; other codes pass the message to onDistaceCheckError.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (distributionFeeReq == null) {
            getDistanceCheckError(null);
            return;
        }
        if (distributionFeeReq.error_code == 10000) {
            viewInterface.onDistanceCheckSuccess(distributionFeeReq);
        } else {
            viewInterface.onDistaceCheckError(distributionFeeReq.message);
        }
    }

    /**
     * 配送距离error
     *
     * @param errorMsg
     */
    private void getDistanceCheckError(String errorMsg) {
        // Forwards the message, null included, to the distance error callback.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onDistaceCheckError(errorMsg);
    }

    /**
     * 成功获取配送费
     *
     * @param responseData
     */
    private void getDistributionFeeSuccess(CommonResponse<RestaurantDistributionFee> responseData) {
        // Code 10000 passes the whole response to onThreadDistributionFeeSuccess; other codes pass
        // the message to onThreadDistributionFeeError.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (responseData == null) {
            getDistributionFeeError(null);
            return;
        }
        if (responseData.error_code == 10000) {
            viewInterface.onThreadDistributionFeeSuccess(responseData);
        } else {
            viewInterface.onThreadDistributionFeeError(responseData.message);
        }
    }
    /**
     * 失败获取配送费
     *
     * @param errorMsg
     */
    private void getDistributionFeeError(String errorMsg) {
        // Besides the fee call, the payment success handlers below also use this helper for their
        // null-argument branch.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onThreadDistributionFeeError(errorMsg);
    }

    // 支付宝 下单
    public void getPayMethodAliPayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // country is overwritten from MyApplication.country before the body is built.
        // getRequestBody serializes the bean at that point, so the assignment has to come first
        // for the server to receive it. The caller's request object keeps the new value
        // afterwards.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<OrderSubmitDataRequest>();
        // A reply with a body goes to getChangePayMethodAliPaySuccess. A missing body or a network
        // failure reports onGetBrowseDetailsMenuError(null), the shared error route for order and
        // payment calls.
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderFragmentApi.getPayMethodAlipayData(
                baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call,
                    Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // 订单详情
    public void getOrderDetailData(OrderDetailRequest orderDetailRequest) {
        // Looks up an order's details. It shares the payment calls' error route, so a failed
        // detail request and a failed payment request reach the view through the same callback.
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderDetailRequest> baseRequest = new BaseRequest<OrderDetailRequest>();
        Call<CommonResponse<OrderDetailResponse>> call = orderFragmentApi.getOrderDetailData(
                baseRequest.getRequestBody(orderDetailRequest));
        call.enqueue(new Callback<CommonResponse<OrderDetailResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<OrderDetailResponse>> call,
                    Response<CommonResponse<OrderDetailResponse>> response) {
                if (response.body() != null) {
                    getOrderDetailSuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<OrderDetailResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * 失败获取详细信息
     *
     * @param errorMsg
     */
    private void getBrowseDetailsMenuError(String errorMsg) {
        // Common error route for the order-detail call and every payment request in this class. A
        // null message is forwarded unchanged.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onGetBrowseDetailsMenuError(errorMsg);
    }

    /**
     * 成功获取订单详情
     *
     * @param reservedData
     */
    private void getOrderDetailSuccess(CommonResponse<OrderDetailResponse> reservedData) {
        // Code 10000 passes the whole response to GetOrderDetailSuccess. Other codes send the
        // message to onGetBrowseDetailsMenuError directly, without this helper's second view
        // check.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (reservedData == null) {
            getBrowseDetailsMenuError(null);
            return;
        }
        if (reservedData.error_code == 10000) {
            viewInterface.GetOrderDetailSuccess(reservedData);
        } else {
            viewInterface.onGetBrowseDetailsMenuError(reservedData.message);
        }
    }

    // 微信支付 下单
    public void getPayMethodWXPayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Same steps as the Alipay submit: country is stamped from MyApplication before
        // serialization, and failures go to onGetBrowseDetailsMenuError(null). The reply goes to
        // getChangePayMethodWXPaySuccess.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<OrderSubmitDataRequest>();
        Call<CommonResponse<ChangePayMethodWXPayResponse>> call = orderFragmentApi.getPayMethodWXPayData(
                baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call,
                    Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodWXPaySuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    /**
     * The offline submit stamps country the same way and posts through getPayMethodAlipayData, the
     * same service method the Alipay submit uses. Only the success handler differs: code 10000
     * ends in GetChangePayMethodOfflineSuccess.
     */
    public void getPayMethodOfflineData(OrderSubmitDataRequest orderSubmitDataRequest) {
        orderSubmitDataRequest.country = MyApplication.country;

        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<OrderSubmitDataRequest>();
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderFragmentApi.getPayMethodAlipayData(
                baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call,
                    Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodOfflineSuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // 支付宝 订单支付
    public void getChangedPayMethodAliPayData(OrderChangePayMethodReq orderChangePayMethodReq) {
        // Changes the payment method of an existing order. Unlike the submit calls, it does not
        // set country on the request. The reply is handled by the same success method as the
        // Alipay submit, so the view gets GetChangePayMethodAliPaySuccess for both.
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderChangePayMethodReq> baseRequest = new BaseRequest<OrderChangePayMethodReq>();
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderFragmentApi.getChangePayMethodAlipayData(
                baseRequest.getRequestBody(orderChangePayMethodReq));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call,
                    Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodAliPaySuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // 微信支付 订单支付
    public void getChangedPayMethodWXPayData(OrderChangePayMethodReq orderChangePayMethodReq) {
        // Payment-method change through the WXPay service method. It sets no country and reuses
        // the WXPay submit's success handler.
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderChangePayMethodReq> baseRequest = new BaseRequest<OrderChangePayMethodReq>();
        Call<CommonResponse<ChangePayMethodWXPayResponse>> call = orderFragmentApi.getChangePayMethodWXPayData(
                baseRequest.getRequestBody(orderChangePayMethodReq));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodWXPayResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodWXPayResponse>> call,
                    Response<CommonResponse<ChangePayMethodWXPayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodWXPaySuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodWXPayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // Offline 订单支付
    public void getChangedPayMethodOfflineData(OrderChangePayMethodReq orderChangePayMethodReq) {
        // Offline payment-method change. It posts through getChangePayMethodAlipayData and routes
        // a reply with a body to the offline success handler.
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderChangePayMethodReq> baseRequest = new BaseRequest<OrderChangePayMethodReq>();
        Call<CommonResponse<ChangePayMethodAlipayResponse>> call = orderFragmentApi.getChangePayMethodAlipayData(
                baseRequest.getRequestBody(orderChangePayMethodReq));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodAlipayResponse>>() {
            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodAlipayResponse>> call,
                    Response<CommonResponse<ChangePayMethodAlipayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodOfflineSuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodAlipayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // 再来一单列表
    private void onOneMoreOrderListSuccess(CommonListResponse<RestaurantData> myOrderListData) {

        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (myOrderListData == null) {
            onThreadExchangeCouponError(null);
            return;
        }
        if (myOrderListData.error_code == 10000) {
            viewInterface.GetOneMoreOrderListSuccess(myOrderListData);
        } else {
            viewInterface.onThreadExchangeCouponError(myOrderListData.message);
        }
    }

    // 成功 哪边的支付
    private void getChangePayMethodAliPaySuccess(CommonResponse<ChangePayMethodAlipayResponse> myOrderData) {
        // Three outcomes. Code 10000 passes the whole response to GetChangePayMethodAliPaySuccess.
        // Code 10002 with data and an error_product list passes that list to OrderError. Code
        // 10002 without them, and every other code, send the server message to
        // onGetBrowseDetailsMenuError. The enqueue callbacks in this class only call this handler
        // with a non-null body.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (myOrderData == null) {
            getDistributionFeeError(null);
            return;
        }
        if (myOrderData.error_code == 10000) {
            viewInterface.GetChangePayMethodAliPaySuccess(myOrderData);
        } else if (myOrderData.error_code == 10002) {
            // Example: error_code 10002 where getData().getError_product() returns a list sends
            // that list to OrderError. If getData() is null, the message text is shown instead.
            if (myOrderData.getData() != null && myOrderData.getData().getError_product() != null) {
                viewInterface.OrderError(myOrderData.getData().getError_product());
            } else {
                viewInterface.onGetBrowseDetailsMenuError(myOrderData.message);
            }
        } else {
            viewInterface.onGetBrowseDetailsMenuError(myOrderData.message);
        }
    }

    // 成功 哪边的支付
    private void getChangePayMethodOfflineSuccess(CommonResponse<ChangePayMethodAlipayResponse> myOrderData) {
        // Same branching as the Alipay handler, ending in GetChangePayMethodOfflineSuccess on
        // 10000 and in OrderError or onGetBrowseDetailsMenuError otherwise.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (myOrderData == null) {
            getDistributionFeeError(null);
            return;
        }
        if (myOrderData.error_code == 10000) {
            viewInterface.GetChangePayMethodOfflineSuccess(myOrderData);
        } else if (myOrderData.error_code == 10002) {
            if (myOrderData.getData() != null && myOrderData.getData().getError_product() != null) {
                viewInterface.OrderError(myOrderData.getData().getError_product());
            } else {
                viewInterface.onGetBrowseDetailsMenuError(myOrderData.message);
            }
        } else {
            viewInterface.onGetBrowseDetailsMenuError(myOrderData.message);
        }
    }

    // 成功 哪边的支付
    private void getChangePayMethodWXPaySuccess(CommonResponse<ChangePayMethodWXPayResponse> myOrderData) {
        // Same branching as the Alipay handler, for the WXPay response type, with
        // GetChangePayMethodWXPaySuccess on 10000.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (myOrderData == null) {
            getDistributionFeeError(null);
            return;
        }
        if (myOrderData.error_code == 10000) {
            viewInterface.GetChangePayMethodWXPaySuccess(myOrderData);
        } else if (myOrderData.error_code == 10002) {
            if (myOrderData.getData() != null && myOrderData.getData().getError_product() != null) {
                viewInterface.OrderError(myOrderData.getData().getError_product());
            } else {
                viewInterface.onGetBrowseDetailsMenuError(myOrderData.message);
            }
        } else {
            viewInterface.onGetBrowseDetailsMenuError(myOrderData.message);
        }
    }

    /**
     * 从服务器比较购物车内的数据
     *
     * @param shopChatDataOutAll
     */
    public void comparisonShopChatErrorData(ShopChatDataOutAll shopChatDataOutAll) {
        // Posts the cart wrapper for a check whose result is a ShopCarDataErrorBean. A missing
        // body produces onShopcarErrError(null), which returns without a callback. onFailure is
        // empty, so a network failure produces no callback either.
        AccountSaveInformation shopChatData = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<ShopChatDataOutAll> postRequestBaseRequest = new BaseRequest<>();
        RequestBody requestBody = postRequestBaseRequest.getRequestBody(shopChatDataOutAll);
        Call<CommonResponse<ShopCarDataErrorBean>> shopCarDataErrorBeanCall = shopChatData.comparisonShopCatErrorData(
                requestBody);
        shopCarDataErrorBeanCall.enqueue(new Callback<CommonResponse<ShopCarDataErrorBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<ShopCarDataErrorBean>> call,
                    Response<CommonResponse<ShopCarDataErrorBean>> response) {
                CommonResponse<ShopCarDataErrorBean> shopCarDataErrorBeanCommonResponse = response.body();
                if (shopCarDataErrorBeanCommonResponse != null) {
                    onShopcarErrSuccess(shopCarDataErrorBeanCommonResponse);
                } else {
                    onShopcarErrError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ShopCarDataErrorBean>> call, Throwable throwable) {
            }
        });
    }

    /**
     * Null is filtered before the view lookup. Every null-message path that reaches this helper
     * therefore ends without notifying the view.
     */
    private void onShopcarErrError(String errorMsg) {
        if (errorMsg == null) return;
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onShopcarErrError(errorMsg);
    }

    private void onShopcarErrSuccess(CommonResponse<ShopCarDataErrorBean> shopCarDataErrorBeanCommonResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (shopCarDataErrorBeanCommonResponse == null) {
            onShopcarErrError(null);
            return;
        }
        // Here 10010, not 10000, selects the success callback, which receives only getData().
        // Every other code, 10000 included, counts as an error and passes its message on.
        if (shopCarDataErrorBeanCommonResponse.error_code == 10010) {
            viewInterface.onShopcarErrSuccess(shopCarDataErrorBeanCommonResponse.getData());
        } else {
            onShopcarErrError(shopCarDataErrorBeanCommonResponse.message);
        }
    }

    /**
     * 从服务器比较购物车内的数据
     *
     * @param shopChatDataOutAll
     */
    public void comparisonShopChatData(ShopChatDataOutAll shopChatDataOutAll) {

        // Posts the same cart wrapper for a comparison that returns ShopChatData. A missing body
        // and a network failure both pass a non-null empty string to onComparisonError. That
        // helper filters only null, so the view does get onComparisonError in both cases.
        AccountSaveInformation shopChatData = getRetrofit().create(AccountSaveInformation.class);
        BaseRequest<ShopChatDataOutAll> postRequestBaseRequest = new BaseRequest<>();
        RequestBody requestBody = postRequestBaseRequest.getRequestBody(shopChatDataOutAll);
        Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> shopCarDataErrorBeanCall = shopChatData.comparisonShopCatData(
                requestBody);
        shopCarDataErrorBeanCall.enqueue(new Callback<CommonResponse<ShopChatDataOutAll.ShopChatData>>() {
                                             @Override
                                             public void onResponse(
                                                     Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call,
                                                     Response<CommonResponse<ShopChatDataOutAll.ShopChatData>> response) {
                                                 CommonResponse<ShopChatDataOutAll.ShopChatData> shopCarDataErrorBeanCommonResponse = response.body();
                                                 if (shopCarDataErrorBeanCommonResponse != null) {
                                                     onComparisonSuccess(shopCarDataErrorBeanCommonResponse);
                                                 } else {
                                                     onComparisonError("");
                                                 }
                                             }

                                             @Override
                                             public void onFailure(
                                                     Call<CommonResponse<ShopChatDataOutAll.ShopChatData>> call,
                                                     Throwable throwable) {
                                                 onComparisonError("");
                                             }
                                         }
        );
    }

    /**
     * 获取预定时间
     */
    public void getReservedDateTime(OrderDetailRequest orderDetailRequest) {
        // address_id is set from MyApplication.mUserAddressId when MyApplication.is_china is true,
        // and to 0 otherwise. This overwrites the caller's value before serialization.
        orderDetailRequest.address_id = MyApplication.is_china ? MyApplication.mUserAddressId : 0;
        OrderSubmitInter orderSubmitApi = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest<OrderDetailRequest> baseRequest = new BaseRequest<OrderDetailRequest>();
        Call<CommonResponse<RestaurantReservedData>> call = orderSubmitApi.getRestReservedTime(
                baseRequest.getRequestBody(orderDetailRequest));
        call.enqueue(new Callback<CommonResponse<RestaurantReservedData>>() {
            @Override
            public void onResponse(Call<CommonResponse<RestaurantReservedData>> call,
                    Response<CommonResponse<RestaurantReservedData>> response) {
                if (response.body() != null) {
                    onGetReservedTimeSuccess(response.body());
                } else {
                    onGetReservedTimeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<RestaurantReservedData>> call, Throwable throwable) {
                onGetReservedTimeError(null);
            }
        });
    }

    /**
     * Non-10000 codes go through onGetReservedTimeError, which forwards the message even when it
     * is null. A missing body and a network failure therefore also reach the view, with null.
     */
    private void onGetReservedTimeSuccess(CommonResponse<RestaurantReservedData> reservedData) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (reservedData == null) {
            onGetReservedTimeError(null);
            return;
        }
        if (reservedData.error_code == 10000) {
            viewInterface.onGetReservedTimeDateSuccess(reservedData);
        } else {
            onGetReservedTimeError(reservedData.message);
        }
    }

    private void onGetReservedTimeError(String message) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onGetReservedTimeDateError(message);
    }

    /**
     * 获取餐厅状态
     */
    public void getRestStatusTime(OrderDetailRequest orderDetailRequest) {
        // Requests restaurant status. The reply is a raw CommonResponse with no typed data. A
        // missing body or a network failure calls onRestStatusError(null), which ends without a
        // view callback.
        OrderSubmitInter orderSubmitApi = getRetrofit().create(OrderSubmitInter.class);
        BaseRequest<OrderDetailRequest> baseRequest = new BaseRequest<OrderDetailRequest>();
        Call<CommonResponse> call = orderSubmitApi.getRestStatus(baseRequest.getRequestBody(orderDetailRequest));
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.body() != null) {
                    onGetRestStatusTimeSuccess(response.body());
                } else {
                    onRestStatusError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable throwable) {
                onRestStatusError(null);
            }
        });
    }

    private void onGetRestStatusTimeSuccess(CommonResponse reservedData) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (reservedData == null) {
            onRestStatusError(null);
            return;
        }
        // On 10000 the raw response is handed over as is. Any other code sends its message through
        // onRestStatusError, which drops it if the server sent no message.
        if (reservedData.error_code == 10000) {
            viewInterface.onGetRestStatusTimeDateSuccess(reservedData);
        } else {
            onRestStatusError(reservedData.message);
        }
    }

    /**
     * Only non-null messages reach the view, so in practice only server-reported status errors are
     * shown.
     */
    private void onRestStatusError(String s) {
        if (s == null) return;
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onRestStatusError(s);
    }

    /**
     * Filters only null. The empty strings passed by comparisonShopChatData still reach the view.
     */
    private void onComparisonError(String error) {
        if (error == null) return;
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onComparisonError(error);
    }

    /**
     * Three outcomes. Code 10000 passes the response to onComparisonSuccess. Code 10010 sends the
     * code itself as text. Any other code sends the server message, which onComparisonError drops
     * if it is null.
     */
    private void onComparisonSuccess(CommonResponse<ShopChatDataOutAll.ShopChatData> shopChatDataCommonResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (shopChatDataCommonResponse == null) {
            onComparisonError("");
            return;
        }
        if (shopChatDataCommonResponse.error_code == 10000) {
            viewInterface.onComparisonSuccess(shopChatDataCommonResponse);
        } else if (shopChatDataCommonResponse.error_code == 10010) {
            // Example: error_code 10010 becomes "" + 10010, the string "10010". The view can then
            // tell this case apart from a server message by its text.
            onComparisonError("" + shopChatDataCommonResponse.error_code);
        } else {
            onComparisonError(shopChatDataCommonResponse.message);
        }
    }

    /**
     * Fetches the cart list from the server. On 10000 the view receives only getData(), not the
     * wrapper. Missing bodies and failures give getNewShopCarError(null).
     */
    public void getShopCarData(NewShopCarRequest request) {
        ShopCarInter shopCar = getRetrofit().create(ShopCarInter.class);
        BaseRequest<NewShopCarRequest> baseRequest = new BaseRequest<NewShopCarRequest>();
        Call<CommonListResponse<ShopCarBean>> shopCarCall = shopCar.getShopCarData(baseRequest.getRequestBody(request));
        shopCarCall.enqueue(new Callback<CommonListResponse<ShopCarBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<ShopCarBean>> call,
                    Response<CommonListResponse<ShopCarBean>> response) {
                if (response.body() != null) {
                    getNewShopCarSuccess(response.body());
                } else {
                    getNewShopCarError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<ShopCarBean>> call, Throwable throwable) {
                getNewShopCarError(null);
            }
        });
    }

    private void getNewShopCarSuccess(CommonListResponse<ShopCarBean> listResponse) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (listResponse == null) {
            getNewShopCarError(null);
            return;
        }
        if (listResponse.error_code == 10000) {
            viewInterface.getNewShopCarSuccess(listResponse.getData());
        } else {
            viewInterface.getNewShopCarError(listResponse.message);
        }
    }

    /**
     * Forwards the message, null included, to getNewShopCarError on the view.
     */
    private void getNewShopCarError(String s) {

        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.getNewShopCarError(s);
    }

    /**
     * 获取购物车信息
     */
    public void cartInfo(CartInfoRequestBean bean) {
        // Fetches cart info and handles the reply inline rather than through private helpers. The
        // view is checked inside each branch just before it is called.
        ApiComment cartInfo = getRetrofit().create(ApiComment.class);
        BaseRequest<CartInfoRequestBean> baseRequest = new BaseRequest<CartInfoRequestBean>();
        Call<CommonListResponse<CartInfoBean>> shopCarCall = cartInfo.cartInfo(baseRequest.getRequestBody(bean));
        shopCarCall.enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CartInfoBean>> call,
                    Response<CommonListResponse<CartInfoBean>> response) {
                CommonListResponse<CartInfoBean> listResponse = response.body();
                if (listResponse != null) {
                    if (listResponse.getError_code() == 10000) {
                        if(getViewInterface() == null){
                            return;
                        }
                        // On 10000 the view receives only the list data. A reply with another code
                        // passes getMessage(), and a missing body or a failure passes null.
                        getViewInterface().onCartInfoSuccess(listResponse.getData());
                    } else {
                        if(getViewInterface() == null){
                            return;
                        }
                        getViewInterface().onCartInfoError(listResponse.getMessage());
                    }
                } else {
                    if(getViewInterface() == null){
                        return;
                    }
                    getViewInterface().onCartInfoError(null);
                }

            }

            @Override
            public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable throwable) {
                if(getViewInterface() == null){
                    return;
                }
                getViewInterface().onCartInfoError(null);
            }
        });
    }

    /**
     * 删除购物车
     * @param bean
     */
    public void cartDelete(CartDeleteRequestBean bean){
        // Deletes cart entries, following the same inline pattern as cartInfo. The reply's data is
        // typed as Object and is passed to onCartDeleteSuccess as it arrives.
        ApiComment cartInfo = getRetrofit().create(ApiComment.class);
        BaseRequest<CartDeleteRequestBean> baseRequest = new BaseRequest<CartDeleteRequestBean>();
        Call<CommonResponse<Object>> shopCarCall = cartInfo.cartDelete(baseRequest.getRequestBody(bean));
        shopCarCall.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call,
                    Response<CommonResponse<Object>> response) {
                CommonResponse<Object> listResponse = response.body();
                if (listResponse != null) {
                    if (listResponse.getError_code() == 10000) {
                        if(getViewInterface() == null){
                            return;
                        }
                        getViewInterface().onCartDeleteSuccess(listResponse.getData());
                    } else {
                        if(getViewInterface() == null){
                            return;
                        }
                        getViewInterface().onCartDeleteError(listResponse.getMessage());
                    }
                } else {
                    if(getViewInterface() == null){
                        return;
                    }
                    getViewInterface().onCartDeleteError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable throwable) {
                if(getViewInterface() == null){
                    return;
                }
                getViewInterface().onCartDeleteError(null);
            }
        });
    }


    /**
     * Asks the server for pay-type data only when the interceptor holds a non-empty uid. Without
     * one, nothing is sent and no callback runs. The body is a one-entry map under the key "type",
     * serialized by BaseRequest like the beans elsewhere.
     */
    public void payType(String type) {
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            AccountSaveInformation information = getRetrofit().create(AccountSaveInformation.class);
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", type);
            BaseRequest<Map<String, String>> queryShopCarRequestBaseRequest = new BaseRequest<>();
            Call<CommonResponse<PayTypeBeans>> queryShopCarCall = information.payStatus(
                    queryShopCarRequestBaseRequest.getRequestBody(map));
            queryShopCarCall.enqueue(new Callback<CommonResponse<PayTypeBeans>>() {
                         @Override
                         public void onResponse(Call<CommonResponse<PayTypeBeans>> call,
                                 Response<CommonResponse<PayTypeBeans>> response) {
                             if (response.body() != null) {
                                 onPayTypeSuccess(response.body());
                             } else {
                                 // When there is no body, the HTTP reason phrase from
                                 // response.message() is used as the error text. onPayTypeError
                                 // drops it only if it is null.
                                 onPayTypeError(response.message());
                             }
                         }

                         @Override
                         public void onFailure(Call<CommonResponse<PayTypeBeans>> call, Throwable e) {
                             onPayTypeError(null);
                         }
                     }
            );
        }
    }

    /**
     * Network failures arrive as null and end here without reaching the view.
     */
    private void onPayTypeError(String s) {
        if (s == null) return;
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onPayTypeError(s);
    }

    /**
     * On 10000 the view receives getData() only. Other codes go through onPayTypeError, so a
     * server message that is null is dropped.
     */
    private void onPayTypeSuccess(CommonResponse<PayTypeBeans> body) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onPayTypeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onPayTypeSuccess(body.getData());
        } else {
            onPayTypeError(body.message);
        }
    }

    /**
     * Fetches the coupons usable for an order. The view is checked before anything else, and a
     * null Response ends silently. A missing body or any code other than 10000 calls
     * getCouponListError, which carries no message.
     */
    public void getCoupon(AccountCouponRequestBean couponRequestBean) {
        CouponInter couponInter = getRetrofit().create(CouponInter.class);
        BaseRequest<AccountCouponRequestBean> couponRequestBeanBaseRequest = new BaseRequest<AccountCouponRequestBean>();
        Call<CommonListResponse<CouponListBean>> couponListBeanCall = couponInter.getOrderCoupon(couponRequestBeanBaseRequest.getRequestBody(
                couponRequestBean));
        couponListBeanCall.enqueue(new Callback<CommonListResponse<CouponListBean>>() {
            @Override
            public void onResponse(Call<CommonListResponse<CouponListBean>> call,
                    Response<CommonListResponse<CouponListBean>> response) {
                if (getViewInterface() == null) {
                    return;
                }
                if (response == null) {
                    return;
                }
                CommonListResponse<CouponListBean> couponListBeanCommonListResponse = response.body();
                if (couponListBeanCommonListResponse != null && couponListBeanCommonListResponse.error_code == 10000) {
                    getViewInterface().getCouponListSuccess(couponListBeanCommonListResponse.getData());
                } else {
                    getViewInterface().getCouponListError();
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<CouponListBean>> call, Throwable t) {
                if (getViewInterface() == null) {
                    return;
                }
                getViewInterface().getCouponListError();
            }
        });
    }

    /**
     * Requests delivery times. A missing body goes to onDeliveryTimeError(null), and a network
     * failure goes to onShopcarErrError(null).
     */
    public void getDeliveryTime(DeliveryTimeRequest deliveryTimeRequest) {
        BrowseDetailsDaoInter browseDetailsDaoInter = getRetrofit().create(BrowseDetailsDaoInter.class);
        BaseRequest<DeliveryTimeRequest> baseRequest = new BaseRequest<>();
        RequestBody requestBody = baseRequest.getRequestBody(deliveryTimeRequest);
        Call<CommonResponse<DeliveryTimeBean>> call = browseDetailsDaoInter.getDeliveryTime(requestBody);
        call.enqueue(new Callback<CommonResponse<DeliveryTimeBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<DeliveryTimeBean>> call,
                    Response<CommonResponse<DeliveryTimeBean>> response) {
                CommonResponse<DeliveryTimeBean> body = response.body();
                if (body != null) {
                    onDeliveryTimeSuccess(body);
                } else {
                    onDeliveryTimeError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<DeliveryTimeBean>> call, Throwable t) {
                // onShopcarErrError returns on a null message, so a network failure here produces
                // no view callback.
                onShopcarErrError(null);
            }
        });
    }

    /**
     * Drops null messages. Only a server message from a non-10000 reply reaches
     * onDeliveryTimeError.
     */
    private void onDeliveryTimeError(String s) {
        if (s == null) return;
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        viewInterface.onDeliveryTimeError(s);
    }

    /**
     * On 10000 the view receives only getData(); other codes pass their message through
     * onDeliveryTimeError.
     */
    private void onDeliveryTimeSuccess(CommonResponse<DeliveryTimeBean> body) {
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (body == null) {
            onDeliveryTimeError(null);
            return;
        }
        if (body.error_code == 10000) {
            viewInterface.onDeliveryTimeSuccess(body.getData());
        } else {
            onDeliveryTimeError(body.message);
        }
    }

    /**
     * Visa 支付下单
     *
     * @param orderSubmitDataRequest
     */
    public void getPayMethodVisaData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Visa submit. It stamps country like the other submit calls and follows the same
        // 10000/10002 branching, with error messages passed through getBrowseDetailsMenuError.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<OrderSubmitDataRequest>();
        Call<CommonResponse<ChangePayMethodVisaResponse>> call = orderFragmentApi.getPayMethodVisaData(
                baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodVisaResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodVisaResponse>> call,
                    Response<CommonResponse<ChangePayMethodVisaResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodVisaSuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodVisaResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // 成功 哪边的支付
    private void getChangePayMethodVisaSuccess(CommonResponse<ChangePayMethodVisaResponse> myOrderData) {
        // Unlike the Alipay, WXPay and offline handlers, the error branches here go through
        // getBrowseDetailsMenuError. That helper re-reads the view, which has the same effect
        // because it was already checked above.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (myOrderData == null) {
            getDistributionFeeError(null);
            return;
        }
        if (myOrderData.error_code == 10000) {
            viewInterface.GetChangePayMethodVisaSuccess(myOrderData);
        } else if (myOrderData.error_code == 10002) {
            if (myOrderData.getData() != null && myOrderData.getData().getError_product() != null) {
                viewInterface.OrderError(myOrderData.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(myOrderData.message);
            }
        } else {
            getBrowseDetailsMenuError(myOrderData.message);
        }
    }

    /**
     * 通联支付下单
     *
     * @param orderSubmitDataRequest
     */
    public void getPayMethodCnp_AllinpayData(OrderSubmitDataRequest orderSubmitDataRequest) {
        // Allinpay submit, the same steps as the Visa submit with its own response type and
        // success callback.
        orderSubmitDataRequest.country = MyApplication.country;
        OrderListFragmentInter orderFragmentApi = getRetrofit().create(OrderListFragmentInter.class);
        BaseRequest<OrderSubmitDataRequest> baseRequest = new BaseRequest<OrderSubmitDataRequest>();
        Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call = orderFragmentApi.getPayMethodCnp_AllinpayData(
                baseRequest.getRequestBody(orderSubmitDataRequest));
        call.enqueue(new Callback<CommonResponse<ChangePayMethodCnp_AllinpayResponse>>() {

            @Override
            public void onResponse(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call,
                    Response<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> response) {
                if (response.body() != null) {
                    getChangePayMethodCnp_AllinpaySuccess(response.body());
                } else {
                    getBrowseDetailsMenuError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<ChangePayMethodCnp_AllinpayResponse>> call, Throwable throwable) {
                getBrowseDetailsMenuError(null);
            }
        });
    }

    // 成功 哪边的支付
    private void getChangePayMethodCnp_AllinpaySuccess(
            CommonResponse<ChangePayMethodCnp_AllinpayResponse> myOrderData) {
        // Same branching as the Visa handler, ending in GetChangePayMethodCnp_AllinpaySuccess on
        // 10000 and in OrderError for a 10002 reply that carries error products.
        ShopCatFragmentInter viewInterface = getViewInterface();
        if (viewInterface == null) return;
        if (myOrderData == null) {
            getDistributionFeeError(null);
            return;
        }
        if (myOrderData.error_code == 10000) {
            viewInterface.GetChangePayMethodCnp_AllinpaySuccess(myOrderData);
        } else if (myOrderData.error_code == 10002) {
            if (myOrderData.getData() != null && myOrderData.getData().getError_product() != null) {
                viewInterface.OrderError(myOrderData.getData().getError_product());
            } else {
                getBrowseDetailsMenuError(myOrderData.message);
            }
        } else {
            getBrowseDetailsMenuError(myOrderData.message);
        }
    }

    /**
     * Requests allocation data using the delivery-fee request bean. The view is checked once at
     * the top of each callback. A body with code 10000 is passed whole to getAllocationSuccess,
     * other codes pass the message, and a missing body or a failure passes null.
     */
    public void getAllocation(RestaurantDistributionFeeReq req) {
        BrowsDetailsMenuDaoInter browse = getRetrofit().create(BrowsDetailsMenuDaoInter.class);
        BaseRequest<RestaurantDistributionFeeReq> baseRequest = new BaseRequest<RestaurantDistributionFeeReq>();
        Call<CommonResponse<AllocationBean>> product = browse.getAllocation(baseRequest.getRequestBody(req));
        product.enqueue(new Callback<CommonResponse<AllocationBean>>() {
            @Override
            public void onResponse(Call<CommonResponse<AllocationBean>> call,
                    Response<CommonResponse<AllocationBean>> response) {
                if(getViewInterface() == null){
                   return;
                }
                if(response.body() != null){
                    // response.body() is read again on each use; Retrofit returns the same parsed
                    // object each time, so the branches all see one reply.
                    if(response.body().error_code == 10000){
                        getViewInterface().getAllocationSuccess(response.body());
                    }else {
                        getViewInterface().getAllocationError(response.body().message);
                    }
                }else {
                    getViewInterface().getAllocationError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AllocationBean>> call, Throwable throwable) {
                if(getViewInterface() == null){
                    return;
                }
                getViewInterface().getAllocationError(null);
            }
        });
    }

    public void getOneMoreOrderList(OrderDetailRequest request) {
    }
}
