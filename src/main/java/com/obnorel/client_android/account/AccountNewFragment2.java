/*
 * Runs the account screen: a profile header, a membership-card panel, a coupon count, a horizontal
 * banner row and a set of entry rows that open other screens. Becoming visible or resuming with a
 * stored uid starts the pull-to-refresh, and its listener sends the presenter requests for user
 * info, coupons, usable cards and favourites. The results come back through the
 * AccountPersonalCenterInter methods, which fill the views and stop the spinner. The isLogin flag
 * is true when no uid is stored, and it routes most clicks to gotoLogin, whose callback reruns
 * initData, initView and onResume. EventBus handlers reload the user info, avatar and favourites
 * when other screens post changes.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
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
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserFavoritesRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.CouponRequestBean;
import com.obnorel.client_android.request.bean.MyCardRequestBean;
import com.obnorel.client_android.request.bean.SaveCodeRequestBean;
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
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;
import studio.sytator.obnorel.wxapi.WxLoginBean;

/**
 * Acts as the presenter's view through AccountPersonalCenterInter. It also listens for PopupWindow
 * dismissal so that the dimming added by showInviteCodePop is undone when the invite-code popup
 * closes.
 */
public class AccountNewFragment2 extends MVPBaseFragment<AccountPersonalCenterInter, AccountPersonalCenterPresenter> implements AccountPersonalCenterInter , PopupWindow.OnDismissListener{

    /**
     * Horizontal list of the three banner images from imageList. The click handler relies on their
     * positions.
     */
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    /**
     * Pull-down refresh container. It also serves as the status-bar title bar for ImmersionBar and
     * as the anchor view for the invite-code popup.
     */
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.layout_user_info)
    LinearLayout layoutUserInfo;
    @BindView(R.id.iv_receive_coupon)
    ImageView receiveCoupon;
    @BindView(R.id.iv_invite_friends)
    ImageView inviteFriends;
    /**
     * Shows how many coupons the last coupon-list response held, as a plain number.
     */
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.bu_coupon)
    LinearLayout bu_coupon;
    //钱包
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.layout_merchants)
    LinearLayout layoutMerchants;
    @BindView(R.id.layout_license)
    LinearLayout layout_license;
    @BindView(R.id.layout_about)
    LinearLayout layoutAbout;
    @BindView(R.id.layout_policy)
    LinearLayout layoutPolicy;
    @BindView(R.id.layout_suggest)
    LinearLayout layout_suggest;
    @BindView(R.id.layout_invoice)
    LinearLayout layout_invoice;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;
    /**
     * Button on the membership-card panel. Its text is "buy now" when there is no purchased card
     * and "renew now" when there is one.
     */
    @BindView(R.id.tv_login)
    RTextView tv_login;
    /**
     * Background of the membership-card panel. getMyCardListUsableSuccess swaps it per card tier.
     */
    @BindView(R.id.card_bg)
    RRelativeLayout card_bg;
    @BindView(R.id.iv_card_logo)
    RImageView iv_card_logo;
    @BindView(R.id.tv_distribution_card)
    TextView tvDistributionCard;
    /**
     * Built fresh in each initData call; no request in this class sends it.
     */
    private AccountCouponRequestBean accountCouponRequestBean;
    /**
     * Most recent user-info payload. It is posted as a sticky event so screens opened later can
     * read the same data.
     */
    private AccountPersonalCenter mData;
    /**
     * Banner image URLs, rebuilt on every initData. Index 0 opens the card list, index 1 opens the
     * share page, and any later index opens the customer-WeChat dialog.
     */
    private ArrayList<String> imageList;
    /**
     * Dialog helpers for coupons, invoice titles and addresses. They are set to null when the
     * fragment is hidden, on each refresh and (for the coupon one) in onDestroy, so every show
     * builds a new one.
     */
    private DialogUtils dialogUtils,dialogUtilsinVoice,dialogUtilsAddress;
    /**
     * Address list from the last address-success callback, passed to showAddressDialog.
     */
    private ArrayList<UserAddressData> arrayList;
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    /**
     * Starts as an empty list so the coupon dialog has something to show before the first coupon
     * response arrives.
     */
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();
    /**
     * App version name, cached by initData and passed to the About screen.
     */
    private String version;
    /**
     * Re-entry guard for showAddressDialog. It is cleared when the dialog's confirm listener runs
     * and set again each time the dialog opens.
     */
    private boolean mMFlag = true;
    /**
     * True when no uid is stored (logged out). Click handlers treat true as "send to login first".
     */
    private boolean isLogin = false;
    /**
     * Only ever set to false, when the usable-card list is empty.
     */
    private boolean is_card = false;//月卡  默认false
    private InviteCodePop inviteCodePop;
    /**
     * Copied from the user-info response; nothing else in this class reads it.
     */
    private int is_code ;
    /**
     * About-page data from the user-info response, sent as an extra to AccountAboutUsActivity.
     */
    private AccountPersonalCenter.AboutEntity aboutEntity;
    private RedWechatDialog redWechatDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);//必须调用父类方法
        // Adds top padding to the refresh layout so its content sits below the status bar.
        ImmersionBar.setTitleBar(getActivity(),mRefresh);
    }

    /**
     * 懒加载
     * @param isVisibleToUser 是否显示扥Fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Visibility-driven loading. Showing the fragment with a uid rebuilds the data and views,
        // then calls onResume by hand so a refresh starts. Hiding it only drops the cached dialog
        // helpers.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Does nothing when logged out, so a hidden-then-shown logged-out screen keeps
            // whatever initView last drew.
            if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                initData();
                initView(null);
                onResume();
            }
            //可见
        } else {
            // Plain null assignments. The catch only guards against anything raised here.
            try {
                dialogUtils = null;
                dialogUtilsinVoice = null;
                dialogUtilsAddress = null;
            }catch (Exception e){
                e.printStackTrace();
            }
            //不可见
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
            // The merchants row shows only in China mode. The Google check below runs afterwards,
            // so on a Google build the row stays hidden even in China mode.
            if (MyApplication.is_china) {
                layoutMerchants.setVisibility(View.VISIBLE);
            }else{
                layoutMerchants.setVisibility(View.GONE);
            }

        if (MyApplication.getIsGoogle()){
            layoutMerchants.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enables event delivery for this fragment's @Subscribe handlers. It is placed ahead of
        // the base class's onCreate.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the coupon dialog helper. The invoice and address helpers are left as they are.
        if (dialogUtils!=null){
            dialogUtils = null;
        }
    }

    @Override
    protected AccountPersonalCenterPresenter createPresenter() {
        return new AccountPersonalCenterPresenter();
    }

    @Override
    public void initData() {
        // The banners are built in a fixed order because the item click handler maps positions 0,
        // 1 and 2+ to different screens.
        imageList = new ArrayList<>();
        imageList.add("https://image.shop.example/img/buy_delivery_card.png");
        imageList.add("https://image.shop.example/img/banner_invite@3x.png");
        imageList.add("https://image.shop.example/img/banner_click@3x.png");
        // Read once here so the About screen gets the version without querying the package manager
        // again.
        version = getVersion();
        accountCouponRequestBean = new AccountCouponRequestBean();
        // The refresh layout is set for pull-down only: load-more at the bottom and over-scroll
        // are both turned off.
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), mRefresh);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        // Replaces any earlier listener each time initData runs, so only one refresh handler is
        // ever active.
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resets merchants visibility by country alone. Unlike onResume, there is no
                // Google-build check here.
                if (MyApplication.is_china) {
                    layoutMerchants.setVisibility(View.VISIBLE);
                }else{
                    layoutMerchants.setVisibility(View.GONE);
                }
                // Clears cached dialogs so the next dialog opened after a refresh is built from
                // the new data.
                dialogUtils = null;
                dialogUtilsinVoice = null;
                dialogUtilsAddress = null;
                // With a uid, four requests go out: user info, usable cards, coupons and
                // favourites. Their callbacks each call finishRefreshing.
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    AccountUserInformationRequestBean accountUserInformationRequestBean = new AccountUserInformationRequestBean();
                    mPresenter.ThreadUserInformation(accountUserInformationRequestBean);
                    //优惠券数量
                    CouponRequestBean couponRequestBean =new CouponRequestBean();
                    couponRequestBean.country = MyApplication.country;
                    getCardList();//会员列表
                    mPresenter.getCoupon(couponRequestBean);
                    AccountUserFavoritesRequestBean mAccountUserFavoritesRequestBean = new AccountUserFavoritesRequestBean();
                    // Favourites are requested with the last saved position, likely so the server
                    // can rank stores by distance.
                    mAccountUserFavoritesRequestBean.latitude = SharePreferenceUtil.getNowLat();
                    mAccountUserFavoritesRequestBean.longitude = SharePreferenceUtil.getNowLong();
                    mPresenter.threadUserFavorites(mAccountUserFavoritesRequestBean);
                } else {
                    // Without a uid no request is sent, so the spinner has to be stopped here or
                    // it would keep spinning.
                    mRefresh.finishRefreshing();
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        // Logged out: isLogin becomes true and the header falls back to the default name and
        // avatar. When logged in, the header is filled from the local DB and later from the
        // network.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            isLogin = true;
            //未登录
            tvUserName.setText(getResources().getText(R.string.user_name));
            GlideImgManager.glideLoader(R.mipmap.avatar, ivPhoto);
        } else {
            isLogin = false;
        }
        // Language type 0 picks the Chinese banner art. Every other value uses the English images.
        if (LanguageUtil.languageType() == 0 ){
            inviteFriends.setImageResource(R.mipmap.invite_friends_cn);
            receiveCoupon.setImageResource(R.mipmap.receive_coupon_cn);
        }else {
            inviteFriends.setImageResource(R.mipmap.invite_friends_en);
            receiveCoupon.setImageResource(R.mipmap.receive_coupon_en);
        }
        /**
         * 优先查询本地数据 更新UI
         */
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        // A missing DB row is replaced by an empty one, so its null head_portrait just skips the
        // cached header update.
        if (userDBData == null){
            userDBData = new UserDBData();
        }
        String head_portrait = userDBData.head_portrait;
        // The cached nickname is applied only together with a cached avatar. With no avatar, the
        // name set above stays.
        if (head_portrait != null) {
            GlideImgManager.glideHeadePportrait(head_portrait, ivPhoto);
            tvUserName.setText(userDBData.nickname);
        }
        // A new adapter is attached on each initView call, so the banner list always reflects the
        // current imageList.
        rv_coupon.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        CouponAdapter adapter = new CouponAdapter(R.layout.adapter_coupon,imageList);
        rv_coupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view,int i) {
                // Logged out: any banner first goes to login. Once login succeeds, the callback
                // rebuilds the screen and starts a refresh through onResume.
                if (isLogin) {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                } else {
                    if (i == 0) {//会员卡
                        Intent intent = new Intent(getContext(), MyCardListActivity.class);
                        startActivity(intent);
                    }else if(i==1){//分享
                        Intent intent = new Intent(getContext(), ShareWebActivity.class);
                        // getZhEn picks one of the three share URLs to match the app language.
                        String webUrl =  LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN,Constants.SHARE_URL_DE);
                        intent.putExtra("webUrl",webUrl );
                        startActivity(intent);
                    }else { // 优惠券
                        // Any position after 1 opens the customer-WeChat dialog. That does nothing
                        // until onWechatSuccess has stored its data.
                        showRedWechatDialog();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // startRefresh starts the pull-down animation, and the listener set in initData then sends
        // the user requests.
        if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            mRefresh.startRefresh();
        }
        // The license row is shown only in China mode. The merchants row follows the country and
        // is then forced hidden on Google builds.
        if (MyApplication.is_china) {
            layoutMerchants.setVisibility(View.VISIBLE);
            layout_license.setVisibility(View.VISIBLE);
        }else{
            layout_license.setVisibility(View.GONE);
            layoutMerchants.setVisibility(View.GONE);
        }
        if (MyApplication.getIsGoogle()){
            layoutMerchants.setVisibility(View.GONE);
        }
        // Service phone and customer WeChat are requested on every resume, whether logged in or
        // not, so the support dialog and phone are ready.
        mPresenter.servicePhone();
        mPresenter.customerWechat();
    }

    /**
     * Requests the usable membership cards (type 1) for the current country. The result drives the
     * card panel in getMyCardListUsableSuccess.
     */
    private void getCardList() {
        MyCardRequestBean cardRequestBean = new MyCardRequestBean();
        cardRequestBean.type  = 1;
        cardRequestBean.country = MyApplication.country;
        mPresenter.getMyCardUsableList(cardRequestBean);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_new_account2;
    }

    /**
     * The empty-string concatenation turns a null versionName into "null". Any exception, such as
     * a detached fragment with no activity, returns "1.0.0".
     */
    public String getVersion() {
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = "" + info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "1.0.0";
        }
    }

    /**
     * The popup is built once and reused. Each code the user enters is sent through saveCode, and
     * onSaveCodeSuccess closes the popup.
     */
    private void showInviteCodePop() {
        if (inviteCodePop == null) {
            inviteCodePop = new InviteCodePop(getActivitySafely());
            inviteCodePop.setInviteCodeReceive(code -> {
                SaveCodeRequestBean saveCodeRequestBean = new SaveCodeRequestBean();
                saveCodeRequestBean.setCode(code);
                mPresenter.saveCode(saveCodeRequestBean);
            });
            inviteCodePop.setOnDismissListener(this);
        }
        // Dims the window to 60% while the popup is open. onDismiss sets it back to full opacity.
        inviteCodePop.showAtLocation(mRefresh, Gravity.CENTER, 0, 0);
        setBackgroundAlpha(0.6f);
    }
    private void showAddressDialog() {
        // Stops a second address dialog from opening while one is already showing.
        if (!mMFlag) {
            return;
        }
        mMFlag = false;
        dialogUtilsAddress = new DialogUtils();
        dialogUtilsAddress.showAddressDialog(getActivitySafely(), arrayList, 1, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int code) {
                mMFlag = true;
                // Code 1 opens the new-address screen with tite_name "1". Other codes only clear
                // the guard.
                if (code == 1) {
                    MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewFromAccountEvent");
                    Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                    intent.putExtra("tite_name", "1");
                    startActivity(intent);
                }
            }
        }, addressId -> {

        });

    }

    /*
    * 抬头信息*/
    private void showTitleDialog() {
        // Code 1 opens the invoice form for a person and code 2 for a company. Both pass this
        // class's name as "from" so that screen knows where it was started from.
        dialogUtilsinVoice = new DialogUtils();
        dialogUtilsinVoice.showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 1, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int code) {
                if (code == 1) {
                    Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                    intent.putExtra("from", AccountNewFragment2.this.getClass().getName());
                    intent.putExtra("type", "个人");
                    startActivity(intent);
                } else if (code == 2) {
                    Intent intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                    intent.putExtra("from", AccountNewFragment2.this.getClass().getName());
                    intent.putExtra("type", "公司");
                    startActivity(intent);
                }

            }
        });
    }
    private void showCouponDialog() {
        try {
            // The lambda reads the code from this local instance, not from dialogUtils. A refresh
            // sets that field to null while the dialog may still be open.
            final DialogUtils couponDialog = new DialogUtils();
            dialogUtils = couponDialog;
            dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, code -> {
                if (code == 1) {
                    AccountExchangeCouponRequestBean accountExchangeCouponRequestBean = new AccountExchangeCouponRequestBean();
                    String couponCode = couponDialog.getExchangeCouponCode();
                    // Blank or whitespace-only input sends no request. The check trims, but the
                    // untrimmed string is sent, so " AB12 " is submitted with its spaces.
                    if (couponCode != null && !"".equals(couponCode.trim())) {
                        accountExchangeCouponRequestBean.code = couponCode;
                        mPresenter.ThreadUserExchangeCoupon(accountExchangeCouponRequestBean);
                    }
                }
            }, s -> {

            }, 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showMerchantsDialog() {
    }

    private void showShare(){
        OnekeyShare oks = new OnekeyShare();
        // Turns off single sign-on during authorisation in the one-key share panel.
        oks.disableSSOWhenAuthorize();
        String url = null;
        // All three language variants are the same string, so every language shares the same link.
        url =  LanguageUtil.getZhEn("http://uat-api.shop.example/v1/vouchers/new-people-vouchers"+"?type=1","http://uat-api.shop.example/v1/vouchers/new-people-vouchers"+"?type=1","http://uat-api.shop.example/v1/vouchers/new-people-vouchers"+"?type=1");
        oks.setUrl(url);
        oks.setTitleUrl(url);
        oks.setTitle(getString(R.string.my_app_share_external_TITLE));
        oks.setText(getString(R.string.my_app_share_external_TITLE));
        // The share thumbnail is decoded from a bundled mipmap.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_jss);
        oks.setImageData(bitmap);

        oks.show(getActivitySafely());
    }

    @Override
    public void onThreadCenterSuccess(CommonResponse<AccountPersonalCenter> accountPersonalCenterCommonResponse) {
        // Stores the country code globally, caches the About data and is_code, then fills the
        // header. The response's data is read before the null check below.
        MyApplication.country_code = accountPersonalCenterCommonResponse.getData().getCountry_code();
        // Stops the spinner as soon as this result arrives, even while the card, coupon and
        // favourites requests may still be running.
        mRefresh.finishRefreshing();
        aboutEntity = accountPersonalCenterCommonResponse.getData().getAbout();
        is_code = accountPersonalCenterCommonResponse.getData().getIs_code();
        if (accountPersonalCenterCommonResponse != null) {
            mData = accountPersonalCenterCommonResponse.getData();
            tvUserName.setText(mData.getNickname());
             // An empty or null balance is shown as "0.00".
             tv_balance.setText(TextUtils.isEmpty(mData.getBalance())?"0.00":mData.getBalance());
            String head_portrait = mData.getHead_portrait();
            if (head_portrait != null) {
                GlideImgManager.glideHeadePportrait(head_portrait, ivPhoto);
            }
            // Posted sticky so a subscriber that registers later, such as the account info screen,
            // still gets the latest profile.
            EventBus.getDefault().postSticky(mData);
            // Account-binding data is posted only when the server sent an open_id object. It
            // bundles email, mobile and the three social ids.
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
     * Shows the server message and stops the spinner so the refresh does not hang.
     */
    @Override
    public void onThreadCenterError(String msg) {
        ToastUtils.showShort(msg);
        mRefresh.finishRefreshing();
    }

    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> accountAddressDataCommonResponse) {
        // Keeps the address list for showAddressDialog. No view is updated here.
        mRefresh.finishRefreshing();
        arrayList = accountAddressDataCommonResponse.getData().getList();
    }

    @Override
    public void onThreadAddressError(String msg) {
        ToastUtils.showShort(msg);
        mRefresh.finishRefreshing();
    }

    @Override
    public void onThreadNewAddressError(String msg) {

    }

    @Override
    public void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> accountDeleteAddressListResponse) {

    }

    @Override
    public void onThreadDeleteAddressError(String msg) {

    }

    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> accountUserInvoiceDataCommonResponse) {

    }

    /**
     * Stops the spinner without a toast, unlike the other error callbacks.
     */
    @Override
    public void onThreadUserInvoicesError(String msg) {
        mRefresh.finishRefreshing();
    }

    @Override
    public void onThreadExchangeCouponError(String msg) {
        mRefresh.finishRefreshing();
        // A null message stops the spinner but shows no toast.
        if (msg!=null) {
            ToastUtils.showShort(msg);
        }

    }

    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> accountExchangeCouponCommonListResponse) {
        // The redeemed coupon data is not read. Only a success toast is shown.
        mRefresh.finishRefreshing();
         ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
    }

    @Override
    public void onThreadCouponListError(String msg) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> commonListResponse) {
        mRefresh.finishRefreshing();
        // A missing list leaves both the previous count and the previous coupon list in place.
        if (commonListResponse.getData() != null) {
            userCouponLists = commonListResponse.getData();
            // Shows the list size as text, e.g. a list of 3 coupons displays "3".
            tv_coupon.setText(userCouponLists.size()+"");
        }
    }

    @Override
    public void onThreadFavoritesError(String msg) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onPhoneSuccess(ServicePhoneBean bean) {
        // Keeps the support phone on the application singleton so other screens can read it.
        MyApplication.getInstance().servicePhone = bean.getPhone();
    }

    @Override
    public void onPhoneError(String msg) {

    }

    @Override
    public void onWechatSuccess(RedWechatBean data) {
        // Storing this lets showRedWechatDialog proceed from now on.
        redWechatBean = data;
    }

    @Override
    public void onWechatError(String msg) {

    }

    @Override
    public void onThreadFavoritesSuccess(CommonResponse<AccountFavoritesData> accountFavoritesDataCommonResponse) {
        // Stops the spinner. The favourites payload is walked with null checks at each level, but
        // no view is changed.
        mRefresh.finishRefreshing();
        if (accountFavoritesDataCommonResponse.getData() != null) {
            AccountFavoritesData mAccountFavoritesData = accountFavoritesDataCommonResponse.getData();
            if (mAccountFavoritesData.getStoreList() != null) {
                for (CollectionTypeBean mCollectionTypeBean : mAccountFavoritesData.getStoreList()) {
                    if (mCollectionTypeBean.getList() != null) {
                        int num = mCollectionTypeBean.getList().size();
                    }
                }
            }
        }
    }

    @Override
    public void onSaveCodeSuccess(SaveCodeBean data) {
        // Event 1 and event 2 both show the server's info text. Any other event shows nothing.
        if (data!=null) {
            if (data.getEvent() == 1) {
                ToastUtils.showShort(data.getInfo());
            } else if (data.getEvent() == 2) {
                ToastUtils.showShort(data.getInfo());
            }
        }
        // Closes the invite popup on every success, including a null payload. On error the popup
        // stays open so the code can be entered again.
        inviteCodePop.close();
    }

    @Override
    public void onSaveCodeError(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Sets the card panel from the first card only. An empty list gives the "no card" look with
     * "buy now"; a first card with no create_time gives the same look plus its description;
     * otherwise the tier look comes from card_type with "renew now" and the expiry.
     */
    @Override
    public void getMyCardListUsableSuccess(List<CardsListBean> data) {
        if (ListUtils.isEmpty(data)) {
            is_card = false;
            tv_login.setTextColor(getResources().getColor(R.color.E6C37F));
            tv_login.getHelper().setBackgroundColorNormal( getResources().getColor(R.color.C41413B));
            tvUserName.setTextColor(getResources().getColor(R.color.C333333));
            tvDistributionCard.setTextColor(getResources().getColor(R.color.C818181));
            tvTitle.setTextColor(getResources().getColor(R.color.C818181));
            card_bg.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.mybgcolor));
            iv_card_logo.setImageDrawable(getResources().getDrawable(R.mipmap.normal));
            tvDistributionCard.setText( getResourcesSafely().getString(R.string.no_buy_card));
            tv_login.setText(getResourcesSafely().getString(R.string.buy_now));
        }else {
             // A null create_time is read as "not purchased yet", so the panel offers purchase and
             // still shows the card's description.
             if (data.get(0).create_time == null){//未购买
                tv_login.setTextColor(getResources().getColor(R.color.E6C37F));
                tv_login.getHelper().setBackgroundColorNormal( getResources().getColor(R.color.C41413B));
                tvUserName.setTextColor(getResources().getColor(R.color.C333333));
                tvDistributionCard.setTextColor(getResources().getColor(R.color.C818181));
                tvTitle.setTextColor(getResources().getColor(R.color.C818181));
                card_bg.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.drawable.mybgcolor));
                iv_card_logo.setImageDrawable(getResources().getDrawable(R.mipmap.normal));
                tvDistributionCard.setText( getResourcesSafely().getString(R.string.no_buy_card));
                 tvTitle.setText(LanguageUtil.getZhEn(data.get(0).describe_zh_cn,data.get(0).describe_en,data.get(0).describe_de));
                 tv_login.setText(getResourcesSafely().getString(R.string.buy_now));
            }else{
                // Types 1, 2 and 3 pick the monthly, seasonal and yearly colours and art. Any
                // other type keeps the current colours but still gets the renew text and expiry
                // below.
                switch (data.get(0).card_type) {
                    case 1://月卡
                        tv_login.setTextColor(getResources().getColor(R.color.E6C37F));
                        tv_login.getHelper().setBackgroundColorNormal( getResources().getColor(R.color.FFFFFF));
                        tvUserName.setTextColor(getResources().getColor(R.color.C333333));
                        tvDistributionCard.setTextColor(getResources().getColor(R.color.C818181));
                        tvTitle.setTextColor(getResources().getColor(R.color.C818181));
                        card_bg.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.mipmap.monthlycard));
                        iv_card_logo.setImageDrawable(getResources().getDrawable(R.mipmap.monthly));
                        break;
                    case 2://季卡
                        tv_login.setTextColor(getResources().getColor(R.color.C444443));
                        tv_login.getHelper().setBackgroundColorNormal( getResources().getColor(R.color.F7E99E));
                        tvUserName.setTextColor(getResources().getColor(R.color.FFFFFF));
                        tvDistributionCard.setTextColor(getResources().getColor(R.color.ECECEC));
                        tvTitle.setTextColor(getResources().getColor(R.color.ECECEC));
                        card_bg.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.mipmap.seasoncard));
                        iv_card_logo.setImageDrawable(getResources().getDrawable(R.mipmap.season));
                        break;
                    case 3://年卡
                        tv_login.setTextColor(getResources().getColor(R.color.C444443));
                        tv_login.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.F7E99E));
                        tvUserName.setTextColor(getResources().getColor(R.color.FFFFFF));
                        tvDistributionCard.setTextColor(getResources().getColor(R.color.ECECEC));
                        tvTitle.setTextColor(getResources().getColor(R.color.ECECEC));
                        card_bg.getHelper().setBackgroundDrawableNormal(getResources().getDrawable(R.mipmap.yearlycard));
                        iv_card_logo.setImageDrawable(getResources().getDrawable(R.mipmap.yearly));
                        break;
                }
                tv_login.setText(getResourcesSafely().getString(R.string.renew_now));
                tvTitle.setVisibility(View.VISIBLE);
                // Puts the first card's expiry_time into the localized "valid until" template.
                tvDistributionCard.setText(StringUtils.format(getResources().getString(R.string.card_time_out_date), data.get(0).expiry_time));
                 tvTitle.setText(LanguageUtil.getZhEn(data.get(0).describe_zh_cn, data.get(0).describe_en,data.get(0).describe_de));
            }
        }
         // Runs after every branch, so the preferential-total request always follows a card-list
         // success.
         mPresenter.getPreferential_total();
    }

    @Override
    public void getMyCardListError() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInformationyEvent(AccountUseInformationData mAccountUseInformationData) {
        // Any posted user-information change reloads the profile without a full refresh.
        AccountUserInformationRequestBean accountUserInformationRequestBean = new AccountUserInformationRequestBean();
        mPresenter.ThreadUserInformation(accountUserInformationRequestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInformationyEvent(WxLoginBean wxLoginBean) {
        // A WeChat login counts as successful when nickname is "success" and open_id is empty. The
        // screen is rebuilt, but onResume is not called, so no refresh starts here.
        if ("success".equals(wxLoginBean.nickname)&&TextUtils.isEmpty(wxLoginBean.open_id)) { // 微信登录 成功
            initData();
            initView(null);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserHeadPortraitEvent(AccountUserHead mAccountUserHead) {
        // The event carries nothing that is read. The avatar is reloaded from the local DB row, or
        // shows nothing if the row has no image.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null){
            userDBData = new UserDBData();
        }
        GlideImgManager.glideHeadePportrait(userDBData.head_portrait, ivPhoto);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UpdateFavorites mUpdateFavorites) {
        // A favourites change sends the favourites request again with the saved position, like the
        // refresh does.
        AccountUserFavoritesRequestBean mAccountUserFavoritesRequestBean = new AccountUserFavoritesRequestBean();
        mAccountUserFavoritesRequestBean.latitude = SharePreferenceUtil.getNowLat();
        mAccountUserFavoritesRequestBean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.threadUserFavorites(mAccountUserFavoritesRequestBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData mAccountUserAddressData) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData mAccountEvenUserInvoiceData) {
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.6 dimming set in showInviteCodePop.
        setBackgroundAlpha(1f);
    }

    @Override
    public void getVipSuccess(VipBean data) {

    }

    @Override
    public void getVipError(String msg) {
    }

    @Override
    public void getPreferentialSuccess(PreferentialResponseBean data) {
    }

    /**
     * Click router for every bound row. Most rows open their screen only when isLogin is false and
     * otherwise send the user to login, whose callback rebuilds the screen and refreshes.
     */
    @OnClick({R.id.iv_receive_coupon, R.id.iv_invite_friends, R.id.iv_photo,  R.id.tv_address, R.id.layout_license,
            R.id.layout_suggest, R.id.layout_user_info, R.id.tv_user_name,R.id.tv_favorites,R.id.layout_about,
            R.id.layout_feedback,R.id.layout_merchants,R.id.tv_support,R.id.layout_invoice,R.id.layout_language,R.id.tv_login,R.id.bu_coupon,
            R.id.layout_policy})
        public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:

                // This button checks the uid directly instead of using isLogin, so it reflects
                // login state even before initView has run.
                if (TextUtils.isEmpty(BaseInterceptor.getBaseInterceptor().getUid())) {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();
                    });
                }else {
                    startActivity(new Intent(getContext(),MyCardListActivity.class));
                }
                 break;
            case R.id.layout_feedback:
                startActivity(new Intent(getActivitySafely(),MyReviewActivity.class));
                break;
            case R.id.layout_merchants:
                // Starts the app update check. The cast means the host activity has to be a
                // MainActivity.
                DownloadUtils.getInstance().setActivity((MainActivity) getActivity()).checkUpdateApp(1,true,true);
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
            case R.id.layout_language:
                LanguageFragment languageFragment = new LanguageFragment();
                // Shows the language chooser as a child dialog fragment.
                languageFragment.show(getChildFragmentManager(),"t");
                break;
            case R.id.layout_about:
                Intent intent1 = new Intent(getActivitySafely(), AccountAboutUsActivity.class);
                intent1.putExtra("version", version);
                // aboutEntity is null until the first user-info success, so the About screen can
                // get a null extra.
                intent1.putExtra("about", aboutEntity);
                startActivity(intent1);
                break;
            case R.id.tv_support:
                if (!isLogin) {
                    ImUtils.shooseService(getActivitySafely(), 1, null);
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
            case R.id.iv_photo:
            case R.id.layout_user_info:
            case R.id.tv_user_name:
                if (!isLogin) {
                    Intent intent = new Intent(getActivitySafely(), AccountInfoActivity.class);
                    // Posts the cached profile before starting the info screen so it can read it
                    // as a sticky event. With no profile loaded yet, the screen opens without it.
                    if (mData != null) {
                        EventBus.getDefault().postSticky(mData);
                    }
                    startActivity(intent);
                } else {
                    gotoLogin(() -> {
                        initData();
                        initView(null);
                        onResume();

                    });
                }
                break;
            case R.id.iv_receive_coupon://优惠券
                // No login check here. The dialog only depends on the customer-WeChat data loaded
                // in onResume.
                showRedWechatDialog();
                break;
            case R.id.iv_invite_friends://邀请好友
                if (!isLogin) {
                    Intent intent = new Intent(getContext(), ShareWebActivity.class);
                    String webUrl = LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE);
                    intent.putExtra("webUrl", webUrl);
                    startActivity(intent);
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
            case R.id.layout_license:
                Intent intent = new Intent(getActivitySafely(), OurWebActivity.class);
                // The license row opens a fixed web page inside the in-app web screen.
                intent.putExtra("webUrl","https://api.shop.example/app/cart.html");
                startActivity(intent);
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
            default:
        }
    }


    /**
     * Customer-WeChat data from onWechatSuccess. It stays null until that callback has run.
     */
    private RedWechatBean redWechatBean;

    /**
     * Opens a new dialog with the customer WeChat contact each time it is called.
     */
    private void showRedWechatDialog() {
        // the customer WeChat data arrives asynchronously and may not be loaded yet
        if (redWechatBean == null) {
            return;
        }
       RedWechatDialog  dialog = new RedWechatDialog(getActivitySafely(),redWechatBean.getCustomer_wechat());
        dialog.show();
    }


    /**
     * Banner adapter: each item is an image URL that Glide loads into iv_coupon. The name aside,
     * it holds the banner images, not coupons.
     */
    class CouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CouponAdapter(int layoutResId, @Nullable ArrayList<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            GlideImgManager.glideLoader(item, helper.getView(R.id.iv_coupon));
        }
    }
}
