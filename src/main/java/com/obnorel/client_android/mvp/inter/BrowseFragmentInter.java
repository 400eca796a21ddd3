/*
 * Declares callbacks for a browse view fed by several independent requests: coupons, banners,
 * previously bought shops, HamburgBean data, a shop list, ads, browse data, default search text
 * and date-time data. Some error callbacks take no message, while others take a string.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.BannerBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.DateTimeBean;
import com.obnorel.client_android.bean.DefaultWordBean;
import com.obnorel.client_android.bean.HamburgBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.response.bean.ShopListBean;

import java.util.ArrayList;
import java.util.List;

public interface BrowseFragmentInter extends MVPBaseInter {

    void getCouponListSuccess(ArrayList<CouponListBean> list);

    void getCouponListError();

    /**
     * Delivers one banner result split into four parts: large banners, small banners, a single
     * notice and a notice list. The implementation therefore receives the pieces rather than a
     * BannerBean.
     */
    void getBannerSuccess(List<BannerBean.LargeBannerBean> bigBannerBeanList, List<BannerBean.SmallBannerBean> smallBannerBeanList, BannerBean.NoticeBean noticeBean, List<BannerBean.NoticeBeans> noticeBeansList);

    void getBannerError();

    void getEverShopListSuccess(EverBoughtBean list);

    void getEverShopListError();

    void getHamburgSuccess(HamburgBean hamburgBean);

    void getHamburgError();

    void getShopListSuccess(ShopListBean list);

    void getShopListError();

    /**
     * This has no error callback, so a failed ad request is not reported through this interface.
     */
    void onGetAdSuccess(ADbean response);//广告UI

    void onGetBrowseDataSuccess(CommonListResponse<BrowseFragmentData> response);

    void onGetBrowseDataError(String erroeinfo);

    void onDefaultWordSuccess(DefaultWordBean response);//搜索框默认文字UI

    void onDefaultWordError(String msg);

    void onDateTimeSuccess(DateTimeBean response);

    void onDateTimeError(String msg);

}
