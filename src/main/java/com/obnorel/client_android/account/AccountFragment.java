/*
 * Account tab of the app: it loads the user's profile, addresses, invoice titles, coupons and
 * favorites through the presenter and shows their counts in a list of rows. Pull-to-refresh sends
 * all five requests at once. It starts on every resume and whenever the network comes back, and
 * each of those requests' success and error callbacks finishes it. The address, invoice-title and
 * coupon dialogs are kept in fields while open, so a response that arrives later shows the same
 * dialog again with the new list; a refresh clears those fields first. EventBus events from other
 * screens reload single parts, and the loaded profile is posted sticky for the account-info
 * screen.
 */
package com.obnorel.client_android.account;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.gyf.barlibrary.ImmersionBar;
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
import com.obnorel.client_android.event.bus.pojo.UpdateFavorites;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.mvp.inter.AccountPersonalCenterInter;
import com.obnorel.client_android.mvp.presenter.AccountPersonalCenterPresenter;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountExchangeCouponRequestBean;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.bean.AccountUserFavoritesRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInformationRequestBean;
import com.obnorel.client_android.request.bean.AccountUserInvoiceRequestBean;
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
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.InviteCodePop;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ImUtils;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class AccountFragment extends MVPBaseFragment<AccountPersonalCenterInter, AccountPersonalCenterPresenter> implements AccountPersonalCenterInter, View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.scroll_account)
    TwinklingRefreshLayout mRefresh;
    @BindView(R.id.layout_order_total_title)
    View layout_order_total_title;
    @BindView(R.id.ral_account_address)
    RelativeLayout mRalAddress;
    @BindView(R.id.tv_account_address)
    TextView mTvAddress;
    @BindView(R.id.ral_account_collect)
    RelativeLayout mRalCollect;
    @BindView(R.id.tv_title_name)
    CTextView mTvTitleName;
    @BindView(R.id.ral_account_title)
    RelativeLayout mRalTitle;
    @BindView(R.id.tv_account_title)
    TextView mTvTitle;
    @BindView(R.id.ral_account_discounts)
    RelativeLayout ral_account_discounts;
    @BindView(R.id.ral_account_red_bar)
    RelativeLayout mRalRedBar;
    @BindView(R.id.tv_account_red_bar)
    TextView mTvRedBar;
    @BindView(R.id.ral_account_grade)
    RelativeLayout ral_account_grade;
    @BindView(R.id.ral_account_cards)
    RelativeLayout ral_account_cards;
    @BindView(R.id.ral_account_coupon)
    RelativeLayout ralAccountCoupon;
    @BindView(R.id.ral_account_share)
    RelativeLayout mRalShare;
    @BindView(R.id.ral_account_photo)
    RelativeLayout mRalPhoto;
    @BindView(R.id.tv_account_photo)
    TextView mTvPhoto;
    @BindView(R.id.ral_account_service)
    RelativeLayout mRalService;
    @BindView(R.id.ral_account_language)
    RelativeLayout mRalLanguage;
    @BindView(R.id.tv_account_language)
    TextView mTvLanguage;
    @BindView(R.id.ral_account_into_app)
    RelativeLayout mRalIntoApp;
    @BindView(R.id.tv_account_discounts_num_data)
    TextView mTvDiscountsNumData;
    @BindView(R.id.tv_collect_size)
    TextView mCollectSize;
    @BindView(R.id.tv_account_into_app_version)
    TextView mTvAppVersion;
    /**
     * Invite-code flag from the last profile response: 1 shows the invite-code row, 2 hides it,
     * and any other value leaves its visibility as it was.
     */
    private int is_code;
    /**
     * Replaced as a whole by each coupon-list response and handed to the coupon dialog; it starts
     * empty, so a dialog opened before the first response shows no coupons.
     */
    private ArrayList<CouponListBean> userCouponLists = new ArrayList<>();
    /**
     * The three dialog fields are non-null only while a dialog has been opened since the last
     * refresh or hide; the success callbacks treat non-null as the signal to show that dialog
     * again with fresh data.
     */
    private DialogUtils dialogUtils;
    private DialogUtils dialogUtilsinVoice;
    private DialogUtils dialogUtilsAddress;
    private View itemView;
    /**
     * Invoice titles converted from the last invoice response; null until that response arrives.
     */
    private ArrayList<UserInvoiceData> arrayUserInvoiceList;
    /**
     * Address list from the last address response; null until then, and passed to the address
     * dialog as it is.
     */
    private ArrayList<UserAddressData> arrayList;
    private ImageView userIcon;
    private TextView userName, userPrice;
    private String version;
    /**
     * Blocks a second address dialog: showAddressDialog clears it, and only the dialog's confirm
     * callbacks set it back to true.
     */
    private boolean mMFlag = true;
    /**
     * Created on the first tap of the invite-code row and reused after that, so its listeners are
     * attached only once.
     */
    private InviteCodePop inviteCodePop;
    /**
     * Header stub holding the avatar, name and balance; initView inflates it once.
     */
    ViewStub vsTitleUserInfo;
    /**
     * Built once in initData with type 0 and reused by every refresh.
     */
    private AccountCouponRequestBean accountCouponRequestBean;
    /**
     * Last profile received; null until the first profile response, and posted sticky before the
     * account-info screen opens.
     */
    private AccountPersonalCenter mData;

    /**
     * Lets ImmersionBar fit the title layout under the status bar once the view exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), layout_order_total_title);
    }

    /**
     * Dropping the dialog references while the fragment is not visible stops later responses from
     * showing those dialogs again, because every success callback checks these fields for null
     * first.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            try {
                dialogUtils = null;
                dialogUtilsinVoice = null;
                dialogUtilsAddress = null;
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns on EventBus for this fragment through the base class. The @Subscribe handlers
        // further down depend on it.
        enableEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Only the coupon dialog reference is cleared here; the other two are cleared on refresh
        // or hide.
        super.onDestroy();
        if(dialogUtils!=null){
            dialogUtils = null;
        }
    }

    @Override
    protected AccountPersonalCenterPresenter createPresenter() {
        return new AccountPersonalCenterPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_account;
    }

    /**
     * Sets up the version text and the refresh behaviour. initView formats version into the about
     * row and onClick passes it on, so both read the value stored here.
     */
    @Override
    public void initData() {
        version = getVersion();
        accountCouponRequestBean = new AccountCouponRequestBean();
        accountCouponRequestBean.type = 0;
        // The layout is used only as a pull-down reload: load-more and over-scroll are both off.
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(getActivitySafely(), mRefresh);
        mRefresh.setEnableLoadmore(false);
        mRefresh.setEnableOverScroll(false);
        mRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing the dialogs before the requests keeps this refresh's responses from
                // opening dialogs the user has not opened since.
                dialogUtils = null;
                dialogUtilsinVoice = null;
                dialogUtilsAddress = null;
                // Requests go out only when an uid is present. With an empty uid none of the
                // callbacks run, so the refresh is finished here directly.
                if (!BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                    // The five requests run independently, and each of their callbacks calls
                    // finishRefreshing. Whichever returns first ends the indicator, and the later
                    // calls repeat it.
                    mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());
                    mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());
                    mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());
                    mPresenter.ThreadUserCoupon(accountCouponRequestBean);
                    mPresenter.threadUserFavorites(new AccountUserFavoritesRequestBean());
                } else {
                    refreshLayout.finishRefreshing();
                }
            }
        });
    }

    /**
     * Inflates the header, wires the click listeners and shows the avatar cached in the local
     * database before the network profile arrives.
     */
    @Override
    public void initView(View view) {
        vsTitleUserInfo = view.findViewById(R.id.vs_title_user_info);
        mTvTitleName.setText(R.string.my_TITLE);
        mTvAppVersion.setText(StringUtils.format(getResourcesSafely().getString(R.string.about_version), version));
        mRalIntoApp.setOnClickListener(this);
        // Must run before the three lookups below, because those views live in the stub's layout
        // and are not in the tree until it is inflated.
        vsTitleUserInfo.inflate();
        userIcon = view.findViewById(R.id.image_view_title_user_icon);
        userName = view.findViewById(R.id.text_view_title_user_name);
        userPrice = view.findViewById(R.id.text_view_title_user_price);
        LinearLayout linearLayout = view.findViewById(R.id.lin_title_user_info);
        linearLayout.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        mRalAddress.setOnClickListener(this);
        mRalCollect.setOnClickListener(this);
        mRalTitle.setOnClickListener(this);
        ral_account_discounts.setOnClickListener(this);
        mRalShare.setOnClickListener(this);
        ral_account_cards.setOnClickListener(this);
        mRalService.setOnClickListener(this);
        mRalLanguage.setOnClickListener(this);
        ral_account_grade.setOnClickListener(this);
        ralAccountCoupon.setOnClickListener(this);

        // Falls back to an empty record when nothing is stored, so head_portrait reads null and
        // loading the avatar is skipped.
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) {
            userDBData = new UserDBData();
        }
        String head_portrait = userDBData.head_portrait;
        if (head_portrait != null) {
            GlideImgManager.glideHeadePportrait(head_portrait, userIcon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting the refresh calls the listener set in initData, so all account data reloads
        // each time the fragment resumes.
        mRefresh.startRefresh();
    }

    /**
     * Returns the installed versionName, or "1.0.0" when the lookup throws, including when
     * getActivity() returns null. The string concatenation turns a null versionName into the text
     * "null".
     */
    public String getVersion() {
        String version = "1.0.0";
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            version = info.versionName;
            String versionCode = version + "";
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Routes every row and header click by view id; ids not listed fall through to default and are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_view_title_user_icon://账户信息（头像名字）
            case R.id.lin_title_user_info:
                intent = new Intent(getActivitySafely(), AccountInfoActivity.class);
                // Posted sticky so the account-info screen can read the profile after it starts;
                // before the first profile response mData is null and nothing is posted.
                if (mData != null) {
                    EventBus.getDefault().postSticky(mData);
                }
                startActivity(intent);
                break;
            case R.id.ral_account_address://收货地址
                showAddressDialog();
                break;
            case R.id.ral_account_collect://我的收藏
                intent = new Intent(getActivitySafely(), AccountFavoritesActivity.class);
                startActivity(intent);
                break;
            case R.id.ral_account_title://发票抬头
                showTitleDialog();
                break;
            case R.id.ral_account_discounts://优惠券
                showCouponDialog();
                break;
            case R.id.ral_account_share://分享
                intent = new Intent(getContext(), ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.ral_account_cards:
                intent = new Intent(getContext(), MyCardListActivity.class);
                startActivity(intent);
                break;
            case R.id.ral_account_grade:
                try {
                    //跳转到应用市场中本应用的详情页
                    Uri uri = Uri.parse("market://details?id=studio.sytator.obnorel");
                    Intent intentpf = new Intent(Intent.ACTION_VIEW, uri);
                    intentpf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentpf);
                } catch (Exception e1) {//设备上没有应用市场时会抛出异常
                    e1.printStackTrace();
                }
                break;
            case R.id.ral_account_service://联系客服
                ImUtils.shooseService(getActivitySafely(), 1, null);
                break;
            case R.id.ral_account_language://语言
                LanguageFragment languageFragment = new LanguageFragment();
                // Shown through the child fragment manager, so the language dialog belongs to this
                // fragment.
                languageFragment.show(getChildFragmentManager(), "t");
                break;
            case R.id.ral_account_into_app://关于应用
                intent = new Intent(getActivitySafely(), AccountAboutUsActivity.class);
                // Passes on the version string read in initData.
                intent.putExtra("version", version);
                startActivity(intent);
                break;
            case R.id.ral_account_coupon://邀请码弹窗
                showInviteCodePop();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the invite-code popup centred over the refresh layout. Entered codes go to the
     * presenter, whose result arrives in onSaveCodeSuccess or onSaveCodeError.
     */
    private void showInviteCodePop() {
        if (inviteCodePop == null) {
            inviteCodePop = new InviteCodePop(getActivitySafely());
            inviteCodePop.setInviteCodeReceive(new InviteCodePop.InviteCodeReceive() {
                @Override
                public void receive(String code) {
                    SaveCodeRequestBean bean = new SaveCodeRequestBean();
                    bean.setCode(code);
                    mPresenter.saveCode(bean);
                }
            });
            inviteCodePop.setOnDismissListener(this);
        }
        inviteCodePop.showAtLocation(mRefresh, Gravity.CENTER, 0, 0);
        // Dims the window to 0.6 while the popup is up; onDismiss, registered just above, restores
        // it to 1.
        setBackgroundAlpha(0.6f);
    }

    /**
     * Opens the address dialog with the stored list, which may still be null. The instance is kept
     * so onThreadAddressSuccess can show it again with a fresh list.
     */
    private void showAddressDialog() {
        if (mMFlag) {
            mMFlag = false;
            dialogUtilsAddress = new DialogUtils();
            dialogUtilsAddress.showAddressDialog(getActivitySafely(), arrayList, 1, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    mMFlag = true;
                    switch (which) {
                        // Choice 1 records the analytics event and opens the new-address screen
                        // with "tite_name" set to "1". The listener attached in
                        // onThreadAddressSuccess opens the same screen without the event and
                        // without this extra.
                        case 1:
                            //新增收货地址：kUserAddressNewFromAccountEvent
                            MobclickAgent.onEvent(getActivitySafely(), "kUserAddressNewFromAccountEvent");
                            Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                            intent.putExtra("tite_name", "1");
                            startActivity(intent);
                            break;
                    }
                }
            }, new DialogUtils.OnTextListener() {
                @Override
                public void onTextClick(String which) {
                }
            });
        }
    }

    /**
     * Unlike the address dialog, this has no guard: each tap builds a new dialog and replaces the
     * stored one.
     */
    private void showTitleDialog() {
        dialogUtilsinVoice = new DialogUtils();
        dialogUtilsinVoice.showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 1, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                Intent intent;
                // Choice 1 opens the invoice form for a person and 2 for a company, both passing
                // the Chinese label as "type"; any other value does nothing.
                switch (which) {
                    case 1://个人
                        intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("type", "个人");
                        startActivity(intent);
                        break;
                    case 2://企业
                        intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                        intent.putExtra("type", "公司");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Opens the coupon dialog with the current list and keeps it in dialogUtils so a later coupon
     * response can show it again.
     */
    private void showCouponDialog() {
        try {
            // The final local is captured by the listener, so the code is read from this dialog
            // even after the field has been cleared or replaced.
            final DialogUtils couponDialog = new DialogUtils();
            dialogUtils = couponDialog;
            dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    switch (which) {
                        case 1:
                            AccountExchangeCouponRequestBean accountExchangeCouponRequestBean = new AccountExchangeCouponRequestBean();
                            String exchangeCouponCode = couponDialog.getExchangeCouponCode();
                            // Only a code with text left after trimming is sent; "   " for example
                            // sends no request.
                            if (!"".equals(exchangeCouponCode.trim())) {
                                accountExchangeCouponRequestBean.code = exchangeCouponCode;
                                mPresenter.ThreadUserExchangeCoupon(accountExchangeCouponRequestBean);
                            }
                            break;
                    }
                }
            }, new DialogUtils.OnTextListener() {
                @Override
                public void onTextClick(String which) {

                }
            }, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //分享
    private void showShare() {
        // Builds a share sheet with the link, title, text and app icon, then shows it. Both
        // arguments passed to getZhEn are the same string, so the link does not change with the
        // language.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //设置分享内容的要发送的网址
        oks.setUrl(LanguageUtil.getZhEn("http://api.uat.example/v1/vouchers/new-people-vouchers?type=1", "http://api.uat.example/v1/vouchers/new-people-vouchers?type=1"));
        // setTitleUrl是标题的网络链接
        oks.setTitleUrl(LanguageUtil.getZhEn("http://api.uat.example/v1/vouchers/new-people-vouchers?type=1", "http://api.uat.example/v1/vouchers/new-people-vouchers?type=1"));
        oks.setTitle(getString(R.string.my_app_share_external_TITLE));
        oks.setText(getString(R.string.my_app_share_external_TITLE));
        // The icon is decoded from resources and handed to the share SDK as bitmap data.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss);
        oks.setImageData(bitmap);
        //启动分享GUI
        oks.show(getActivitySafely());
    }

    /**
     * Reads the invite-code flag, then stores the profile and fills the header with name, balance
     * and avatar. It then posts the profile sticky and, when open ids are present, also posts a
     * sticky binding bean built from the email, mobile and three open ids.
     */
    @Override
    public void onThreadCenterSuccess(CommonResponse<AccountPersonalCenter> response) {
        mRefresh.finishRefreshing();
        //邀请码
        is_code = response.getData().getIs_code();
        if (is_code == 1) {
            ralAccountCoupon.setVisibility(View.VISIBLE);
        } else if (is_code == 2) {
            ralAccountCoupon.setVisibility(View.GONE);
        }
        if (response != null) {
            mData = response.getData();
            userName.setText(mData.getNickname());
            // An empty balance is shown as "0.00" after the label; a balance of "12.5" is appended
            // unchanged.
            userPrice.setText(getResourcesSafely().getString(R.string.PICKER_balance_TITLE) + (TextUtils.isEmpty(mData.getBalance()) ? "0.00" : mData.getBalance()));
            String head_portrait = mData.getHead_portrait();
            if (head_portrait != null) {
                GlideImgManager.glideHeadePportrait(head_portrait, userIcon);
            }
            // Posted sticky so subscribers that register later, such as the account-info screen,
            // still receive the latest profile.
            EventBus.getDefault().postSticky(mData);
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
     * Shows the server message and ends the refresh.
     */
    @Override
    public void onThreadCenterError(String message) {
        ToastUtils.showShort(message);
        mRefresh.finishRefreshing();
    }

    /**
     * Stores the address list, updates the count, and shows the address dialog again if the user
     * opened it since the last refresh.
     */
    @Override
    public void onThreadAddressSuccess(CommonResponse<AccountAddressData> response) {
        mRefresh.finishRefreshing();
        AccountAddressData accountAddressData = response.getData();
        arrayList = accountAddressData.getList();
        // A null or empty list counts as 0; three addresses format 3 into the user_account_num
        // text.
        mTvAddress.setText(StringUtils.format(getResourcesSafely().getString(R.string.user_account_num), !ListUtils.isEmpty(arrayList) ? arrayList.size() : 0));
        if (dialogUtilsAddress != null) {
            if (dialogUtilsAddress != null) {
                dialogUtilsAddress.showAddressDialog(getActivitySafely(), arrayList, 1, new DialogUtils.OnWhichListener() {
                    @Override
                    public void onConfirmClick(int which) {
                        mMFlag = true;
                        switch (which) {
                            case 1:
                                Intent intent = new Intent(getActivitySafely(), AccountNewAddressActivity.class);
                                startActivity(intent);
                                break;
                        }
                    }
                }, new DialogUtils.OnTextListener() {
                    @Override
                    public void onTextClick(String which) {
                    }
                });
            }
        }

    }

    @Override
    public void onThreadAddressError(String message) {
        ToastUtils.showShort(message);
        mRefresh.finishRefreshing();
    }

    /**
     * Rebuilds the invoice-title list from the response and updates the count, then shows the
     * dialog again if one is stored.
     */
    @Override
    public void onThreadUserInvoicesSuccess(CommonResponse<AccountUserInvoiceData> response) {
        mRefresh.finishRefreshing();
        AccountUserInvoiceData userInvoice = response.getData();
        List<AccountUserInvoiceData.ListBean> userInvoicelist = userInvoice.list;
        mTvTitle.setText(StringUtils.format(getResourcesSafely().getString(R.string.user_account_num), userInvoicelist != null ? userInvoicelist.size() : 0));
        // A new list is built every time, so a null server list leaves an empty, non-null list for
        // the dialog.
        arrayUserInvoiceList = new ArrayList<>();
        UserInvoiceData userInvoiceData;
        if (userInvoicelist != null) {
            for (AccountUserInvoiceData.ListBean data : userInvoicelist) {
                userInvoiceData = new UserInvoiceData();
                // The id arrives as a string and is parsed here; a non-numeric id throws
                // NumberFormatException, which this method does not catch.
                userInvoiceData.id = Integer.parseInt(data.getId());
                userInvoiceData.user_id = data.getUser_id();
                userInvoiceData.invoice_type = data.getInvoice_type();
                userInvoiceData.invoice_title = data.getInvoice_title();
                userInvoiceData.invoice_taxno = data.getInvoice_taxno();
                userInvoiceData.is_default = data.getIs_default();
                userInvoiceData.created_at = data.getCreated_at();
                userInvoiceData.updated_at = data.getUpdated_at();
                arrayUserInvoiceList.add(userInvoiceData);
            }
        }

        if (dialogUtilsinVoice != null) {
            dialogUtilsinVoice.showTitleDialog(getActivitySafely(), arrayUserInvoiceList, 1, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    Intent intent;
                    switch (which) {
                        case 1://个人
                            intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                            intent.putExtra("type", "个人");
                            startActivity(intent);
                            break;
                        case 2://企业
                            intent = new Intent(getActivity(), AccountIndividualInvoiceActivity.class);
                            intent.putExtra("type", "公司");
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Ends the refresh without a toast, unlike the other error callbacks.
     */
    @Override
    public void onThreadUserInvoicesError(String message) {
        mRefresh.finishRefreshing();
    }

    /**
     * Shows the message only when the presenter gives one.
     */
    @Override
    public void onThreadExchangeCouponError(String message) {
        mRefresh.finishRefreshing();
        if (message != null) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * After a code is redeemed, the coupon list is requested again with a fresh type-0 bean. The
     * count and any open coupon dialog then update through onThreadCouponListSuccess.
     */
    @Override
    public void onThreadExchangeCouponSuccess(CommonListResponse<AccountExchangeCoupon> response) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(getString(R.string.coupon_redeem_result_success));
        AccountCouponRequestBean accountCouponRequestBean = new AccountCouponRequestBean();
        accountCouponRequestBean.type = 0;
        mPresenter.ThreadUserCoupon(accountCouponRequestBean);
    }

    @Override
    public void onThreadCouponListError(String message) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(message);
    }

    /**
     * Replaces the coupon list, shows how many coupons have status 1, and refreshes the coupon
     * dialog if one is stored.
     */
    @Override
    public void onThreadCouponListSuccess(CommonListResponse<CouponListBean> response) {
        mRefresh.finishRefreshing();
        //获取返回的优惠券数据
        ArrayList<CouponListBean> responseData = response.getData();
        //拿到优惠券集合
        userCouponLists = responseData;
        // Statuses 1, 2 and 1, for example, give a count of 2.
        int count=0;
        for(int i=0;i<userCouponLists.size();i++){
            if(userCouponLists.get(i).getStatus()==1){
                count++;
            }
        }
        mTvDiscountsNumData.setText(count+"");
        if (dialogUtils != null) {
            // Captured for the same reason as in showCouponDialog: the listener reads the code
            // from this instance, not from whatever the field holds later.
            final DialogUtils couponDialog = dialogUtils;
            dialogUtils.showCouponDialog(getActivitySafely(), userCouponLists, new DialogUtils.OnWhichListener() {
                @Override
                public void onConfirmClick(int which) {
                    switch (which) {
                        case 1://兑换
                            AccountExchangeCouponRequestBean accountExchangeCouponRequestBean = new AccountExchangeCouponRequestBean();
                            String exchangeCouponCode = couponDialog.getExchangeCouponCode();
                            if (!"".equals(exchangeCouponCode.trim())) {

                                accountExchangeCouponRequestBean.code = exchangeCouponCode;
                                mPresenter.ThreadUserExchangeCoupon(accountExchangeCouponRequestBean);
                            }
                            break;
                    }
                }
            }, new DialogUtils.OnTextListener() {
                @Override
                public void onTextClick(String which) {
                }
            }, 1);
        }
    }

    @Override
    public void onThreadFavoritesError(String message) {
        mRefresh.finishRefreshing();
        ToastUtils.showShort(message);
    }

    /**
     * Shows the total number of favorites across all store groups. If the data or the store list
     * is null, the count text keeps its old value.
     */
    @Override
    public void onThreadFavoritesSuccess(CommonResponse<AccountFavoritesData> response) {
        mRefresh.finishRefreshing();
        if (response.getData() != null) {
            AccountFavoritesData mFavoritesData = response.getData();
            if (mFavoritesData.getStoreList() != null) {
                // Sums each group's list size, and a group with a null list adds nothing: groups
                // of 2, null and 3 give 5.
                int side = 0;
                List<CollectionTypeBean> storeList = mFavoritesData.getStoreList();
                for (CollectionTypeBean typeBean : storeList) {
                    if (typeBean.getList() != null) {
                        side = side + typeBean.getList().size();
                    }
                }
                mCollectSize.setText(side + "");
            }
        }
    }

    /**
     * Events 1 and 2 both toast the server's info text, and other values show nothing. Whether or
     * not bean is null, the invite row is then hidden and the popup closed.
     */
    @Override
    public void onSaveCodeSuccess(SaveCodeBean bean) {
        if (bean != null) {
            if (bean.getEvent() == 1) {
                ToastUtils.showShort(bean.getInfo());
            } else if (bean.getEvent() == 2) {
                ToastUtils.showShort(bean.getInfo());
            }
        }
        ralAccountCoupon.setVisibility(View.GONE);
        inviteCodePop.close();
    }

    /**
     * Keeps the invite row visible so the user can try another code.
     */
    @Override
    public void onSaveCodeError(String message) {
        ToastUtils.showShort(message);
        ralAccountCoupon.setVisibility(View.VISIBLE);
    }

    /**
     * The event handlers below reload one part each. They don't pass through the refresh listener,
     * so the dialog fields stay set, and a dialog still stored will be shown again when the new
     * data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInformationyEvent(AccountUseInformationData messageEvent) {
        mPresenter.ThreadUserInformation(new AccountUserInformationRequestBean());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(AccountUserAddressData messageEvent) {
        mPresenter.ThreadUserAddress(new AccountUserAddressRequestBean());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInvoiceEvent(AccountEvenUserInvoiceData messageEvent) {
        mPresenter.ThreadUserInvoice(new AccountUserInvoiceRequestBean());

    }

    /**
     * Reloads the avatar from the local record. Unlike initView, it passes head_portrait to the
     * image loader without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserHeadPortraitEvent(AccountUserHead messageEvent) {
        UserDBData userDBData = UserDBData.findFirst(UserDBData.class);
        if (userDBData == null) {
            userDBData = new UserDBData();
        }
        String head_portrait = userDBData.head_portrait;
        GlideImgManager.glideHeadePportrait(head_portrait, userIcon);

    }

    /**
     * Has the same name as the address handler but takes a different parameter type. EventBus
     * dispatches by parameter type, so this one receives only UpdateFavorites.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAddressEvent(UpdateFavorites messageEvent) {
        mPresenter.threadUserFavorites(new AccountUserFavoritesRequestBean());
    }

    /**
     * State 0 ends any refresh; states 1 and 2 start one, which reloads all data. Each step runs
     * only while getActivitySafely() returns an activity.
     */
    @Override
    public void isNetWorkStateChanged(int isLink) {
        super.isNetWorkStateChanged(isLink);
        switch (isLink) {
            case 0:/*无网络连接*/
                if (getActivitySafely() != null) {
                    mRefresh.finishRefreshing();
                }
                break;
            case 1:/*网络已连接*/
                if (getActivitySafely() != null) {
                    mRefresh.startRefresh();
                }
                break;
            case 2:/*网络已连接*/
                if (getActivitySafely() != null) {
                    mRefresh.startRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and clears the bound view fields.
        unbinder.unbind();
    }

    @Override
    public void onDismiss() {
        // Registered only on the invite-code popup; it undoes the dimming set in
        // showInviteCodePop.
        setBackgroundAlpha(1f);
    }

    /**
     * These interface callbacks are left empty, so those presenter results cause no change on this
     * screen.
     */
    @Override
    public void onThreadNewAddressError(String errorInfo) {
    }

    @Override
    public void onThreadDeleteAddressSuccess(CommonListResponse<AccountDeleteAddress> response) {
    }

    @Override
    public void onThreadDeleteAddressError(String errorInfo) {
    }

    @Override
    public void onWechatSuccess(RedWechatBean response) {
    }

    @Override
    public void onWechatError(String errorInfo) {
    }

    @Override
    public void onPhoneSuccess(ServicePhoneBean response) {
    }

    @Override
    public void onPhoneError(String errorInfo) {
    }

    @Override
    public void getVipSuccess(VipBean response) {
    }

    @Override
    public void getVipError(String errorInfo) {
    }

    @Override
    public void getMyCardListUsableSuccess(List<CardsListBean> cardsListBean) {
    }

    @Override
    public void getMyCardListError() {
    }

    @Override
    public void getPreferentialSuccess(PreferentialResponseBean response) {
    }
}
