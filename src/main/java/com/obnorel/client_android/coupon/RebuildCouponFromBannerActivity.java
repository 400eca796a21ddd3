/*
 * Shows a coupon center: a row of time-slot tabs, each with a state, above a list of coupons for
 * the chosen slot, all filled through presenter callbacks. getTimeListSuccess builds the tabs from
 * the time list, selects the in-progress slot, and asks for that slot's coupons using the tab's
 * displayed time text; getCouponSuccess then fills the adapter. A button on a list item either
 * opens a share dialog, claims the coupon directly, jumps to where the coupon can be used, or
 * shows a message. After a claim succeeds, a success dialog shows the coupon held in couponitem.
 * Its button calls back into clickbt, which jumps to that coupon's use location.
 */
package com.obnorel.client_android.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.obnorel.client_android.coupon.adapter.TotalRebuildFormBannerAdapter;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.RebuildCouponFromBannerInter;
import com.obnorel.client_android.mvp.presenter.RebuildCouponFromBannerPresenter;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * 优惠券中心
 */
public class RebuildCouponFromBannerActivity extends MVPBaseActivity<RebuildCouponFromBannerInter, RebuildCouponFromBannerPresenter> implements RebuildCouponFromBannerInter, TotalRebuildFormBannerAdapter.OnClickItemSureBt, RebuildCouponShareDialog.OnShareResult, RebuildCouponGetSuccDialog.OnUserBtClick {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.bg_imgv)
    ImageView bg_imgv;

    @BindView(R.id.goback_imgv)
    ImageView goback_imgv;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_rebuild_coupon_from_banner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor needs API 21, so older devices skip this whole block and keep the
        // default status bar. On newer ones the two flags let content draw under the status bar,
        // which is then made transparent.
        if(Build.VERSION.SDK_INT >= 21) {
            View decorView =  this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Passed unchanged as add_type to every screen that gotoNextActivityByType opens; it is -1
     * when the launching intent has no add_type extra.
     */
    private int addtype;

    @Override
    public void initData() {
        // Language type 0 gets the rebuild_couponcenter_bg image; any other value gets the _en
        // background.
        if (LanguageUtil.languageType() == 0) {
            bg_imgv.setImageResource(R.drawable.rebuild_couponcenter_bg);
        } else {
            bg_imgv.setImageResource(R.drawable.rebuildcoupon_bg_en);
        }
        addtype = getIntent().getIntExtra("add_type", -1);
        // cityid stays null when the extra is missing; it is sent with every list, coupon and
        // claim request on this screen.
        cityid = getIntent().getStringExtra("cityid");

        //去掉底部黄色下划线
        tab_layout.setSelectedTabIndicatorHeight(0);

        rv_all.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, and getCouponSuccess fills it later. Registering this
        // activity as its listener sends item button taps to onClick.
        totalRebuildFormBannerAdapter = new TotalRebuildFormBannerAdapter(R.layout.item_rebuild_allrv, null);
        totalRebuildFormBannerAdapter.setOnClickItemSureBt(this);
        rv_all.setAdapter(totalRebuildFormBannerAdapter);

    }

    /**
     * The binding sends taps on both the rule text and the back image here. The rule text opens
     * the bottom rules dialog, and the back image closes the screen.
     */
    @OnClick({R.id.tv_rule, R.id.goback_imgv})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);//使用条件
                // 弹出底部弹窗
                RebuildCouponDialog dialog = new RebuildCouponDialog();
                // The tag lookup keeps a second rules dialog from opening while one is already
                // attached.
                if (getSupportFragmentManager().findFragmentByTag("coupondialog") == null) {
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "coupondialog");
                }

            break;
            case R.id.goback_imgv:
                finish();
                break;
        }
    }

    @Override
    public void initView() {

        // Starts loading with the cityid that initData read from the intent; the results arrive
        // later through the view callbacks below.
        mPresenter.getCouponList(cityid);

    }

    /**
     * Created in initData, so the coupon callbacks that use it must not run before initData.
     */
    TotalRebuildFormBannerAdapter totalRebuildFormBannerAdapter;



    @Override
    protected RebuildCouponFromBannerPresenter createPresenter() {
        return new RebuildCouponFromBannerPresenter();
    }

    @Override
    public void getCouponSuccess(List<CouponBeanV2> list) {
        // Replaces the adapter's data instead of appending to it, then closes the loading dialog
        // opened by getCoupons.
        totalRebuildFormBannerAdapter.setNewData(list);
        LoadingDialog.stopLoading();
    }

    @Override
    public void getCouponFailed(String msg) {
        // A failure only closes the loading dialog; msg is not shown, and the current list stays.
        LoadingDialog.stopLoading();
    }

    @Override
    public void getTimeListFailed(String msg) {
        // On failure no tabs are rebuilt, so the tabs from any earlier successful load remain.
        LoadingDialog.stopLoading();
    }

    /**
     * Rebuilds all tabs from the time list. If no tab is built, getTabAt returns null, the
     * loading dialog is closed, and no coupon request is made.
     */
    @Override
    public void getTimeListSuccess(List<CouponTimeBean.CouponsDTO> list) {
        // The catch swallows any exception, so a failure partway through keeps the tabs already
        // added.
        try {
            tab_layout.removeAllTabs();
            // temp is the index of the tab to select; it stays 0, the first tab, when no entry has
            // state 2.
            int temp = 0;//默认选择进行中的
            for (int i = 0; i < list.size(); i++) {
                CouponTimeBean.CouponsDTO couponsDTO = list.get(i);
                // Null entries get no tab, so tab indexes count only the entries that were
                // actually added.
                if (couponsDTO == null) {
                    continue;
                }
                View tabHeadView = LayoutInflater.from(this).inflate(R.layout.item_rebulidcouponcenter_tab, null);
                TextView coupon_time_tv = tabHeadView.findViewById(R.id.coupon_time_tv);
                coupon_time_tv.setText(couponsDTO.getStart_one());
                TabLayout.Tab t = tab_layout.newTab().setCustomView(tabHeadView);

                if (couponsDTO.getState() == 2) {
                    // getTabCount before addTab gives the index this tab is about to get. For
                    // example, entries [state 1, null, state 2] give tabs 0 and 1, and the state-2
                    // entry sets temp to 1. If several entries have state 2, the last one wins.
                    temp = tab_layout.getTabCount();
                }
                // The DTO is kept as the tag so that onTabUnselected can read its state later.
                t.setTag(couponsDTO);
                // With isSetName true the state label is written as well as the colors; every
                // later call passes false and only recolors.
                setTabColor(t, couponsDTO.getState(), true);

                tab_layout.addTab(t);
            }
            TabLayout.Tab tab = tab_layout.getTabAt(temp);
            if (tab != null) {
                tab_layout.selectTab(tab);
                getCoupons(tab);
            } else {
                LoadingDialog.stopLoading();
            }
            // The listener is attached only after the first selectTab, so that selection never
            // reaches onTabSelected; the explicit getCoupons call above loads that first tab
            // instead.
            tabListener();
        } catch (Exception e) {
        }
    }

    //状态 1:已结束 2:进行中 3:未开始
    private void setTabColor(TabLayout.Tab tab, int state, boolean isSetName) {
        // Expects a custom view that holds both coupon_time_tv and coupon_states_tv. A state other
        // than 1, 2 or 3 changes nothing. The state-2 colors (F4CF02 on both texts) are also what
        // getCoupons applies to mark the selected tab.
        View customView = tab.getCustomView();
        TextView coupon_time_tv = customView.findViewById(R.id.coupon_time_tv);
        TextView coupon_states_tv = customView.findViewById(R.id.coupon_states_tv);
        switch (state) {
            case 1:
                if (isSetName) {
                    coupon_states_tv.setText(R.string.end);
                }
                coupon_time_tv.setTextColor(getResources().getColor(R.color.C666666));
                coupon_states_tv.setTextColor(getResources().getColor(R.color.C666666));
                break;
            case 2:
                if (isSetName) {
                    coupon_states_tv.setText(R.string.start);
                }
                coupon_time_tv.setTextColor(getResources().getColor(R.color.F4CF02));
                coupon_states_tv.setTextColor(getResources().getColor(R.color.F4CF02));
                break;
            case 3:
                if (isSetName) {
                    coupon_states_tv.setText(R.string.notstart);
                }
                coupon_time_tv.setTextColor(getResources().getColor(R.color.C333333));
                coupon_states_tv.setTextColor(getResources().getColor(R.color.C666666));
                break;
        }
    }


    private void tabListener() {
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { //标签被选
                // Any newly selected tab, whatever its state, reloads the coupons for its time
                // slot.
                getCoupons(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { //标签不再被选
                try {
                    // A tab without a DTO tag makes getState throw, and the catch then leaves that
                    // tab's colors as they are.
                    CouponTimeBean.CouponsDTO couponsDTO = (CouponTimeBean.CouponsDTO) tab.getTag();
                    int state = couponsDTO.getState();
                    // An in-progress slot that loses selection takes the state-3 colors (C333333
                    // time, C666666 label), so only the selected tab keeps the F4CF02 highlight.
                    // Its label text does not change, because isSetName is false.
                    if (state == 2) {
                        state = 3;
                    }
                    setTabColor(tab, state, false);
                } catch (Exception e) {

                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {//标签被再次选定
            }
        });
    }

    @Override
    public void doGetCouponSuccess(String cityId, String msg) {
        //弹出领取成功弹窗

        if (getSupportFragmentManager().findFragmentByTag("getsucc") == null) {
            // couponitem is the coupon just claimed; onClick or onShareResultSucc sets it before
            // sending the claim request.
            RebuildCouponGetSuccDialog rebuildCouponGetSuccDialog = new RebuildCouponGetSuccDialog();
            rebuildCouponGetSuccDialog.setCouponItem(couponitem);
            rebuildCouponGetSuccDialog.setOnUserBtClick(this);
            rebuildCouponGetSuccDialog.show(getSupportFragmentManager(), "getsucc");
        }

        // Reloads the list with the cityId the presenter passes back, not with the cityid field.
        mPresenter.getCouponList(cityId);
    }

    /**
     * Claim failures and errors are ignored here: no dialog opens and the list is not reloaded.
     */
    @Override
    public void doGetCouponFailed(String msg) {
    }

    @Override
    public void doGetCouponError(String msg) {

    }

    /**
     * Shows the loading dialog, which a later success or failure callback closes. Requests coupons
     * keyed by the tab's displayed time text, which getTimeListSuccess set from getStart_one. The
     * tab gets the state-2 colors whatever its real state, which marks it as selected.
     */
    private void getCoupons(TabLayout.Tab tab) {
        LoadingDialog.showLoading(this);
        View tabView = tab.getCustomView();
        String s1 = ((TextView) tabView.findViewById(R.id.coupon_time_tv)).getText().toString();
        //刷新标题变成选中颜色

        setTabColor(tab, 2, false);
        mPresenter.getCouponV2(cityid, s1);
    }

    /**
     * The adapter calls this for an item's button. position picks the action, not the list row. An
     * item without coupondata is ignored.
     */
    @Override
    public void onClick(CouponBeanV2.DataDTO item, int position, String msg) {

        CouponBeanV2.DataDTO.CoupondataDTO coupondata = item.getCoupondata();
        if (coupondata == null) {
            return;
        }
        switch (position) {
            case 0://分享
                // When sharing is required, the claim waits until onShareResultSucc; otherwise the
                // coupon is claimed at once.
                if (checkNeedShare(coupondata)) {
                    // The share1 tag keeps a second share dialog from opening while one is
                    // attached.
                    if (getSupportFragmentManager().findFragmentByTag("share1") == null) {
                        rebuildCouponShareDialog = new RebuildCouponShareDialog();
                        rebuildCouponShareDialog.setOnShareResult(this);
                        rebuildCouponShareDialog.setCouponBean(item);
                        rebuildCouponShareDialog.setViewVisible(goback_imgv, tv_rule);
                        Bundle bundle = new Bundle();
                        //分享标题和分享控制
                        bundle.putString("sharetitle1", LanguageUtil.getZhEn(item.getDesc_zh1(), item.getDesc_en1()));
                        bundle.putString("sharetitle2", LanguageUtil.getZhEn(item.getDesc_zh2(), item.getDesc_en2()));
                        bundle.putString("qrcode", item.getQrcode());
                        bundle.putString("sharetype", coupondata.getShare_type());
                        bundle.putStringArrayList("urls", coupondata.getImageass());
                        bundle.putString("couponid", coupondata.getCoupon_id());
                        rebuildCouponShareDialog.setArguments(bundle);
                        rebuildCouponShareDialog.show(getSupportFragmentManager(), "share1");

                        //弹出选择分享和领取的窗口
                    }
                } else {
                    //直接领取
                    couponitem = item;
                    // couponitem is stored before the request so that doGetCouponSuccess can show
                    // this coupon in the success dialog.
                    mPresenter.doGetCoupons(cityid, item.getCoupondata().getCoupon_id());
                }
                break;
            case 1://马上使用
                //跳转到优惠券指定的使用地点
                gotoNextActivityByType(coupondata.getCoupon_type(), coupondata.getCoupon_id()
                        , item.getRestaurant()
                        , coupondata.getRestaurant_ids()
                        , item.getRestaurant_arr()
                        , item.getCategorie_arr()
                        , item.getProduct_arr());
                break;
            case 2://弹框提示msg
                ToastUtils.showShort(msg);
                break;
        }
    }

    RebuildCouponShareDialog rebuildCouponShareDialog;

    /**
     * Sharing is required only when is_share is "1" and either share_all is "1", or share_all is
     * "2" and this coupon's id is in the comma-separated coupon_ids. Example: coupon_ids "12,15"
     * with coupon_id "15" gives true; "12, 15" would not match, because the parts are compared
     * exactly without trimming. Any other combination, including null values, gives false.
     */
    public boolean checkNeedShare(CouponBeanV2.DataDTO.CoupondataDTO coupondata) {
        String is_share = coupondata.getIs_share();//1.是 2.否
        String share_all = coupondata.getShare_all();//1.是 2.否
        String coupon_ids = coupondata.getCoupon_ids();//自动分享的券id


        //开启分享并自动分享所有优惠券
        if ("1".equals(is_share) && "1".equals(share_all)) {
            return true;
        }
        //开启分享但不是所有优惠券都分享
        if ("1".equals(is_share) && "2".equals(share_all)) {
            // A null or empty id list means this coupon is not shared.
            if (TextUtils.isEmpty(coupon_ids)) {
                return false;
            }
            String[] ss = coupon_ids.split(",");
            for (String s : ss) {
                if (coupondata.getCoupon_id().equals(s)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }


    /**
     * City id from the launching intent, sent with every presenter request this screen makes.
     */
    private String cityid;

    @Override
    public void onShareResultSucc(CouponBeanV2.DataDTO couponBean) {
        //分享成功回来，调用领取
        couponitem = couponBean;
        if (rebuildCouponShareDialog != null) {
            rebuildCouponShareDialog.dismiss();
        }
        CouponBeanV2.DataDTO.CoupondataDTO coupondata = couponBean.getCoupondata();
        if (coupondata != null) {
            // Claims only when coupondata exists; couponitem already points to couponBean, so the
            // success dialog shows it.
            mPresenter.doGetCoupons(cityid, coupondata.getCoupon_id());
        }
    }

    /**
     * The coupon most recently sent for claiming, read by doGetCouponSuccess and clickbt; it is
     * null until the first claim.
     */
    CouponBeanV2.DataDTO couponitem;

    @Override
    public void clickbt() {

        // Called from the success dialog's button. Jumps to the use location of the last claimed
        // coupon, taking the coupon type from the item itself rather than from its coupondata.
        if (couponitem == null || couponitem.getCoupondata() == null) {
            return;
        }

        gotoNextActivityByType(couponitem.getCoupon_type()
                , couponitem.getCoupondata().getCoupon_id()
                , couponitem.getRestaurant()
                , couponitem.getCoupondata().getRestaurant_ids()
                , couponitem.getRestaurant_arr()
                , couponitem.getCategorie_arr()
                , couponitem.getProduct_arr());

    }

    /**
     * Starts one activity, chosen by coupon_type and by which related lists are non-empty; an
     * unknown type starts nothing. Every target gets addtype as add_type. Ids taken from the lists
     * go through StringUtils.convertToInt with 0 as the fallback, and only the first list entry is
     * used.
     */
    private void gotoNextActivityByType(String coupon_type, String couponid, String restaurant_pss, String couponrestaurantids, List<CouponBeanV2.DataDTO.RestaurantArrDTO> list, List<CouponBeanV2.DataDTO.CategorieArrBean> listfenlei, List<CouponBeanV2.DataDTO.ProductArrBean> listspu) {
        //优惠券类型：1平台外卖券2品类券:3菜品券:4店铺券
        //关联店铺（restaurant_arr），分类（categorie_arr），菜品（product_arr) ,按顺序判断，如果存在就跳对应的进行判断



        Intent in = null;
        switch (coupon_type) {
            // Type "1" always opens CouponRestaurantActivity. The branch only chooses
            // restaurant_ids: the item's restaurant string when list is non-empty, otherwise the
            // coupon's restaurant_ids.
            case "1":
                //列表点击直接进入列表
                if (list != null && list.size() > 0) {
                    in = new Intent(this, CouponRestaurantActivity.class);
                    in.putExtra("coupon_id", couponid);
                    in.putExtra("type", coupon_type);
                    in.putExtra("add_type", addtype);
                    in.putExtra("restaurant_ids", restaurant_pss);
                    startActivity(in);
                } else {
                    in = new Intent(this, CouponRestaurantActivity.class);
                    in.putExtra("coupon_id", couponid);
                    in.putExtra("add_type", addtype);
                    in.putExtra("type", coupon_type);
                    in.putExtra("restaurant_ids", couponrestaurantids);
                    startActivity(in);
                }
                break;
            case "2":
                //如果该优惠券范围内只有一个店铺，直接进入店铺。店铺列表有多个，从列表进入对应店铺
                if (list != null && list.size() > 1) {
                    in = new Intent(this, CouponRestaurantActivity.class);
                    in.putExtra("coupon_id", couponid);
                    in.putExtra("type", coupon_type);
                    in.putExtra("add_type", addtype);
                    in.putExtra("restaurant_ids", restaurant_pss);
                    startActivity(in);
                } else {
                    if (list != null && list.size() == 1) {
                        in = new Intent(this, RestaurantNewDetailActivity.class);
                        in.putExtra("add_type", addtype);
                        in.putExtra("restaurant_id", StringUtils.convertToInt(list.get(0).getId(), 0));
                        startActivity(in);
                    } else {
                        in = new Intent(this, CouponRestaurantActivity.class);
                        in.putExtra("coupon_id", couponid);
                        in.putExtra("type", coupon_type);
                        in.putExtra("add_type", addtype);
                        in.putExtra("restaurant_ids", couponrestaurantids);
                        startActivity(in);
                    }

                }


                break;
            // Type "3" uses the first product_arr entry to open its restaurant's detail at that
            // category and product; with no products it falls back to the coupon's restaurant
            // list.
            case "3":
                //有关联菜品时直接进入该菜品所在店铺
                if (listspu != null && listspu.size() > 0) {
                    in = new Intent(this, RestaurantNewDetailActivity.class);
                    in.putExtra("restaurant_id", StringUtils.convertToInt(listspu.get(0).getRestaurant_id(), 0));
                    in.putExtra("category_id", StringUtils.convertToInt(listspu.get(0).getCategory_id(), 0));
                    in.putExtra("product_id", listspu.get(0).getProduct_id());
                    in.putExtra("add_type", addtype);
                    startActivity(in);
                } else {
                    in = new Intent(this, CouponRestaurantActivity.class);
                    in.putExtra("coupon_id", couponid);
                    in.putExtra("type", coupon_type);
                    in.putExtra("add_type", addtype);
                    in.putExtra("restaurant_ids", couponrestaurantids);
                    startActivity(in);
                }

                break;
            // Type "4" uses the first categorie_arr entry to open its restaurant's detail at that
            // category; with no categories it falls back to the coupon's restaurant list.
            case "4":
                //有关联分类时直接进入该分类所在店铺
                if (listfenlei != null && listfenlei.size() > 0) {
                    in = new Intent(this, RestaurantNewDetailActivity.class);
                    in.putExtra("add_type", addtype);
                    in.putExtra("restaurant_id", StringUtils.convertToInt(listfenlei.get(0).getRestaurant_id(), 0));
                    in.putExtra("category_id", StringUtils.convertToInt(listfenlei.get(0).getCategorie_id(), 0));
                    startActivity(in);
                } else {
                    in = new Intent(this, CouponRestaurantActivity.class);
                    in.putExtra("coupon_id", couponid);
                    in.putExtra("type", coupon_type);
                    in.putExtra("add_type", addtype);
                    in.putExtra("restaurant_ids", couponrestaurantids);
                    startActivity(in);
                }

                break;


        }


    }
}
