/*
 * Shows one banner's detail screen as a paged list: initData reads the intent extras, and initView
 * uses them to set up the optional share button, the pull-to-refresh layout and three stacked
 * adapters, then requests the first page. The presenter answers through bannerSuccess or
 * bannerError. Both callbacks end the refresh and load-more spinners. The page field is shared by
 * all of these steps: a refresh sets it to 1, getDetails sends it, and each successful response
 * advances it by one, so the next load-more asks for the following page.
 */
package com.obnorel.client_android.restaurant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.SmallBannerBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.BannerInter;
import com.obnorel.client_android.mvp.presenter.BannerPresenter;
import com.obnorel.client_android.restaurant.adapter.SmallBannerImageAdapter;
import com.obnorel.client_android.restaurant.adapter.SmallBannerProductAdapter;
import com.obnorel.client_android.restaurant.adapter.SmallBannerShopAdapter;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Urls;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class BannerActivity extends MVPBaseActivity<BannerInter, BannerPresenter> implements BannerInter{

    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.align_right_layout)
    FrameLayout align_right_layout;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    /**
     * Sent as smb_id in every request and appended to the share link, so both name the same
     * banner.
     */
    private String bannerType;
    boolean needshare;
    boolean fromJingQ;
    /**
     * Both ctitle and cdiscribe are filled only by bannerSuccess, so they stay null until the
     * first page arrives.
     */
    String cdiscribe;
    String ctitle;

    public int addtype;


    DelegateAdapter delegateAdapter;
    private List<SmallBannerBean.DetailBean> shopList = new ArrayList<>();
    private List<SmallBannerBean.ProductsBean> productList=new ArrayList<>();

    private int page = 1;
    SmallBannerShopAdapter shopAdapter;
    SmallBannerImageAdapter imageAdapter;
    SmallBannerProductAdapter productAdapter;


    @Override
    protected BannerPresenter createPresenter() {
        return new BannerPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initData() {
        getIntent();

        // Defaults to -1 when the extra is absent; the value is handed on to the product and shop
        // adapters in initView.
        addtype = getIntent().getIntExtra("add_type", -1);
        bannerType = getIntent().getStringExtra("bannerType");
        needshare = getIntent().getBooleanExtra("needshare", false);
        fromJingQ = getIntent().getBooleanExtra("fromJingQ", false);


    }

    /**
     * Sends the current location, the banner id and the current page to the presenter. fromJingQ
     * picks the V3 endpoint, and the result comes back through bannerSuccess or bannerError.
     */
    private void getDetails() {

        Map<String, Object> params = new HashMap<>();
        params.put("longitude", SharePreferenceUtil.getNowLong());
        params.put("latitude", SharePreferenceUtil.getNowLat());
        params.put("smb_id", bannerType);
        params.put("page", page);

        if (fromJingQ) {
            mPresenter.getBannersDetailV3(params);
        } else {
            mPresenter.getBannersDetail(params);
        }

    }

    @Override
    public void initView() {
        mImmersionBar.titleBar(view);
        top_menu_left.setImageResource(R.drawable.icon_back);

        // The share icon and its click handler exist only when the caller asked for them;
        // otherwise the right-hand slot keeps its layout default.
        if (needshare) {
            align_right_img.setImageResource(R.drawable.share_black);
            align_right_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap before the first successful load finds no title and shows a toast
                    // instead of an empty share sheet.
                    if (TextUtils.isEmpty(ctitle)) {
                        ToastUtils.showShort("没有分享的内容");
                        return;
                    }
                    showShare(Urls.H5_BASE + "banner-share-list/?channel_type=small", ctitle, cdiscribe);
                }
            });
        }



        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, refresh);
        refresh.setEnableLoadmore(true);
        refresh.setEnableOverScroll(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the next bannerSuccess clear both lists before appending,
                // so a refresh replaces the data instead of adding duplicates.
                page = 1;
                getDetails();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is not changed here, because bannerSuccess already advanced it after
                // the previous response.
                getDetails();
            }
        });

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        //吃喝玩乐竖排
        productAdapter = new SmallBannerProductAdapter(this);
        productAdapter.setAddtype(addtype);
        //商家列表
        shopAdapter = new SmallBannerShopAdapter(this);
        shopAdapter.setAddtype(addtype);

        //头部banner广告
        imageAdapter = new SmallBannerImageAdapter(this);

        // Adapters stack in the order they are added: the header banner image first, then the
        // product list, then the shop list.
        delegateAdapter.addAdapter(imageAdapter);
        delegateAdapter.addAdapter(productAdapter);
        delegateAdapter.addAdapter(shopAdapter);
        recycler.setAdapter(delegateAdapter);

        // Loads page 1 as soon as the views and adapters exist.
        getDetails();

    }


    @OnClick({R.id.top_menu_left})
    void onClick(View view) {

        finish();
    }

    @Override
    public void bannerSuccess(SmallBannerBean bean) {

        // Kept for the share button; each response overwrites them with the banner's current title
        // and description.
        ctitle = bean.getBanner().getCtitle();
        cdiscribe = bean.getBanner().getDesc();

        if (page == 1) {
            productList.clear();
            shopList.clear();
        }

        // Example: the first call arrives with page 1, clears the lists, appends the items and
        // sets page to 2, so the next load-more requests page 2.
        page = page + 1;
        shopList.addAll(bean.getDetail());
        productList.addAll(bean.getProducts());
        left_menu_tv.setText(bean.getBanner().getCtitle());
        imageAdapter.updateData(bean.getBanner());

        // The product adapter is refreshed when this response carries products or the product list
        // is empty; the shop adapter is refreshed every time.
        if(!ListUtils.isEmpty(bean.getProducts()) || productList.isEmpty()){
            productAdapter.updateData(productList);
        }

        shopAdapter.updateData(shopList);

        // Both are finished because the response may answer either a pull-to-refresh or a
        // load-more.
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    /**
     * The page is left unchanged on error, so the next load-more asks again for the same page.
     */
    @Override
    public void bannerError(String msg) {
        ToastUtils.showShort(msg);
        refresh.finishRefreshing();
        refresh.finishLoadmore();

    }

    /**
     * Builds the share link from the base URL plus the location, city, banner id, platform and
     * language, then opens the share sheet. The same link serves as the title link and the page
     * link, and the app icon is the preview image.
     */
    private void showShare(String url, String title, String desc) {
        String shareUrl = Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("lat", SharePreferenceUtil.getNowLat())
                .appendQueryParameter("lng", SharePreferenceUtil.getNowLong())
                .appendQueryParameter("city", MyApplication.city)
                .appendQueryParameter("smb_id", bannerType)
                .appendQueryParameter("channel", "Android")
                .appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()))
                .toString();

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(shareUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(shareUrl);

        oks.setTitle(title);
        oks.setText(desc);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d);

        oks.setImageData(bmp);

        // 设置一个回调监听
        oks.setCallback(new PlatformActionListener() {

            /**
             * 分享完成的回调
             */
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            /**
             * 分享失败
             */
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            /**
             * 点击取消分享
             */
            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        // QQ and Facebook are hidden from the platform list, so only the remaining platforms are
        // offered.
        oks.addHiddenPlatform(QQ.NAME); // qq
        oks.addHiddenPlatform(Facebook.NAME);

        oks.show(MobSDK.getContext());
    }
}
