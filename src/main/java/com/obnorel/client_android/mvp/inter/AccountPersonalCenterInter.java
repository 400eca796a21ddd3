/*
 * Declares the callbacks for a personal-center view that makes many independent requests: profile,
 * addresses, favorites, coupons, invoices, a WeChat item, a service phone, a saved code, VIP data,
 * usable cards and preferential data. Each request reports through its own methods, and nothing in
 * the interface ties one callback to another. Most error callbacks take a message string, but some
 * requests have only one side of the pair.
 */
package com.obnorel.client_android.mvp.inter;

import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.RedWechatBean;
import com.obnorel.client_android.bean.ServicePhoneBean;
import com.obnorel.client_android.mvp.MVPBaseInter;
import com.obnorel.client_android.request.bean.VipBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.response.bean.AccountDeleteAddress;
import com.obnorel.client_android.response.bean.AccountExchangeCoupon;
import com.obnorel.client_android.response.bean.AccountFavoritesData;
import com.obnorel.client_android.response.bean.AccountPersonalCenter;
import com.obnorel.client_android.response.bean.AccountUserInvoiceData;
import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.response.bean.PreferentialResponseBean;
import com.obnorel.client_android.response.bean.SaveCodeBean;

import java.util.List;

public interface AccountPersonalCenterInter extends MVPBaseInter {
    void onThreadCenterSuccess(CommonResponse<AccountPersonalCenter> accountPersonalCenterCommonResponse);
    void onThreadCenterError(String errorInfo);
    void onThreadAddressSuccess(CommonResponse<AccountAddressData> response);
    void onThreadAddressError(String errorInfo);
    /**
     * This has no matching success callback in this interface, so only the failure of creating an
     * address is reported here.
     */
    void onThreadNewAddressError(String errorInfo);
    /**
     * Here favorites arrive wrapped in a CommonResponse, unlike AccountFavoritesInter, which
     * passes AccountFavoritesData directly.
     */
    void onThreadFavoritesSuccess(CommonResponse<AccountFavoritesData> response);
    void onThreadFavoritesError(String errorInfo);
    void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response);
    void onThreadExchangeCouponError(String msg);
    void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response);
    void onThreadCouponListError(String errorInfo);
    void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response);
    void onThreadDeleteAddressError(String errorInfo);
    void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response);
    void onThreadUserInvoicesError(String errorInfo);
    void onWechatSuccess(RedWechatBean response);
    void onWechatError(String errorInfo);

    void onPhoneSuccess(ServicePhoneBean response);
    void onPhoneError(String errorInfo);
    void onSaveCodeSuccess(SaveCodeBean response);
    void onSaveCodeError(String errorInfo);
    void getVipSuccess(VipBean response);
    void getVipError(String errorInfo);
    /**
     * Receives the card list already unwrapped as a List. Its error counterpart carries no message
     * at all.
     */
    public void getMyCardListUsableSuccess(List<CardsListBean> cardsListBean);
    public void getMyCardListError();

    /**
     * This has no error callback, so a failed preferential request is not reported through this
     * interface.
     */
    void getPreferentialSuccess(PreferentialResponseBean response);

}
