/*
 * Builds an invite screen that loads a header and a paged ranking list through
 * InviteFragmentPresenter, and lets the user share an invite link. The header holds a background
 * image, a description and a gift list. initView wires the two RecyclerViews and starts the first
 * presenter requests, and the presenter answers through InviteFragmentInter callbacks such as
 * inviteSendSucc and inviteSendUsersSucc. The page field is shared by the first request, the
 * load-more listener and the success callback, which advances it only when a page returns data.
 * Sharing starts from a bottom popup: each choice logs a click code and asks the presenter for a
 * ShareBean. getShareBeanSucc then either sends an SMS or shares through ShareSDK, and onComplete
 * asks the presenter for the share reward.
 */
package com.obnorel.client_android.newshidou;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.bean.InviteSendBean;
import com.obnorel.client_android.bean.InviteUser;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.newshidou.activity.InviteHistoryActivity;
import com.obnorel.client_android.newshidou.activity.ShidouActivity;
import com.obnorel.client_android.newshidou.adapter.GiftRVAdapter;
import com.obnorel.client_android.newshidou.adapter.InviteRankAdapter;
import com.obnorel.client_android.newshidou.dialog.InviteShareDialog;
import com.obnorel.client_android.newshidou.mvp.inter.InviteFragmentInter;
import com.obnorel.client_android.newshidou.mvp.presenter.InviteFragmentPresenter;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SmsUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Urls;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import studio.sytator.obnorel.R;

public class InviteFragment extends MVPBaseFragment<InviteFragmentInter, InviteFragmentPresenter>
        implements InviteFragmentInter, BaseQuickAdapter.RequestLoadMoreListener, PlatformActionListener,OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.smart_ref)
    SmartRefreshLayout smart_ref;
    @BindView(R.id.myshidou)
    TextView myshidou;
    @BindView(R.id.invite_history_tv)
    TextView invite_history_tv;
    @BindView(R.id.inivit_rules_tv)
    TextView inivit_rules_tv;
    @BindView(R.id.explain_tv)
    TextView explain_tv;
    @BindView(R.id.button_share)
    LinearLayout button_share;
    @BindView(R.id.recycle_view_gift)
    RecyclerView recycle_view_gift;
    @BindView(R.id.jidourank_list_rv)
    RecyclerView jidourank_list_rv;
    /**
     * This ImageView is bound through the litepal R class, not the app's R. inviteSendSucc loads
     * the header background into it.
     */
    @BindView(org.litepal.R.id.image)
    ImageView imageView;
    @BindView(R.id.get_title)
    TextView get_title;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rl_title_layout;
    private GiftRVAdapter giftRVAdapter;
    private InviteRankAdapter inviteRankAdapter;
    View invitefrag_giftlist_headview;
    /**
     * Next ranking page to request, starting at 1. Only inviteSendUsersSucc advances it, and only
     * for a non-empty list, so a failed or empty load asks for the same page again.
     */
    private int page = 1;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout_main;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Set from the header response in inviteSendSucc. The sharing path does not read it; it uses
     * the ShareBean's activity_url instead.
     */
    private String url;
    /**
     * Holds the share popup so its click handlers can close it. Each showPopu call replaces it
     * with a new instance.
     */
    private PopupWindow popupWindow;

    private String mParam1;
    private String mParam2;

    public InviteFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_invite1;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when
     * the resource is missing, so the method then returns 0 instead of throwing.
     */
    public int getStatusBarHeight(Context context) {
        Resources c = context.getResources();
        int resourceId = c.getIdentifier("status_bar_height",
                "dimen", "android");
        return resourceId > 0 ? c.getDimensionPixelSize(resourceId) : 0;
    }

    @Override
    protected InviteFragmentPresenter createPresenter() {
        return new InviteFragmentPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        smart_ref.setOnRefreshListener(this);
        // Both adapters start with null data; presenter callbacks fill them later.
        giftRVAdapter = new GiftRVAdapter(R.layout.item_invitefrag_giftrv_layout, null);
        recycle_view_gift.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycle_view_gift.setAdapter(giftRVAdapter);

        inviteRankAdapter = new InviteRankAdapter(R.layout.item_invite_rankrv_layout, null);
        jidourank_list_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        jidourank_list_rv.setAdapter(inviteRankAdapter);

        // The header and the first ranking page are requested together, and their answers arrive
        // independently through inviteSendSucc and inviteSendUsersSucc.
        mPresenter.getInviteSend();
        mPresenter.getInviteSendUser(page);
        // Load-more reuses the current page value. Because page advances only on a non-empty
        // result, a retried load after a failure asks for the same page.
        inviteRankAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getInviteSendUser(page);
        }, jidourank_list_rv);


        // The offset i is 0 when the bar is fully expanded and grows more negative as it
        // collapses.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                //一共移动的距离（最大值<如果设置了折叠，这个值 = 折叠view的高度>）
                int totalScrollRange = appBarLayout.getTotalScrollRange();

                //移动距离
                int abs = Math.abs(i);

                // ff is the collapsed fraction. For example, totalScrollRange 300 and i of -150
                // give 0.5 and an alpha of (int)(0.5*255) = 127. With a range of 0 and an offset
                // of 0, ff is NaN and the int cast gives alpha 0.
                float ff = abs / (float) totalScrollRange;

                //设置标题栏背景透明度
                if (abs <= totalScrollRange) {
                    rl_title_layout.setBackgroundColor(Color.argb((int) (ff * 255), 249, 247, 250));
                }
            }
        });
    }


    @OnClick({R.id.button_share, R.id.myshidou, R.id.invite_history_tv, R.id.inivit_rules_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.myshidou:
                startActivity(new Intent(getActivity(), ShidouActivity.class));
                break;
            case R.id.button_share:
                showPopu();
                break;
            case R.id.inivit_rules_tv:
                Intent intent = new Intent(getContext(), OurWebActivity.class);
                // The rules page is a fixed path appended to Urls.BASE_CHINA and passed to
                // OurWebActivity in the webUrl extra.
                intent.putExtra("webUrl", Urls.BASE_CHINA + "/obnorel/beansRule.html");
                startActivity(intent);
                break;
            case R.id.invite_history_tv:
                startActivity(new Intent(getActivity(), InviteHistoryActivity.class));
                break;
        }
    }

    private void showPopu() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_share, null);
        // A full-width, content-height popup, shown anchored to the bottom of relativeLayout_main
        // at the end of this method.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //linerlayout
        LinearLayout mWeXinShare = (LinearLayout) view.findViewById(R.id.share_wechat);
        LinearLayout mPengyouquanShare = (LinearLayout) view.findViewById(R.id.share_moments);
        LinearLayout mFacebookShare = (LinearLayout) view.findViewById(R.id.share_facebook);
        LinearLayout mDuanxinShare = (LinearLayout) view.findViewById(R.id.share_sms);
        LinearLayout mMianduimianShare = (LinearLayout) view.findViewById(R.id.share_facetoface);
        TextView mCancleView = (TextView) view.findViewById(R.id.cancel_sharing);

        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        //设置弹窗可点击及获取焦点
        popupWindow.setTouchable(true);
        // Being focusable as well as outside-touchable lets a tap outside or the back key dismiss
        // the popup, and dismissal runs the listener below.
        popupWindow.setFocusable(true);
        //增加蒙层
        final WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 70% while the popup is up. The dismiss listener must
        // undo this, or the screen stays dimmed.
        lp.alpha = 0.7f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        //popuwindow消失响应事件
        popupWindow.setOnDismissListener(() -> {
            // Restores full opacity and clears the dim flag. It runs on every dismissal, including
            // the option buttons that call dismiss themselves.
            WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
            lp1.alpha = 1f;
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp1);

        });
        mCancleView.setOnClickListener((v) -> {
            popupWindow.dismiss();
        });
        //微信
        mWeXinShare.setOnClickListener((v) -> {
            popupWindow.dismiss();
            // The loading dialog opens before the ShareBean request and is closed by
            // getShareBeanSucc or inviteShareBeanError. The SMS and face-to-face options do not
            // open it.
            LoadingDialog.showLoading(getContext());
            // The string passed to inviteClickLog identifies the option: WeChat, Moments,
            // Facebook, SMS and face-to-face send "2" to "6".
            mPresenter.inviteClickLog("2");
            mPresenter.getShareBean(Wechat.NAME);
        });
        //朋友圈
        mPengyouquanShare.setOnClickListener((v) -> {
            popupWindow.dismiss();
            LoadingDialog.showLoading(getContext());
            mPresenter.inviteClickLog("3");
            mPresenter.getShareBean(WechatMoments.NAME);
        });
        //Facebook
        mFacebookShare.setOnClickListener((v) -> {
            popupWindow.dismiss();
            LoadingDialog.showLoading(getContext());
            mPresenter.inviteClickLog("4");
            mPresenter.getShareBean(Facebook.NAME);
        });
        //短信
        mDuanxinShare.setOnClickListener((v) -> {
            popupWindow.dismiss();
            mPresenter.inviteClickLog("5");
            // "send_Sms" is not a ShareSDK platform name. getShareBeanSucc checks for this exact
            // string and sends an SMS instead of sharing.
            mPresenter.getShareBean("send_Sms");
        });
        //面对面
        mMianduimianShare.setOnClickListener((v) -> {
            popupWindow.dismiss();
            mPresenter.inviteClickLog("6");
            InviteShareDialog inviteShareDialog = new InviteShareDialog();
            // The tag lookup stops a second tap from adding another InviteShareDialog while one is
            // already attached.
            if (getActivity().getSupportFragmentManager().findFragmentByTag("inviteshare") == null) {
                inviteShareDialog.show(getActivity().getSupportFragmentManager(), "inviteshare");
            }
        });
        popupWindow.showAtLocation(relativeLayout_main, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Copies each string into both the Chinese and English fields of a new NoticeBeans.
     */
    public void doSetNotice(List<String> list) {
        List<BannerBean2.NoticeBeans> noticeBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BannerBean2.NoticeBeans noticeBeans = new BannerBean2.NoticeBeans();
            noticeBeans.setClanguage(list.get(i));
            noticeBeans.setEnglish(list.get(i));
            noticeBeanList.add(noticeBeans);
        }
        if (!ListUtils.isEmpty(noticeBeanList)) {
        }
    }


    @Override
    public void inviteSendSucc(InviteSendBean inviteSendBean) {
        // A failure while filling the header is swallowed. Filling stops at
        // that point and the later views and listeners are left unset.
        try {
            // Picks the Chinese or English background URL through LanguageUtil.getZhEn and loads
            // it into the header image.
            GlideImgManager.glideLoader(LanguageUtil.getZhEn(inviteSendBean.getBackground_zh_cn(), inviteSendBean.getBackground_en()), imageView);
            url = inviteSendBean.getUrl();
            List<InviteSendBean.BeansSendDTO> giftList = inviteSendBean.getBeans_send();
            if (inviteSendBean.getDesc() != null) {
                explain_tv.setText(inviteSendBean.getDesc().getDesc3());
            }
            // The adapter is read back from the RecyclerView, which holds the one set in initView.
            giftRVAdapter = (GiftRVAdapter) recycle_view_gift.getAdapter();
            // setNewData replaces the whole gift list with the response's list.
            giftRVAdapter.setNewData(giftList);

            // Both the title and every gift item open ShidouActivity. They are wired only after
            // header data arrives, and each successful load sets them again.
            get_title.setOnClickListener(view -> {
                startActivity(new Intent(getActivity(), ShidouActivity.class));
            });

            giftRVAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    startActivity(new Intent(getActivity(), ShidouActivity.class));
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void inviteSendError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void inviteSendUsersSucc(List<InviteUser> list) {
        // Stops the pull-to-refresh indicator whether or not data came back.
        smart_ref.finishRefresh();
        // On the first page the list is cleared so a fresh load does not append to old rows.
        if (page == 1) {
            inviteRankAdapter.setNewData(new ArrayList());
        }
        // For example, page 1 returns 10 users, so the cleared adapter gets them through
        // setNewData and page becomes 2. Page 2 returns 5, which are appended after
        // loadMoreComplete, and page becomes 3. Page 3 returns none, so loadMoreEnd stops further
        // loading and page stays 3.
        if (ListUtils.isEmpty(list)) {
            inviteRankAdapter.loadMoreEnd();
        } else {
            page++;
            if (ListUtils.isEmpty(inviteRankAdapter.getData())) {
                inviteRankAdapter.setNewData(list);
            } else {
                inviteRankAdapter.loadMoreComplete();
                inviteRankAdapter.addData(list);
            }
        }
    }

    @Override
    public void inviteSendUsersError(String msg) {
        // Marks load-more as failed and leaves page unchanged, so the next attempt repeats the
        // same request.
        smart_ref.finishRefresh();
        inviteRankAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void inviteShareBeanError(String msg) {
        // Only closes the loading dialog that a share option opened; the message is not shown.
        LoadingDialog.stopLoading();
    }

    @Override
    public void getShareBeanSucc(ShareBean shareBean, String platFatm) {
        LoadingDialog.stopLoading();
        // Comparing from the constant side also handles a null platFatm without throwing.
        if ("send_Sms".equals(platFatm)) {
            // The SMS text joins the localized title, the localized description and the activity
            // URL with runs of spaces.
            SmsUtils.sendMess(LanguageUtil.getZhEn(shareBean.getShare_title(), shareBean.getShare_en_title()) + "   " + LanguageUtil.getZhEn(shareBean.describe_zh_cn, shareBean.describe_en) + "     " + shareBean.activity_url, getContext());
        } else {
            // Other platforms get the localized description as content and the localized title as
            // title.
            showShare(platFatm, shareBean.activity_url, LanguageUtil.getZhEn(shareBean.describe_zh_cn, shareBean.describe_en), LanguageUtil.getZhEn(shareBean.getShare_title(), shareBean.getShare_en_title()));
        }
    }

    private void showShare(String platfatormName, String url, String content, String title) {
        try {
            // Any exception while preparing or starting the share is caught and dropped, so the
            // user sees no message.
            Platform platform = ShareSDK.getPlatform(platfatormName);
            // Facebook uses a different parameter set built in shareWebPage; the platform looked
            // up above is not used on that path.
            if (Facebook.NAME.equals(platfatormName)) {
                shareWebPage(url, content, title);
                return;
            }

            Platform.ShareParams shareParams = new Platform.ShareParams();
            // Other platforms share as a web page with a title, text, URL and an app icon decoded
            // from resources as image data.
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            //只显示内容
            shareParams.setText(content);
            shareParams.setUrl(url);
            shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d));
            // Registering this fragment makes ShareSDK report the result to onComplete, onError or
            // onCancel.
            platform.setPlatformActionListener(this);
            platform.share(shareParams);
        } catch (Exception e) {

        }
    }

    private void shareWebPage(String url, String content, String title) {
        Platform platform = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setUrl(url);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // For Facebook, the description goes in the quote and the title is passed as the hashtag.
        shareParams.setQuote(content);
        shareParams.setHashtag(title);
        platform.setPlatformActionListener(this);
        platform.share(shareParams);

    }

    @Override
    public void sharegetBeansSucc() {
    }

    @Override
    public void sharegetBeansError(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Only a completed share calls share_getBeans, whose result comes back through
     * sharegetBeansSucc or sharegetBeansError.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        mPresenter.share_getBeans();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    private void changeBg(boolean isWhite) {
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
    }
}
