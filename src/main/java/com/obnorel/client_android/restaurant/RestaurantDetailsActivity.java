/*
 * Shows one restaurant's detail screen: a header with logo, background, rating and delivery
 * figures, a favourite toggle, and a two-page pager holding the menu fragment and the comment
 * fragment. Intent extras give the restaurant id, an optional time and order id, and an optional
 * preselected product, and getBrowseDetailsData then asks BrowseDetailsPresenter for the details.
 * When no time was passed, it also queries the shop's status. A status error opens a dialog that
 * either closes the screen or picks a time two hours ahead. When the details arrive,
 * initBrowseDetails fills the header and builds both fragments from one shared argument Bundle.
 * Later taps expand or collapse the info panel, open image lists, or toggle the favourite while
 * the icon stays disabled.
 */
package com.obnorel.client_android.restaurant;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.RestaurantBean;
import com.obnorel.client_android.event.bus.pojo.CollectionRestaurantEBData;
import com.obnorel.client_android.event.bus.pojo.UpdateFavorites;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.BrowseDetailsInter;
import com.obnorel.client_android.mvp.presenter.BrowseDetailsPresenter;
import com.obnorel.client_android.request.bean.BrowseDetailsRequestBean;
import com.obnorel.client_android.request.bean.CollectionRestaurantRequestBean;
import com.obnorel.client_android.request.bean.OrderDetailRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.InviteCodeBean;
import com.obnorel.client_android.response.bean.RestaurantDetailsInfoData;
import com.obnorel.client_android.response.bean.SaveCodeBean;
import com.obnorel.client_android.restaurant.dialog.CloseShopDialog;
import com.obnorel.client_android.restaurant.test.RestaurantProductFragment;
import com.obnorel.client_android.search.SearchDiningRoomContent;
import com.obnorel.client_android.search.bean.ProuctSelectListBean;
import com.obnorel.client_android.search.listener.OnCallBackListener;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class RestaurantDetailsActivity extends MVPBaseActivity<BrowseDetailsInter, BrowseDetailsPresenter> implements BrowseDetailsInter, View.OnClickListener {

    @BindView(R.id.iv_browse_details_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_browse_details_name)
    TextView mTvName;
    @BindView(R.id.tv_browse_details_type)
    TextView mTvType;
    @BindView(R.id.tv_browse_details_start)
    TextView mTvStart;
    @BindView(R.id.iv_browse_details_back)
    ImageView mIvBack;
    @BindView(R.id.view_pager_browse_details)
    ViewPager mViewPager;
    /**
     * Stays null until a details response with data arrives; the environment and qualification
     * click cases check it before use.
     */
    private RestaurantDetailsInfoData mBrowseDetailsData1;
    @BindView(R.id.tab_layout_browser_details)
    TabLayout mTabLayout;
    @BindView(R.id.iv_browse_details_content)
    ImageView mIvContent;
    @BindView(R.id.lin_browse_details_info)
    LinearLayout mLinBrowseDetailsInfo;
    @BindView(R.id.tv_browse_details_time)
    TextView mTvTime;
    @BindView(R.id.tv_browse_details_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.lin_browse_details_introduce)
    LinearLayout mLinBrowseDetailsIntroduce;
    @BindDimen(R.dimen.standard_ss_small_margin)
    int mElevation;
    @BindView(R.id.iv_browse_environment)
    ImageView mIvBrowseEnvironment;
    @BindView(R.id.ral_browse_details_environment)
    RelativeLayout mRalBrowseDetailsEnvironment;
    @BindView(R.id.ral_browse_details_aptitude)
    RelativeLayout mRelShopQualification;
    @BindView(R.id.tv_browse_environment_num)
    CTextView mTvBrowseEnvironmentNum;
    @BindView(R.id.tv_browse_aptitude_num)
    TextView mTvAptitudeNum;
    @BindView(R.id.ral_browse_details_time)
    RelativeLayout mRalBrowseDetailsTime;
    @BindView(R.id.iv_browse_details_collect)
    ImageView mIvCollect;
    @BindView(R.id.iv_browse_details_search)
    ImageView mIvSearch;
    private String mReviews_count;
    private String mRating;
    /**
     * Set from the "restaurant_id" intent extra, which yields -1 when the extra is absent.
     */
    public int mRestaurantId = 0;
    private String mOpening_hours_zh_cn1;
    private String mMin_price;
    private String mOpening_hours_zh_cn;
    private String mDelivery_time;
    private String mPrepare_meal_time;
    private String mDistance;
    private String mDescription_zh_cn;
    private String mEstimated_arrival_time;
    private int mAptitudes;
    private int mEnvironmentNum;
    private CloseShopDialog closeShopDialog;
    /**
     * initData overwrites this with getStringExtra, which can be null; every check on it uses
     * TextUtils.isEmpty, which treats null and "" alike.
     */
    public String mRestaurantAt = "";
    public boolean beverageShow = true;//是否显示饮品栏 true 为显示
    /**
     * True while the info panel is collapsed, so the next tap expands it.
     */
    private boolean isClickDetailsInfo = true;
    /**
     * Inverted flag: true means the restaurant is not a favourite, so the next success turns the
     * icon to collected.
     */
    private boolean hasCollectionRestaurant = true;
    public ProuctSelectListBean selectListBean;
    public String mRestaurantName;
    public String mRestaurantName_en;
    public String mOrderID;
    public String mRestaurantTime;
    /**
     * Made in getBrowseDetailsData so that initBrowseDetails and the closed-shop dialog's handler
     * work on the same instance.
     */
    private RestaurantProductFragment restaurantProductFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of the base activity's own setup.
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BrowseDetailsPresenter createPresenter() {
        return new BrowseDetailsPresenter();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_browse_details;
    }

    @Override
    public void initData() {
        mRestaurantId = getIntent().getIntExtra("restaurant_id", -1);
        mRestaurantAt = getIntent().getStringExtra("restaurant_at");
        mOrderID = getIntent().getStringExtra("order_id");
        // getExtras is null when the intent has no extras at all; in that case selectListBean
        // stays null and is later put into the fragments' arguments as null.
        if (getIntent().getExtras() != null) {
            ProuctSelectListBean prouctSelectListBean = (ProuctSelectListBean) getIntent().getExtras().getSerializable("product_select_bean");
            selectListBean = prouctSelectListBean;
        }
    }

    @Override
    public void initView() {
        getBrowseDetailsData();
    }

    private void getBrowseDetailsData() {
        BrowseDetailsRequestBean bean = new BrowseDetailsRequestBean();
        bean.restaurant_id = mRestaurantId;
        // The coordinates come from shared preferences and fall back to empty strings when they
        // were never stored.
        bean.latitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "latitude", "");
        bean.longitude = (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "longitude", "");
        mPresenter.getBrowseDetails(bean);
        // The status query only runs when no time was passed in; a screen opened with a time skips
        // it and never sees the closed-shop dialog.
        if (TextUtils.isEmpty(mRestaurantAt)) {//为空得时候走一次查询
            OrderDetailRequest orderDetailRequest = new OrderDetailRequest();
            // The request takes ids as a string, so a restaurant id of 42 is sent as "42".
            orderDetailRequest.restaurant_ids = String.valueOf(mRestaurantId);
            mPresenter.getRestStatusTime(orderDetailRequest);
        }
        restaurantProductFragment = new RestaurantProductFragment();
    }

    /**
     * A successful status check needs no action; only the error path changes the screen.
     */
    @Override
    public void onGetRestStatusTimeDateSuccess(CommonResponse body) {

    }

    /**
     * Treats a status error as a closed shop: the server message becomes the dialog's "content"
     * argument, and the dialog gets one callback that leaves the screen and one click handler that
     * sets a time.
     */
    @Override
    public void onRestStatusError(String errMsg) {

        closeShopDialog = new CloseShopDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", errMsg);
        closeShopDialog.setArguments(bundle);
        closeShopDialog.setListener(new OnCallBackListener() {
            @Override
            public void onCallBackListener() {
                // Dismissing before finish closes the dialog first and then ends the activity, so
                // the user returns to the previous screen.
                closeShopDialog.dismiss();
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A time is only chosen when none exists yet, so a time that was passed in or
                // already set is kept.
                if (TextUtils.isEmpty(mRestaurantAt)) {
                    // 60 * 120 * 1000 is 7,200,000 ms, two hours, so a tap at 12:00 sets the time
                    // to 14:00 in DateUtils' format.
                    mRestaurantAt = DateUtils.formatDatetime(new Date(System.currentTimeMillis()+ 60 * 120 * 1000));
                    //选择后 保存
                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE,"time", mRestaurantAt);
                    // The fragment receives the new time directly, because its argument Bundle may
                    // already have been built with the old empty value.
                    restaurantProductFragment.setRestaurantAt(mRestaurantAt);
                }
            }
        });
        // Skips showing the dialog when the activity is already finishing, since a fragment
        // transaction on a closing activity can fail.
        if (!this.isFinishing()) {
            closeShopDialog.show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onGetBrowseDetailsSuccess(CommonResponse<RestaurantDetailsInfoData> body) {
        RestaurantDetailsInfoData browseDetailsData = body.getData();
        // A response without data leaves the screen unfilled and mBrowseDetailsData1 null, so the
        // environment and qualification taps keep doing nothing.
        if (browseDetailsData != null) {
            mRestaurantName = browseDetailsData.getName_zh_cn();
            mRestaurantName_en = browseDetailsData.getName_en();
            mBrowseDetailsData1 = browseDetailsData;
            initBrowseDetails(browseDetailsData);
        }
    }

    @Override
    public void onGetBrowseDetailsError(String errMsg) {

    }

    //收藏餐厅成功
    @Override
    public void onCollectionRestaurantSuccess(String body) {
        Toast.makeText(this, body, Toast.LENGTH_SHORT).show();
        // Re-enables the icon that onClick disabled when the request started.
        mIvCollect.setEnabled(true);
        if (hasCollectionRestaurant) {
            mIvCollect.setImageResource(R.mipmap.icon_has_collect);
            hasCollectionRestaurant = false;
        } else {
            mIvCollect.setImageResource(R.mipmap.icon_no_collect);
            hasCollectionRestaurant = true;
        }
        // Both events let other screens that show favourites refresh after the change.
        EventBus.getDefault().post(new CollectionRestaurantEBData());
        EventBus.getDefault().post(new UpdateFavorites());
    }

    //收藏餐厅失败
    @Override
    public void onCollectionRestaurantError(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
        // On failure, the icon and flag stay as they were; only the button is enabled again.
        mIvCollect.setEnabled(true);
    }

    /**
     * Runs after onGetBrowseDetailsSuccess has stored the same object in mBrowseDetailsData1,
     * which is why both references are used here interchangeably.
     */
    private void initBrowseDetails(RestaurantDetailsInfoData browseDetailsData) {
        GlideImgManager.glideLoader(browseDetailsData.getImage_url(), mIvContent);//背景图
        GlideImgManager.glideLoader(browseDetailsData.getLogo_url(), mIvLogo);//logo
        if (ListUtils.isEmpty(mBrowseDetailsData1.getEnvironment())) {//是否有餐厅环境
            mRalBrowseDetailsEnvironment.setVisibility(View.GONE);
        }
        mTvName.setText(browseDetailsData.getName_zh_cn());//餐厅名称
        mTvType.setText(browseDetailsData.getCuisines_zh_cn());//餐厅菜系
        mRating = browseDetailsData.getRating();//评分
        mReviews_count = String.valueOf(browseDetailsData.getReviews_count());//评价数量
        mMin_price = browseDetailsData.getMin_price();//起送金额
        mOpening_hours_zh_cn = browseDetailsData.getOpening_hours_zh_cn();//营业时间
        mDescription_zh_cn = browseDetailsData.getDescription_zh_cn();//餐厅介绍
        mDistance = browseDetailsData.getDistance();//送达距离
        mPrepare_meal_time = browseDetailsData.getPrepare_meal_time();//备餐时间
        mDelivery_time = browseDetailsData.getDelivery_time();//配送时间
        mEstimated_arrival_time = mBrowseDetailsData1.getEstimated_arrival_time();//预计送达时间;
        // The beverage column is shown only when the field is exactly "0"; null or any other value
        // hides it.
        if ("0".equals(browseDetailsData.getJss_beverage_hidden())) {
            beverageShow = true;
        } else {
            beverageShow = false;
        }

        // A null list counts as zero, so the counters shown in the expanded panel never fail on
        // missing lists.
        mAptitudes = browseDetailsData.getAptitudes() == null ? 0 : browseDetailsData.getAptitudes().size();
        mEnvironmentNum = browseDetailsData.getEnvironment() == null ? 0 : browseDetailsData.getEnvironment().size();

        // Collapsed header text: the five values fill the browse_details_close pattern in the
        // order rating, review count, prepare time, delivery time, minimum price, and the same
        // call is repeated when the panel collapses.
        mTvStart.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_close),
                mRating, mReviews_count, mPrepare_meal_time, mDelivery_time, mMin_price)));
        //餐厅收藏状态
        if (browseDetailsData.isIs_collection()) {
            mIvCollect.setImageResource(R.mipmap.icon_has_collect);
            hasCollectionRestaurant = false;
        } else {
            mIvCollect.setImageResource(R.mipmap.icon_no_collect);
            hasCollectionRestaurant = true;
        }
        //两个列表
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The menu and comment fragments read their restaurant from these arguments; the name and
        // beverage flag are known only now.
        Bundle bundle = new Bundle();
        bundle.putInt("mRestaurantId", mRestaurantId);
        bundle.putString("mRestaurantName_en", mRestaurantName_en);
        bundle.putString("mRestaurantAt", mRestaurantAt);
        bundle.putString("mOrderID", mOrderID);
        bundle.putBoolean("beverageShow", beverageShow);
        bundle.putSerializable("selectListBean", selectListBean);
        // The menu and comment fragments receive the same Bundle instance, so both read identical
        // restaurant values.
        restaurantProductFragment.setArguments(bundle);
        fragments.add(restaurantProductFragment);
        RestaurantDetailsCommentFragment commentFragment = new RestaurantDetailsCommentFragment();
        commentFragment.setArguments(bundle);
        fragments.add(commentFragment);
        // 设置数据
        BrowseDetailsVPAdapter adapter = new BrowseDetailsVPAdapter(getSupportFragmentManager());
        // setData has to come before setAdapter, because getCount dereferences the fragment list
        // as soon as the pager asks for pages.
        adapter.setData(fragments);
        mViewPager.setAdapter(adapter);
        // 添加页卡标题
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        // 将 tablayout 和viewpager 关联在一起
        mTabLayout.setupWithViewPager(mViewPager);
        // 设置tab 的item
        mTabLayout.getTabAt(0).setText(R.string.shop_TABS_menu);
        mTabLayout.getTabAt(1).setText(R.string.shop_TABS_comments);
    }

    /**
     * Marked for API 21 because one branch ends in showBrowseDetailsOtherInfo, which calls
     * setElevation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    @OnClick({R.id.iv_browse_details_back, R.id.iv_browse_details_collect, R.id.iv_browse_details_search, R.id.lin_browse_details_info, R.id.ral_browse_details_environment, R.id.ral_browse_details_aptitude})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_browse_details_back://返回键
                onBackPressed();
                break;
            case R.id.iv_browse_details_collect://收藏
                collectRestaurant();
                // Disabled until the favourite request finishes.
                mIvCollect.setEnabled(false);
                break;
            case R.id.iv_browse_details_search://搜索
                SearchDiningRoomContent();
                break;
            case R.id.lin_browse_details_info://商家信息
                showBrowseDetailsOtherInfo();
                break;
            case R.id.ral_browse_details_environment://餐厅环境
                // Before the details load, a tap on the environment or qualification row does
                // nothing.
                if (mBrowseDetailsData1 == null) {
                    break;
                }
                ArrayList<String> environment = mBrowseDetailsData1.getEnvironment();
                Intent intent = new Intent(this, RestaurantShopQualificationActivity.class);
                Bundle bund = new Bundle();
                // The image list travels inside a nested Bundle: the "list" key holds the list,
                // and that Bundle is put under the "imglsit" extra, while "type" carries the page
                // title.
                bund.putStringArrayList("list", environment);
                intent.putExtra("imglsit", bund);
                intent.putExtra("type", StringUtils.getResString(this, R.string.shop_info_HEADER_environment));
                startActivity(intent);
                break;
            case R.id.ral_browse_details_aptitude://商家资质
                if (mBrowseDetailsData1 == null) {
                    break;
                }
                ArrayList<String> aptitudes = mBrowseDetailsData1.getAptitudes();
                Intent intent1 = new Intent(this, RestaurantShopQualificationActivity.class);
                Bundle bund1 = new Bundle();
                bund1.putStringArrayList("list", aptitudes);
                intent1.putExtra("imglsit", bund1);
                intent1.putExtra("type", StringUtils.getResString(this, R.string.shop_info_HEADER_qualification));
                startActivity(intent1);
                break;
        }
    }

    /**
     * Opens in-restaurant search and passes only the restaurant id, which is -1 if the screen was
     * opened without one.
     */
    private void SearchDiningRoomContent() {
        Intent intent= new Intent(this,SearchDiningRoomContent.class);
        intent.putExtra("restaurant_id", mRestaurantId);
        startActivity(intent);
    }

    /*收藏餐厅*/
    private void collectRestaurant() {
        CollectionRestaurantRequestBean bean = new CollectionRestaurantRequestBean();
        bean.restaurant_id = mRestaurantId;
        mPresenter.collectionRestaurant(bean);
    }

    /**
     * Toggles the info panel. Expanding shows the time and introduction rows, raises the panel and
     * allows five lines. Collapsing hides those rows again, drops the elevation, goes back to one
     * line, and restores the collapsed header text.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void showBrowseDetailsOtherInfo() {
        if (isClickDetailsInfo) {
            mRalBrowseDetailsTime.setVisibility(View.VISIBLE);
            mLinBrowseDetailsIntroduce.setVisibility(View.VISIBLE);
            mLinBrowseDetailsInfo.setElevation(mElevation);
            isClickDetailsInfo = false;
            mTvStart.setMaxLines(5);
            // The expanded header uses the browse_details_open pattern, which takes distance in
            // place of the prepare and delivery times: rating, review count, distance, minimum
            // price.
            mTvStart.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_open),
                    mRating, mReviews_count, mDistance, mMin_price)));
            mTvTime.setMaxLines(5);
            // The arrival time, in minutes, is joined to the format pattern before formatting. The
            // remaining placeholders then take opening hours, prepare time and delivery time.
            mTvTime.setText(StringUtils.format(getResources().getString(R.string.browse_details_time)
                    + StringUtils.format(getResources().getString(R.string.shop_time_min), mEstimated_arrival_time),
                    mOpening_hours_zh_cn, mPrepare_meal_time, mDelivery_time));
            mTvIntroduce.setText(mDescription_zh_cn);
            // Counts computed in initBrowseDetails; they are written only when expanding, so they
            // show 0 if the panel is opened before details load.
            mTvAptitudeNum.setText(String.valueOf(mAptitudes));
            mTvBrowseEnvironmentNum.setText(String.valueOf(mEnvironmentNum));
        } else {
            mTvTime.setMaxLines(1);
            mTvStart.setMaxLines(1);
            mRalBrowseDetailsTime.setVisibility(View.GONE);
            mLinBrowseDetailsIntroduce.setVisibility(View.GONE);
            mLinBrowseDetailsInfo.setElevation(0);
            isClickDetailsInfo = true;
            mTvStart.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.browse_details_close),
                    mRating, mReviews_count, mPrepare_meal_time, mDelivery_time, mMin_price)));
        }
    }


    /**
     * Serves a fixed list of fragments by position; the list must be supplied through setData
     * before the adapter is attached, or getItem and getCount throw.
     */
    private class BrowseDetailsVPAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;

        public BrowseDetailsVPAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragments.get(position);
            return fragment;
        }

        @Override
        public int getCount() {
            // Two fragments are added, so this gives the pager exactly two pages, matching tab
            // positions 0 and 1.
            return mFragments.size();
        }

        public void setData(ArrayList<Fragment> fragments) {
            mFragments = fragments;
        }
    }

    // Callbacks of requests this screen does not make.
    @Override
    public void onGetBrowseDetailsMenuSuccess(RestaurantBean response, ArrayList<ProductBean> data) {
    }

    @Override
    public void onGetBrowseDetailsMenuError(String errorinfo) {
    }

    @Override
    public void onCartInfoSuccess(List<CartInfoBean> cartInfoBeans) {
    }

    @Override
    public void onCartInfoError(String errorinfo) {
    }

    @Override
    public void onSaveCodeSuccess(SaveCodeBean response) {
    }

    @Override
    public void onSaveCodeError(String msg) {
    }

    @Override
    public void onGetInviteCodeSuccess(InviteCodeBean response) {
    }

    @Override
    public void onGetInviteCodeError(String msg) {
    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean response) {
    }

    @Override
    public void onGetDistanceRevealError(String msg) {
    }
}
