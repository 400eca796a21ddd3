/*
 * Builds the account tab: a profile header, a VIP card, a delivery-card row, a coupon count and a
 * horizontal banner list, plus entry rows that open other account screens. Data arrives through
 * the presenter, which the fragment drives and which calls back into the on...Success and
 * on...Error methods that fill the views and stop the pull-to-refresh spinner. A refresh, started
 * from onResume or by the user's pull, fires the profile, card, coupon, favorites and VIP requests
 * only when BaseInterceptor holds a non-empty uid. EventBus handlers re-request data or rebuild
 * the view when other screens change the profile, favorites or login state. Actions that need an
 * account go through gotoLogin, whose callback reruns initData, initView and onResume.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.account.bean.UserInfoRemoveBindingBean;
import com.obnorel.client_android.account.bean.UserInvoiceData;
import com.obnorel.client_android.account.fragment.LanguageFragment;
import com.obnorel.client_android.bean.CollectionTypeBean;
import com.obnorel.client_android.bean.CouponListBean;
import com.obnorel.client_android.bean.RedWechatBean;
import com.obnorel.client_android.bean.ServicePhoneBean;
import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.event.bus.pojo.AccountEvenUserInvoiceData;
import com.obnorel.client_android.event.bus.pojo.AccountUseInformationData;
import com.obnorel.client_android.event.bus.pojo.AccountUserAddressData;
import com.obnorel.client_android.event.bus.pojo.AccountUserHead;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.event.bus.pojo.UpdateFavorites;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.AccountPersonalCenterInter;
import com.obnorel.client_android.mvp.presenter.AccountPersonalCenterPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserFavoritesRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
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
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.InviteCodePop;
import com.obnorel.client_android.ui.RedWechatDialog;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.hotfitUtils.DownloadUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WxLoginBean;

/**
 * Acts as the presenter's view callback and as the dismiss listener for popups, restoring the
 * window alpha when one closes.
 */
public class AccountNewFragment extends MVPBaseFragment<AccountPersonalCenterInter, AccountPersonalCenterPresenter> implements AccountPersonalCenterInter, PopupWindow.OnDismissListener {


    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_photo)
    RImageView ivPhoto;
    @BindView(R.id.layout_user_info)
    LinearLayout layoutUserInfo;
    @BindView(R.id.layout_license)
    LinearLayout layout_license;
    @BindView(R.id.linear_backdrop)
    RLinearLayout linear_backdrop;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.backdrop)
    ImageView backdrop;
    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.tv_delivery_day)
    TextView tv_delivery_day;
    @BindView(R.id.deliver_card)
    TextView deliver_card;
    @BindView(R.id.layout_suggest)
    LinearLayout layout_suggest;
    @BindView(R.id.layout_about)
    LinearLayout layoutAbout;
    @BindView(R.id.layout_merchants)
    LinearLayout layoutMerchants;
    @BindView(R.id.layout_policy)
    LinearLayout layoutPolicy;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.layout_invoice)
    LinearLayout layout_invoice;
    @BindView(R.id.bu_goto_vip)
    RTextView bu_goto_vip;

    @BindView(R.id.type_3)
    RelativeLayout type_3;
    @BindView(R.id.type_1)
    RelativeLayout type_1;
    @BindView(R.id.type_2)
    RelativeLayout type_2;

    @BindView(R.id.deliver_card_boy)
    RTextView deliver_card_boy;
    @BindView(R.id.tv_distribution_card)
    TextView tvDistributionCard;
    @BindView(R.id.text_vip_day)
    TextView text_vip_day;
    @BindView(R.id.vip_card_bg)
    RRelativeLayout vip_card_bg;
    @BindView(R.id.bu_coupon)
    LinearLayout bu_coupon;

    /**
     * Address list from the last address response; only onThreadAddressSuccess writes it.
     */
    private ArrayList<UserAddressData> arrayList;
    /**
     * Coupons from the latest coupon-list response; its size is what tv_coupon shows.
     */
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();
    private AccountCouponRequestBean accountCouponRequestBean;
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;

    private boolean mMFlag = true;
    /**
     * The three DialogUtils references are set to null on each refresh, when the tab is hidden
     * and, for this one, in onDestroy, so they do not outlive those points.
     */
    private DialogUtils dialogUtils;
    private DialogUtils dialogUtilsinVoice;
    private DialogUtils dialogUtilsAddress;

    private InviteCodePop inviteCodePop;
    /**
     * Filled by onWechatSuccess; until it arrives, showRedWechatDialog does nothing.
     */
    private RedWechatBean redWechatBean;
    private RedWechatDialog redWechatDialog;
    private String version;
    // true when no user is signed in
    private boolean isLogin = false;
    /**
     * Copied from the profile response on each successful user-information load.
     */
    private int is_code;
    /**
     * Banner image URLs; their order fixes what a tap does in initView: index 0 opens the card
     * list, 1 the share page and any other index the WeChat dialog.
     */
    private ArrayList<String> imageList;

    private boolean is_card = false;
    /**
     * Profile "about" data handed to the about screen; it stays null until a profile response has
     * been received.
     */
    private AccountPersonalCenter.AboutEntity aboutEntity;

    @Override
    protected AccountPersonalCenterPresenter createPresenter() {
        return new AccountPersonalCenterPresenter();
    }

    public AccountNewFragment() {
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_new_account;
    }

    /**
     * Can run more than once, from the login callbacks, the WeChat login event and
     * setUserVisibleHint, so each call rebuilds the banner list, re-reads the version and replaces
     * the refresh listener.
     */
    @Override
    public void initData() {
        imageList = new ArrayList<>();
        imageList.add("https://image.delivery.example/img/buy_delivery_card.png");
        imageList.add("https://image.delivery.example/img/banner_invite@3x.png");
        imageList.add("https://image.delivery.example/img/banner_click@3x.png");
        version = getVersion();
        accountCouponRequestBean = new AccountCouponRequestBean();
        //下拉刷新
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), mRefresh);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Merchant row visibility is re-evaluated on each refresh from the region flag.
                if (MyApplication.is_china) {
                    layoutMerchants.setVisibility(View.VISIBLE);
                } else {
                    layoutMerchants.setVisibility(View.GONE);
                }
                dialogUtils = null;
                dialogUtilsinVoice = null;
                dialogUtilsAddress = null;
                // With no uid there is nothing to load, so the spinner is stopped straight away in
                // the else branch; otherwise every success or error callback calls
                // finishRefreshing.
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    AccountUserInformationRequestBean accountUserInformationRequestBean = new AccountUserInformationRequestBean();
                    mPresenter.ThreadUserInformation(accountUserInformationRequestBean);
                    // The coupon request is scoped to the app's current country.
                    CouponRequestBean requestBean = new CouponRequestBean();
                    requestBean.country = MyApplication.country;
                    // Card list is requested here; its success handler in turn asks for the
                    // preferential total.
                    getCardList();
                    mPresenter.getCoupon(requestBean);
                    AccountUserFavoritesRequestBean accountUserFavoritesRequestBean = new AccountUserFavoritesRequestBean();
                    // Favorites are requested with the last saved location.
                    accountUserFavoritesRequestBean.latitude = SharePreferenceUtil.getNowLat();
                    accountUserFavoritesRequestBean.longitude = SharePreferenceUtil.getNowLong();
                    mPresenter.threadUserFavorites(accountUserFavoritesRequestBean);

                    mPresenter.getVip();
                } else {
                    mRefresh.finishRefreshing();
                }
            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * when the resource id is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The view argument is not read, which is why callers can pass null to reapply the state.
     */
    @Override
    public void initView(View view) {
        // No uid means no signed-in user: the header is reset to the default name, avatar, text
        // colours, backdrop and white avatar border, matching the non-VIP look in getVipSuccess.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            isLogin = true;
            tvUserName.setText(getResources().getText(R.string.user_name));
            GlideImgManager.glideLoader(R.mipmap.avatar, ivPhoto);
            tvUserName.setTextColor(getResources().getColor(R.color.C333333));
            tvDistributionCard.setTextColor(getResources().getColor(R.color.C666666));
            backdrop.setBackgroundResource(R.mipmap.my_backdrop);
            ivPhoto.setBorderColor(getResources().getColor(R.color.FFFFFF));
        } else {
            isLogin = false;
        }
        // Cached user row from the local database; when none exists, an empty UserDBData is used,
        // so the null check on head_portrait then skips the cached avatar and nickname.
        UserDBData dbData = UserDBData.findFirst(UserDBData.class);
        if (dbData == null) {
            dbData = new UserDBData();
        }
        String url = dbData.head_portrait;
        // The cached nickname is applied only with a non-null avatar URL, and it overrides the
        // default name set above.
        if (url != null) {
            GlideImgManager.glideHeadePportrait(url, ivPhoto);
            tvUserName.setText(dbData.nickname);
        }
        rv_coupon.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Each call creates a fresh adapter over imageList and sets it on the list.
        CouponAdapter adapter = new CouponAdapter(R.layout.adapter_coupon, imageList);
        rv_coupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isLogin is true when there is no user, so this branch asks for login and, on
                // success, rebuilds the whole screen.
                if (isLogin) {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                } else {
                    if (position == 0) {
                        startActivity(new Intent(getContext(), MyCardListActivity.class));
                    } else if (position == 1) {
                        Intent intent = new Intent(getContext(), ShareWebActivity.class);
                        // The share URL is picked by the current language from the Chinese,
                        // English and German constants.
                        intent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH,
                                Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                        startActivity(intent);
                    } else {
                        showRedWechatDialog();
                    }
                }
            }
        });
        // This row opens the card list with no login check; it is only made visible by
        // getMyCardListUsableSuccess when a card is found.
        type_3.setOnClickListener((v) -> {
            startActivity(new Intent(getContext(), MyCardListActivity.class));
        });
        bu_goto_vip.setOnClickListener((View v) -> {
            if (isLogin) {
                gotoLogin(() -> {
                    initData();
                    initView(null);
                    onResume();
                });
            } else {
                Intent intent = new Intent(getContext(), MyVipActivity.class);
                startActivity(intent);
            }
        });

        // Opens the VIP page through bu_goto_vip's listener, with its login check.
        vip_card_bg.setOnClickListener((v) -> bu_goto_vip.callOnClick());
    }

    /**
     * Starting the refresh layout here triggers the onRefresh listener from initData, so returning
     * to the tab reloads the account data for a signed-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mRefresh.startRefresh();
        }
        // In the China setup both the merchant and licence rows show; elsewhere both are hidden.
        if (MyApplication.is_china) {
            layoutMerchants.setVisibility(View.VISIBLE);
            layout_license.setVisibility(View.VISIBLE);
        } else {
            layout_license.setVisibility(View.GONE);
            layoutMerchants.setVisibility(View.GONE);
        }
        // This check runs after the region check so that a Google build hides the merchant row
        // even in the China setup.
        if (MyApplication.getIsGoogle() == true) {
            layoutMerchants.setVisibility(View.GONE);
        }
        // Service phone and customer WeChat are requested on each resume whether or not a user is
        // signed in.
        mPresenter.servicePhone();
        mPresenter.customerWechat();
    }

    /**
     * Requests the user's usable cards (type 1) for the current country; the result goes to
     * getMyCardListUsableSuccess.
     */
    private void getCardList() {
        MyCardRequestBean bean = new MyCardRequestBean();
        bean.type = 1;
        bean.country = MyApplication.country;
        mPresenter.getMyCardUsableList(bean);
    }

    /**
     * Reads versionName from the package manager; any exception, such as a missing activity or
     * package, falls back to "1.0.0". A null versionName turns into the text "null" through the
     * string concatenation.
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            String version = info.versionName;
            return "" + version;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";
        }
    }


    @Override
    public void onThreadCenterSuccess(CommonResponse<AccountPersonalCenter> response) {
        // The country code is stored globally from the response, and the spinner is stopped before
        // the fields are read.
        MyApplication.country_code = response.getData().getCountry_code();
        mRefresh.finishRefreshing();
        aboutEntity = response.getData().getAbout();
        is_code = response.getData().getIs_code();
        if (response != null) {
            mData = response.getData();
            tvUserName.setText(mData.getNickname());
            // An empty or null balance is shown as "0.00".
            tv_balance.setText(TextUtils.isEmpty(mData.getBalance()) ? "0.00" : mData.getBalance());
            String url = mData.getHead_portrait();
            if (url != null) {
                GlideImgManager.glideHeadePportrait(url, ivPhoto);
            }
            // Posted sticky so a screen opened later, such as the account info screen, still
            // receives the latest profile after this post.
            EventBus.getDefault().postSticky(mData);
            // When the profile carries open ids, the email, mobile and the QQ, WeChat and Facebook
            // ids are copied into a binding bean and posted sticky as well.
            if (mData != null && mData.getOpen_id() != null) {
                UserInfoRemoveBindingBean userInfoRemoveBindingBean = new UserInfoRemoveBindingBean();
                userInfoRemoveBindingBean.setEmail(mData.getEmail());
                userInfoRemoveBindingBean.setMobile(mData.getMobile());
                UserInfoRemoveBindingBean.Open_Id open_id = new UserInfoRemoveBindingBean.Open_Id();
                open_id.setQq_open_id(mData.getOpen_id().getQq_open_id());
                open_id.setWx_open_id(mData.getOpen_id().getWx_open_id());
                open_id.setFb_open_id(mData.getOpen_id().getFb_open_id());
                userInfoRemoveBindingBean.setOpen_id(open_id);
                EventBus.getDefault().postSticky(userInfoRemoveBindingBean);
            }
        }
    }

    /**
     * Latest profile from onThreadCenterSuccess; onViewClicked re-posts it before opening the
     * account info screen.
     */
    private AccountPersonalCenter mData;

    @Override
    public void onThreadCenterError(String message) {
        ToastUtils.showShort(message);
        mRefresh.finishRefreshing();
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
        mRefresh.finishRefreshing();
        // The address list is only stored here; nothing on this screen displays it.
        arrayList = response.getData().getList();
    }

    @Override
    public void onThreadAddressError(String error) {
        ToastUtils.showShort(error);
        mRefresh.finishRefreshing();
    }


    @Override
    public void onThreadNewAddressError(String error) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {

    }

    @Override
    public void onThreadUserInvoicesError(String array_error) {
        mRefresh.finishRefreshing();
    }

    @Override
    public void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response) {

    }

    @Override
    public void onThreadDeleteAddressError(String error) {

    }

    @Override
    public void onThreadExchangeCouponError(String error) {
        mRefresh.finishRefreshing();
        // A null error message stops the spinner without a toast.
        if (error != null) ToastUtils.showShort(error);
    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        mRefresh.finishRefreshing();
        // The toast text comes from resources, not from the response.
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
    }

    @Override
    public void onThreadCouponListError(String error) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(error);
    }


    @Override
    public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response) {
        mRefresh.finishRefreshing();
        // An empty result replaces the previous list and shows a count of 0.
        userCouponLists = response.getData();
        tv_coupon.setText("" + userCouponLists.size());
    }

    @Override
    public void onThreadFavoritesError(String message) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(message);
    }

    @Override
    public void onThreadFavoritesSuccess(CommonResponse<AccountFavoritesData> response) {
        mRefresh.finishRefreshing();
        // Counts favorite items across all store groups, skipping groups whose list is null:
        // groups of sizes 2, null and 3 give 5.
        if (response.getData() != null) {
            int num = 0;
            AccountFavoritesData data = response.getData();
            if (data.getStoreList() != null)
                for (CollectionTypeBean collectionTypeBean : data.getStoreList()) {
                    if (collectionTypeBean.getList() == null) {
                        continue;
                    }
                    num += collectionTypeBean.getList().size();
                }
        }
    }

    @Override
    public void onSaveCodeSuccess(SaveCodeBean saveCoce) {
        // Event 1 and event 2 both show the server's info text; any other event shows nothing, and
        // the invite code popup is closed afterwards in every case, null response included.
        if (saveCoce != null) {
            if (saveCoce.getEvent() == 1) {
                ToastUtils.showShort(saveCoce.getInfo());
            } else if (saveCoce.getEvent() == 2) {
                ToastUtils.showShort(saveCoce.getInfo());
            }
        }
        inviteCodePop.close();
    }

    @Override
    public void onSaveCodeError(String error) {
        ToastUtils.showShort(error);
    }


    @Override
    public void getMyCardListUsableSuccess(List<CardsListBean> list) {
        // Only the first card in the list is used; the row is hidden when there is no card or when
        // that card has no create_time.
        if (ListUtils.isEmpty(list)) {
            type_3.setVisibility(View.GONE);
        } else if (list.get(0).create_time == null) {
            type_3.setVisibility(View.GONE);
        } else {
            type_3.setVisibility(View.VISIBLE);
            if (list.get(0).create_time == null) {
                type_3.setVisibility(View.GONE);
            } else {
                // The card name is chosen by language from its Chinese and English fields.
                deliver_card.setText(LanguageUtil.getZhEn(
                        list.get(0).card_name_zh_cn, list.get(0).card_name_en));
                tv_delivery_day.setText(StringUtils.format(getResources().getString(R.string.last_deliver_card_day), "" + list.get(0).card_days));
                // tv_delivery_day is set three times in turn: the formatted card_days, then the
                // plain remaining-day count, then the styled text below, so only the last one
                // shows when more than zero days remain.
                long timestamp = DateUtils.str2Date(list.get(0).expiry_time).getTime();
                long leftDay = DateUtils.getRemainingDays(timestamp);
                tv_delivery_day.setText("" + leftDay);

                Date currentDat = new Date();
                Date targetDate = DateUtils.str2Date(list.get(0).expiry_time);
                long currentTime = currentDat.getTime();
                long targetTime = targetDate.getTime();
                long timeDiff = targetTime - currentTime;
                // Whole days left, by integer division of the millisecond gap: an expiry 2.5 days
                // ahead gives 216,000,000 / 86,400,000 = 2, and an expiry less than a day ahead
                // gives 0, which hides the text.
                long daysRemaining = timeDiff / (1000 * 60 * 60 * 24);
                if (daysRemaining > 0) {
                    String source = getResources().getString(R.string.last_deliver_card_day);
                    String str = Long.toString(daysRemaining);
                    String string = String.format(source, str);
                    SpannableString spannableString = new SpannableString(string);
                    // The number is coloured at the index of the %1$s placeholder in the template,
                    // which matches its place in the formatted text only while nothing before the
                    // placeholder changes length. For a template of "Left %1$s days" and 12 days,
                    // start is 5 and end 7, covering "12".
                    int start = source.indexOf("%1$s");
                    int end = start + str.length();
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFD909)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_delivery_day.setText(spannableString);
                    tv_delivery_day.setVisibility(View.VISIBLE);
                } else
                    tv_delivery_day.setVisibility(View.GONE);
            }
        }
        // Reached for every card result, including an empty list, so the preferential total is
        // requested after each card load.
        mPresenter.getPreferential_total();
    }

    @Override
    public void onPhoneSuccess(ServicePhoneBean servicePhoneBean) {
        // The service phone is kept on the application instance for use elsewhere.
        MyApplication.getInstance().servicePhone = servicePhoneBean.getPhone();
    }


    @Override
    public void onPhoneError(String message) {
    }

    @Override
    public void onWechatSuccess(RedWechatBean redWechatBean) {
        // Cached for the third banner, which passes its customer WeChat id to the dialog.
        this.redWechatBean = redWechatBean;
    }


    @Override
    public void onWechatError(String message) {

    }

    @Override
    public void getMyCardListError() {
    }

    @Override
    public void getPreferentialSuccess(PreferentialResponseBean bean) {
    }

    @Override
    public void getVipSuccess(VipBean vipBean) {
        // isMember == 1 gives the VIP look: VIP backdrop, type_2 card shown instead of type_1, and
        // gold name, card label and avatar border; any other value restores the default look.
        if (vipBean.isMember == 1) {
            backdrop.setBackgroundResource(R.mipmap.backdrop_vip);
            type_1.setVisibility(View.GONE);
            type_2.setVisibility(View.VISIBLE);
            if (vipBean.expiryTime != null && vipBean.createTime != null) {
                try {
                    // Both dates are formatted, their hyphens turned into dots, and joined with a
                    // hyphen into the description string; a parse or format failure is swallowed
                    // and leaves the previous text in place.
                    String createStr = DateUtils.formatDate(DateUtils.str2Date(vipBean.createTime)).replaceAll("-", ".");
                    String expStr = DateUtils.formatDate(DateUtils.str2Date(vipBean.expiryTime)).replaceAll("-", ".");
                    String vipStr = getResources().getString(R.string.jss_vip_desc);
                    text_vip_day.setText(StringUtils.format(vipStr, createStr + "-" + expStr));
                } catch (Exception ignored) {
                }
            }
            int color = getResources().getColor(R.color.FCDB7A);
            tvUserName.setTextColor(color);
            tvDistributionCard.setTextColor(color);
            ivPhoto.setBorderColor(color);
        } else {
            // Same colours and backdrop as the signed-out header in initView.
            int color1 = getResources().getColor(R.color.C333333);
            int color2 = getResources().getColor(R.color.C666666);
            int color3 = getResources().getColor(R.color.FFFFFF);
            tvUserName.setTextColor(color1);
            tvDistributionCard.setTextColor(color2);
            backdrop.setBackgroundResource(R.mipmap.my_backdrop);
            type_1.setVisibility(View.VISIBLE);
            type_2.setVisibility(View.GONE);
            ivPhoto.setBorderColor(color3);
        }
    }

    @Override
    public void getVipError(String message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInformationyEvent(AccountUseInformationData accountUseInformationData) {
        AccountUserInformationRequestBean accountUserInformationRequestBean = new AccountUserInformationRequestBean();
        mPresenter.ThreadUserInformation(accountUserInformationRequestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInformationyEvent(WxLoginBean wxLoginBean) {
        // The screen is rebuilt only when the nickname field carries "success" and no open id is
        // present.
        if ("success".equals(wxLoginBean.nickname) && TextUtils.isEmpty(wxLoginBean.open_id)) {
            initData();
            initView(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserHeadPortraitEvent(AccountUserHead accountUserNickname) {
        UserDBData dbData = UserDBData.findFirst(UserDBData.class);
        if (dbData == null) {
            dbData = new UserDBData();
        }
        GlideImgManager.glideHeadePportrait(dbData.head_portrait, ivPhoto);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UpdateFavorites accountUserAddressData) {
        AccountUserFavoritesRequestBean accountUserFavoritesRequestBean = new AccountUserFavoritesRequestBean();
        accountUserFavoritesRequestBean.latitude = SharePreferenceUtil.getNowLat();
        accountUserFavoritesRequestBean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.threadUserFavorites(accountUserFavoritesRequestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData accountUserAddressData) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData accountUserInvoiceData) {
    }

    private void showRedWechatDialog() {
        // Without the customer WeChat data there is nothing to show, so the tap is ignored.
        if (redWechatBean == null) {
            return;
        }
        new RedWechatDialog(getActivitySafely(), redWechatBean.getCustomer_wechat()).show();
    }

    private void showMerchantsDialog() {
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent addressEvent) {
        if (MyApplication.is_china) {
            layoutMerchants.setVisibility(View.VISIBLE);
        } else {
            layoutMerchants.setVisibility(View.GONE);
        }
        if (MyApplication.getIsGoogle()) {
            layoutMerchants.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus delivery is switched on before the base onCreate runs, since the @Subscribe
        // methods here rely on it.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab drops the dialog references; showing it to a signed-in user reruns
        // initData, initView and onResume, which also starts a refresh.
        if (!isVisibleToUser) {
            try {
                if (dialogUtils != null) {
                    dialogUtils = null;
                }
                if (dialogUtilsinVoice != null) {
                    dialogUtilsinVoice = null;
                }
                if (dialogUtilsAddress != null) {
                    dialogUtilsAddress = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                initData();
                initView(null);
                onResume();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogUtils != null) {
            dialogUtils = null;
        }
    }

    @OnClick({R.id.layout_user_info, R.id.layout_suggest, R.id.tv_support, R.id.layout_about,
            R.id.tv_favorites, R.id.layout_feedback, R.id.iv_photo, R.id.tv_user_name, R.id.bu_coupon,
            R.id.layout_invoice, R.id.tv_address, R.id.layout_license, R.id.layout_merchants,
            R.id.layout_language, R.id.layout_policy})
    public void onViewClicked(View view) {
        // Login-gated cases open their screen when a user is signed in (isLogin false) and
        // otherwise call gotoLogin, whose callback rebuilds the screen; licence, language,
        // merchants, about and feedback open with no login check.
        switch (view.getId()) {
            case R.id.layout_license:
                Intent intent = new Intent(getActivitySafely(), OurWebActivity.class);
                // The licence page is a fixed URL shown in the in-app web activity.
                intent.putExtra("webUrl", "https://api.delivery.example/app/cart.html");
                startActivity(intent);
                break;
            case R.id.layout_language:
                LanguageFragment fragment = new LanguageFragment();
                // Shows the language picker as a dialog fragment from the child fragment manager.
                fragment.show(getChildFragmentManager(), "t");
                break;
            case R.id.bu_coupon:
                if (!isLogin) {
                    startActivity(new Intent(getActivitySafely(), CouponActivity.class));
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.layout_merchants:
                // The cast requires the hosting activity to be a MainActivity; any other host
                // throws ClassCastException. The update check is run with arguments 1, true, true.
                DownloadUtils.getInstance()
                        .setActivity((MainActivity) getActivity())
                        .checkUpdateApp(1, true, true);
                break;
            case R.id.layout_suggest:
                if (!isLogin) {
                    startActivity(new Intent(getActivitySafely(), SuggestionsActivity.class));
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.layout_invoice:
                if (!isLogin) {
                    startActivity(new Intent(getActivity(), MyInvoiceActivity.class));
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.tv_address:
                if (!isLogin) {
                    startActivity(new Intent(getContext(), MyAddressActivity.class));
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.iv_photo:
            case R.id.layout_user_info:
            case R.id.tv_user_name:
                if (!isLogin) {
                    Intent intentAI = new Intent(getActivitySafely(), AccountInfoActivity.class);
                    if (mData != null) {
                        // The profile is re-posted sticky just before the account info screen
                        // starts, so it receives the latest loaded data; with no profile yet,
                        // nothing is posted.
                        EventBus.getDefault().postSticky(mData);
                    }
                    startActivity(intentAI);
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.tv_support:
                if (!isLogin) {
                    // Opens customer service through ImUtils with mode 1 and no extra data.
                    ImUtils.shooseService(getActivitySafely(), 1, null);
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.layout_about:
                Intent intentOus = new Intent(getActivitySafely(), AccountAboutUsActivity.class);
                // The about screen gets the app version read in initData and the about data from
                // the last profile response, which may be null.
                intentOus.putExtra("version", version);
                intentOus.putExtra("about", aboutEntity);
                startActivity(intentOus);
                break;
            case R.id.tv_favorites:
                if (!isLogin) {
                    startActivity(new Intent(getActivitySafely(), AccountFavoritesActivity.class));
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }
                break;
            case R.id.layout_feedback:
                startActivity(new Intent(getActivitySafely(), MyReviewActivity.class));
                break;
        }
    }

    /**
     * Restores full window opacity once a popup attached to this listener is dismissed.
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }


    /**
     * Banner adapter: each item is an image URL loaded into the row's iv_coupon view.
     */
    class CouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CouponAdapter(int layoutResId, ArrayList<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideImgManager.glideLoader(item, (ImageView) helper.getView(R.id.iv_coupon));
        }
    }

}
