/*
 * Declares one MVP contract that pairs request methods with result callbacks, and inherits further
 * members from MVPBaseInter. Requests take a request bean, a Baidu BDLocation, or nothing. Most
 * result groups split three ways: a Success method carrying the parsed bean or list, a no-argument
 * Error method, and a Failed or Filed method carrying a message String. Every member is void, so
 * any result has to come back through another method call rather than a return value.
 */
package com.obnorel.client_android.newhome.mvp.inter;

import com.baidu.location.BDLocation;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.bean.SortpopBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.EverBoughtListRequstBean;
import com.obnorel.client_android.request.bean.ShopListRequstBean;
import com.obnorel.client_android.request.bean.WeatherBean;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.util.ArrayList;
import java.util.List;

public interface NewUiHomeInter extends MVPBaseInter {

    void getShopList(ShopListRequstBean shopListRequstBean);

    void getShopListError();

    void getShopListFailed(String msg);

    void getShopListSuccess(ShopListBean shopListBean);

    void getHamburg();

    void getHamburgError();

    void getHamburgFiled(String msg);

    void getHamburgSuccess(HamburgBean hamburg);

    /**
     * The cart group has no Error/Failed split: its only failure callback carries the message
     * String.
     */
    void onCartInfoSuccess(ArrayList<CartInfoBean> cartInfoBean);
    void onCartInfoError(String msg);

    void onGetBrowseDataSuccess( ArrayList<BrowseFragmentData>browseFragmentData);

    void onGetHotCuisineDataSuccess( ArrayList<HotCuisine>hotCuisine);
    void onGetHotCuisineDataError();
    void onGetHotCuisineDataFailed(String msg);

    void onGetBrowseDataError();
    void onGetBrowseDataFailed(String msg);

     //广告接口返回
    void  onGetAdSuccess(ADbean data );

    void getEverBought(EverBoughtListRequstBean everBoughtListRequstBean);

    void getEverShopListError();

    void getEverShopListFailed(String msg);

    void getEverShopListSuccess(EverBoughtBean everBoughtBean);


    void getCouponListError();

    void getCouponListFiled(String msg);

    void getCouponListSuccess(ArrayList<CouponListBean> couponListBeans);

    /**
     * This is the request side of the coupon-list group above, although those callbacks use the
     * getCouponList prefix instead of this method's name.
     */
    void  getCoupon(CouponRequestBean couponRequestBean);
    void  onGetPopSucc(ArrayList<SortpopBean> sortpopBean );

    void getWeatherError();

    void getWeatherFailed(String msg);

    void getWeatherSuccess(ArrayList<WeatherBean> weatherBeans);

    //获取弹窗

    void doGetPopUp(BDLocation bdLocation);
    /**
     * Takes no argument, unlike the message-carrying failure callbacks elsewhere.
     */
    void  onGetPopError();


    void onPostMessPopFinish(ArrayList<SortpopBean>  sortpopBean);
    void onPostMessCouponFinish(ArrayList<CouponListBean>  couponListBean);
    /**
     * The remind failure callback still receives the coupon list, and the success callback adds a
     * message; both accept any List, not only ArrayList.
     */
    void onRemindCounponFail(List<CouponListBean>  couponListBeans);
    void onRemindCounponSucc( List<CouponListBean>  couponListBeans,String msg);


    /**
     * Takes the same CouponRequestBean type as getCoupon.
     */
    void  getremindCoupon(CouponRequestBean couponRequestBean);
    void getUserDeliveryCards();
    void showDeliveryCardsLogDialog(String title,String tip);
    void showExpiryDialog(String title, DeliveryCardRemindBean.DataDTO params);
    void getExpriyDialog();


    void doGetPremission();
    void doSaveCoutry();
    /**
     * Takes a BDLocation like doGetPopUp, rather than a request bean.
     */
    void getAd(BDLocation bdLocation);

    /**
     * These four requests share one BrowseFragmentRequestBean parameter type.
     */
    void getBanner(BrowseFragmentRequestBean browseFragmentRequestBean);
    void  getRecomStore(BrowseFragmentRequestBean browseFragmentRequestBean);
    void  GetWeather(BrowseFragmentRequestBean browseFragmentRequestBean);
    void  GetHotCuisine(BrowseFragmentRequestBean browseFragmentRequestBean);

    /**
     * Receives the banner response already split into twelve parts, a mix of single nested objects
     * and lists of nested BannerBean2 types, so adding a part changes this signature and every
     * implementer.
     */
    void  getBannerSuccess(List<BannerBean2.ImagesBean> imagesBeanList,
                           BannerBean2.LargeBannerBean largeBannerBean,
                           List<BannerBean2.SmallBannerBean> smallBannerBeanList,
                           BannerBean2.NoticeBean noticeBean,
                           List<BannerBean2.NoticeBeans>noticeBeans,
                           List<BannerBean2.JingqBean> jingqBeans,
                           List<BannerBean2.SearchHotBean> searchHotBeans,
                           BannerBean2.OnceloginActiveBean onceloginActiveBean,
                           List<BannerBean2.RecommendBean> recommendBeans,
                           List<BannerBean2.OrderSendCoupon> orderSendCoupons, List<BannerBean2.EverBought>everBoughts, BannerBean2.JsonRootBean jsonRootBean);

    void  getBannerError();
    void  getBannerFailed(String msg);


    /**
     * The generic list group is two-way only: success with an ECommerceBean, failure with a
     * message String.
     */
    void  getListSuccess(ECommerceBean eCommerceBean);

    void  getListError(String msg);


}
