/*
 * Shows the detail of one banner as a single scrolling list with three sections: a banner image,
 * its products and its shops. Each section has its own adapter inside a vlayout DelegateAdapter.
 * initData reads the banner id, type, share flag and add type from the intent, and initView reads
 * the share flag and add type, so those two take effect only when initData has run first.
 * getDetails sends the current location, banner id, type and page to the presenter, which answers
 * through bannerSuccess or bannerError. The page counter ties paging together: a pull refresh
 * resets it to 1, each success advances it, and load-more requests its current value. When sharing
 * is enabled, the share button builds a link under Urls.H5_BASE from the same banner id and type,
 * plus location, city and language.
 */
package com.obnorel.client_android.restaurant;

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
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.LargeBannerBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.LargeBannerInter;
import com.obnorel.client_android.mvp.presenter.LargeBannerPresenter;
import com.obnorel.client_android.restaurant.adapter.LargeBannerImageAdapter;
import com.obnorel.client_android.restaurant.adapter.LargeBannerProductAdapter;
import com.obnorel.client_android.restaurant.adapter.LargeBannerShopAdapter;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.ToastUtils;
import com.obnorel.client_android.utils.Urls;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import studio.sytator.obnorel.R;

public class LargeBannerActivity extends MVPBaseActivity<LargeBannerInter, LargeBannerPresenter> implements LargeBannerInter {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.align_right_img)
    ImageView align_right_img;
    @BindView(R.id.align_right_layout)
    FrameLayout align_right_layout;
    DelegateAdapter delegateAdapter;
    LargeBannerImageAdapter imageAdapter;
    LargeBannerProductAdapter productAdapter;
    LargeBannerShopAdapter shopAdapter;

    /**
     * Both lists accumulate across pages and are emptied when page 1 arrives.
     */
    private List<LargeBannerBean.DetailBean> shopList = new ArrayList<>();
    private List<LargeBannerBean.ProductsBean> productList = new ArrayList<>();

    private String bannerType;
    /**
     * The number of the next page to request; bannerSuccess advances it after each response.
     */
    private int page = 1;
    private int type = 1;
    /**
     * The banner's title and description from the latest response; the share button refuses to
     * share until ctitle is non-empty.
     */
    String ctitle, cdiscribe;

    /**
     * Stays -1 when the intent has no add_type extra, and is handed unchanged to the product and
     * shop adapters.
     */
    int addtype = -1;

    @Override
    protected LargeBannerPresenter createPresenter() {
        return new LargeBannerPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_banner;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            bannerType = getIntent().getStringExtra("bannerType");
        }
        type = getIntent().getIntExtra("type", 1);
        needshare = getIntent().getBooleanExtra("needshare", false);
        addtype = getIntent().getIntExtra("add_type", -1);
    }

    private void getDetails() {
        Map<String, Object> params = new HashMap<>();
        // Example: right after a successful first page, page is 2, so a load-more sends page=2
        // with the same smb_id and type.
        params.put("longitude", SharePreferenceUtil.getNowLong());
        params.put("latitude", SharePreferenceUtil.getNowLat());
        params.put("smb_id", bannerType);
        params.put("type", type);
        params.put("page", page);
        mPresenter.getBannersDetail(params);
    }

    boolean needshare;

    @Override
    public void initView() {
        // Without the needshare extra, the right-hand button gets neither an icon nor a listener
        // here.
        if (needshare) {
            align_right_img.setImageResource(R.drawable.share_black);
            align_right_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(ctitle)) {
                        ToastUtils.showShort("没有分享的内容");
                    } else {
                        showShare(Urls.H5_BASE + "banner-share-list/?channel_type=big", ctitle, cdiscribe);
                    }
                }
            });
        }
        mImmersionBar.titleBar(view);
        top_menu_left.setImageResource(R.drawable.icon_back);
        RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this, refresh);
        refresh.setEnableLoadmore(true);
        refresh.setEnableOverScroll(false);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting the page before the request makes bannerSuccess clear both lists when
                // the answer comes.
                page = 1;
                getDetails();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is not changed here, because the previous success already moved it to the
                // next page.
                getDetails();
            }
        });
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(LargeBannerActivity.this);
        recycler.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        productAdapter = new LargeBannerProductAdapter(LargeBannerActivity.this, addtype);
        shopAdapter = new LargeBannerShopAdapter(LargeBannerActivity.this, addtype);
        imageAdapter = new LargeBannerImageAdapter(LargeBannerActivity.this);
        // The order of these calls fixes the section order on screen: image, then products, then
        // shops.
        delegateAdapter.addAdapter(imageAdapter);
        delegateAdapter.addAdapter(productAdapter);
        delegateAdapter.addAdapter(shopAdapter);

        recycler.setAdapter(delegateAdapter);
        getDetails();
    }

    @OnClick({R.id.top_menu_left,})
    void onClick(View v) {
        finish();
    }

    @Override
    public void bannerSuccess(LargeBannerBean bean) {
        ctitle = bean.getBanner().getCtitle();
        cdiscribe = bean.getBanner().getDesc();
        // Clearing the lists and pushing the empty product list at once removes old products even
        // when the new first page brings none.
        if (page == 1) {
            productList.clear();
            shopList.clear();
            productAdapter.updateData(productList);
        }
        // Incremented before the new items are appended, so after the first page it becomes 2.
        page++;
        shopList.addAll(bean.getDetail());
        productList.addAll(bean.getProducts());
        left_menu_tv.setText(ctitle);
        imageAdapter.updateData(bean.getBanner());
        // After the first page, the product adapter is updated only when this response has
        // products. A later page without products leaves the accumulated list as it is. Shops are
        // always pushed, even when empty.
        if (!ListUtils.isEmpty(bean.getProducts())) {
            productAdapter.updateData(productList);
        }
        shopAdapter.updateData(shopList);
        // Both are finished whether a refresh or a load-more triggered the request.
        refresh.finishRefreshing();
        refresh.finishLoadmore();


    }

    @Override
    public void bannerError(String error) {
        // page is left unchanged, so the next refresh or load-more asks for the same page again.
        ToastUtils.showShort(error);
        refresh.finishRefreshing();
        refresh.finishLoadmore();
    }

    private void showShare(String url, String title, String explain) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Uri.Builder encodes each value. The type and language numbers are turned into text
        // first, so type 1 gives "type=1", and channel is always "Android".
        builder.appendQueryParameter("lat", SharePreferenceUtil.getNowLat()).appendQueryParameter("lng", SharePreferenceUtil.getNowLong())
                .appendQueryParameter("city", MyApplication.city).appendQueryParameter("smb_id", bannerType)
                .appendQueryParameter("type", String.valueOf(type)).appendQueryParameter("channel", "Android")
                .appendQueryParameter("language", String.valueOf(LanguageUtil.languageType()));
        String apiUrl = builder.toString();
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setUrl(apiUrl);
        oks.setTitleUrl(apiUrl);
        oks.setTitle(title);
        oks.setText(explain);
        // The share image is decoded from a bundled resource on every share.
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d));
        // Two platforms are hidden from the share panel.
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(Facebook.NAME);
        oks.show(this);
    }
}
