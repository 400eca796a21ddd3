/*
 * Shows an invite screen: a pull-to-refresh list of invited users whose first header holds an
 * explanation text and a three-column gift grid, plus sharing through ShareSDK or SMS. initView
 * wires the views and asks the presenter for the invite details and page 1 of users. The presenter
 * answers through the InviteFragmentInter callbacks here, which fill the header and the paged
 * list. One page counter is shared by first load, load-more and pull-to-refresh, and it advances
 * only when a non-empty page arrives. Share outcomes come back through the PlatformActionListener
 * methods, and a completed share triggers a further presenter request.
 */
package com.obnorel.client_android.newshidou;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.bean.InviteSendBean;
import com.obnorel.client_android.bean.InviteUser;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.newshidou.activity.ShidouActivity;
import com.obnorel.client_android.newshidou.adapter.GiftRVAdapter;
import com.obnorel.client_android.newshidou.adapter.InviteRankAdapter;
import com.obnorel.client_android.newshidou.mvp.inter.InviteFragmentInter;
import com.obnorel.client_android.newshidou.mvp.presenter.InviteFragmentPresenter;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.ui.SpacesItemDecoration;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SmsUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import studio.sytator.obnorel.R;

public class InviteFragment2 extends MVPBaseFragment<InviteFragmentInter, InviteFragmentPresenter> implements
        InviteFragmentInter, BaseQuickAdapter.RequestLoadMoreListener, PlatformActionListener, OnRefreshListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.jidourank_list_rv)
    RecyclerView jidourank_list_rv;
    @BindView(R.id.invite_history_tv)
    TextView invite_history_tv;
    @BindView(R.id.myshidou)
    TextView myshidou;
    @BindView(R.id.smart_ref)
    SmartRefreshLayout smart_ref;
    /**
     * Not annotation-bound: it lives inside the inflated gift header, so it stays null until
     * initRecyclerView looks it up.
     */
    RecyclerView recycle_view_gift;
    View invitefrag_giftlist_headview;
    private String mParam1;
    private String mParam2;
    private GiftRVAdapter giftRVAdapter = new GiftRVAdapter(R.layout.item_invitefrag_giftrv_layout, null);
    private InviteRankAdapter inviteRankAdapter = new InviteRankAdapter(R.layout.item_invite_rankrv_layout, null);

    /**
     * Number of the next user page to request; it starts at 1, moves up by one per non-empty page
     * and goes back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Holds the URL from the most recent inviteSendSucc.
     */
    private String url;


    /**
     * Putting the strings in the arguments Bundle lets Android restore them when it recreates the
     * fragment; onCreate reads them back.
     */
    public static InviteFragment2 newInstance(String param1, String param2) {
        InviteFragment2 fragment = new InviteFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected InviteFragmentPresenter createPresenter() {
        return new InviteFragmentPresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View v) {
        smart_ref.setRefreshHeader(new ClassicsHeader(getContext()));
        smart_ref.setOnRefreshListener(this);
        // The order matters: initRecyclerView creates the header that contains recycle_view_gift,
        // and doSetGift returns early while that field is null.
        initRecyclerView();
        doSetGift();
        // Both requests run at once; their results arrive independently through inviteSendSucc and
        // inviteSendUsersSucc or the matching error callbacks.
        mPresenter.getInviteSend();
        mPresenter.getInviteSendUser(page);
    }

    private void initRecyclerView() {
        invitefrag_giftlist_headview = getLayoutInflater().inflate(R.layout.invitefrag_giftlist_headview, null);
        View venndorrank_list_headview2 = getLayoutInflater().inflate(R.layout.invitefrag_giftlist_headview2, null);
        recycle_view_gift = invitefrag_giftlist_headview.findViewById(R.id.recycle_view_gift);
        // The gift header sits at header index 0 and the second header at index 1, so both stay
        // above the ranked users.
        inviteRankAdapter.addHeaderView(invitefrag_giftlist_headview, 0);
        inviteRankAdapter.addHeaderView(venndorrank_list_headview2, 1);
        jidourank_list_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        View get_title = invitefrag_giftlist_headview.findViewById(R.id.get_title);
        get_title.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), ShidouActivity.class))
        );

        inviteRankAdapter.setEnableLoadMore(true);
        jidourank_list_rv.setAdapter(inviteRankAdapter);
        // When the user scrolls to the end, the adapter calls onLoadMoreRequested, which asks for
        // the current value of page.
        inviteRankAdapter.setOnLoadMoreListener(this, jidourank_list_rv);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_invite;
    }


    public void doSetGift() {
        if (recycle_view_gift == null) return;
        // The gifts are laid out in a grid of three columns.
        recycle_view_gift.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycle_view_gift.setAdapter(giftRVAdapter);
        giftRVAdapter.setOnItemClickListener((adapter, view, position) ->
                startActivity(new Intent(getActivity(), ShidouActivity.class))
        );

        recycle_view_gift.addItemDecoration(new SpacesItemDecoration(0, 0, 15, 15, 1));
    }

    @Override
    public void inviteSendSucc(InviteSendBean inviteSendBean) {
        try {
            // The header view is used directly because explain_tv belongs to it, not to the
            // fragment's bound layout. If any step throws, the steps after it are skipped, so url
            // and the gift list are set only when the description step succeeds.
            TextView explain_tv = ((TextView) invitefrag_giftlist_headview.findViewById(R.id.explain_tv));
            explain_tv.setText(inviteSendBean.getDesc().getDesc3());
            url = inviteSendBean.getUrl();
            List<InviteSendBean.BeansSendDTO> beansSendDTOList = inviteSendBean.getBeans_send();
            giftRVAdapter.setNewData(beansSendDTOList);
        } catch (Exception e) {
        }
    }

    @Override
    public void inviteSendError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void inviteSendUsersSucc(List<InviteUser> list) {
        smart_ref.finishRefresh();
        // On page 1 (first load or refresh) the list is cleared first, so the non-empty branch
        // then finds it empty and replaces the data. For example, after a refresh, 10 users
        // arrive: clear, setNewData, page becomes 2. The next load-more returns 10 more:
        // loadMoreComplete, addData, page 3. An empty page 3 calls loadMoreEnd and leaves page at
        // 3.
        if (page == 1) inviteRankAdapter.setNewData(new ArrayList<>());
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
    public void sharegetBeansSucc() {

    }

    @Override
    public void inviteSendUsersError(String msg) {
        // page is left as it was, so after loadMoreFail a retry asks for the same page again.
        smart_ref.finishRefresh();
        inviteRankAdapter.loadMoreFail();
    }

    @Override
    public void inviteShareBeanError(String msg) {
        LoadingDialog.stopLoading();
    }

    @Override
    public void getShareBeanSucc(ShareBean shareBean, String share) {
        LoadingDialog.stopLoading();
        // share is either the marker "send_Sms" or a ShareSDK platform name that showShare passes
        // on.
        if ("send_Sms".equals(share)) {
            // The text is the title, three spaces, the description, five spaces, then the activity
            // URL. For each pair of values, LanguageUtil.getZhEn picks which one is used.
            String sendMessString = LanguageUtil.getZhEn(shareBean.getShare_title(), shareBean.getShare_en_title()) + "   " + LanguageUtil.getZhEn(shareBean.describe_zh_cn, shareBean.describe_en) + "     " + shareBean.activity_url;
            SmsUtils.sendMess(sendMessString, getContext());
        } else {
            showShare(share, shareBean.activity_url, LanguageUtil.getZhEn(shareBean.describe_zh_cn, shareBean.describe_en), LanguageUtil.getZhEn(shareBean.getShare_title(), shareBean.getShare_en_title()));
        }
    }

    private void showShare(String share, String activity_url, String describe_zh_cn, String share_title) {
        try {
            Platform plat = ShareSDK.getPlatform(share);
            // Facebook gets its own parameters in shareWebPage. Every other platform gets a
            // web-page share with a title, text, URL and an image decoded from a bundled resource.
            if (Facebook.NAME.equals(share)) {
                shareWebPage(activity_url, describe_zh_cn, share_title);
            } else {
                Platform.ShareParams sp = new Platform.ShareParams();

                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(share_title);
                sp.setText(describe_zh_cn);
                sp.setUrl(activity_url);
                sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d));
                plat.setPlatformActionListener(this); // 设置分享事件回调
                plat.share(sp);
            }

        } catch (Exception e) {
        }
    }

    private void shareWebPage(String url, String quote, String quote1) {
        Platform plat = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(url);
        sp.setShareType(Platform.SHARE_WEBPAGE);

        // Facebook receives only the URL, the description as the quote and the title as the
        // hashtag. It gets no title, text or image.
        sp.setQuote(quote);
        sp.setHashtag(quote1);
        plat.setPlatformActionListener(this); // 设置分享事件回调
        plat.share(sp);
    }

    @Override
    public void sharegetBeansError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onLoadMoreRequested() {
        // page already points past the last loaded page, because inviteSendUsersSucc raised it.
        mPresenter.getInviteSendUser(page);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only a completed share goes on to the presenter; onError and onCancel just print a line.
        mPresenter.share_getBeans();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        System.out.println("InviteFragment.onError");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        System.out.println("InviteFragment.onCancel");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Setting page to 1 before the request makes the next inviteSendUsersSucc clear the old
        // list before showing fresh data. The header's invite details are reloaded too.
        page = 1;
        mPresenter.getInviteSend();
        mPresenter.getInviteSendUser(page);
    }


    private void changeBg(boolean isWhite) {
    }

}
