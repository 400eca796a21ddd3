/*
 * Shows a ranked list of line items filtered by a category and a period, with a horizontal
 * category strip, a period-picker popup and a share popup. Each request sends the previousDate and
 * sort fields: the first with both empty, then with the values set by category taps, period picks
 * and finished votes. getTopBeanSucc is the single place a TopBean reaches the screen. It sets the
 * background, keeps the period and category lists for the popup and strip, builds the strip once,
 * updates the "NO." label and hands the line items to TopAdapter. Share options log a click code,
 * then fetch a ShareBean that getShareBeanSucc routes to SMS or ShareSDK.
 */
package com.obnorel.client_android.newshidou;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.HotCuisine;
import com.obnorel.client_android.mvp.MVPBaseFragment;
import com.obnorel.client_android.newhome.adapter.HotAdapter2;
import com.obnorel.client_android.newshidou.dialog.InviteShareDialog;
import com.obnorel.client_android.newshidou.mvp.inter.TopFragmentInter;
import com.obnorel.client_android.newshidou.mvp.presenter.TopFragmentPresenter;
import com.obnorel.client_android.request.bean.TopBean;
import com.obnorel.client_android.response.bean.ShareBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SmsUtils;
import com.obnorel.client_android.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import studio.sytator.obnorel.R;

public class TopFragment extends MVPBaseFragment<TopFragmentInter, TopFragmentPresenter> implements TopFragmentInter, PlatformActionListener {
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.top_share)
    ImageView top_share;
    @BindView(R.id.top_day)
    ImageView top_day;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.recycler_top)
    RecyclerView recycler_top;
    @BindView(R.id.top_bg)
    ImageView top_bg;

    @BindView(R.id.layout_linear)
    LinearLayout layout_linear;

    @BindView(R.id.tv_no)
    TextView tv_no;

    private ArrayList<HotCuisine> hotCuisines;
    private HotAdapter2 hotAdapter;
    private TopAdapter topAdapter;
    private TopDayAdapter topDayAdapter;
    private PopupWindow popupWindow_day;
    /**
     * Period number picked in the date popup; initData sets it to 0, which getTopBeanSucc treats
     * as "none picked yet".
     */
    private int id;
    /**
     * Index of the checked category in hotCuisines; initTop reapplies it as the highlight, so it
     * starts on index 0.
     */
    private int intExtra;
    /**
     * Filter sent with every getTopBean call; an empty value is sent until a period (previousDate)
     * or category (sort) is chosen.
     */
    private String previousDate = "";
    private String sort = "";

    private List<TopBean.TopPreviousDTO> topPrevious;

    private List<TopBean.TopSortDTO> topSort;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First load, sent with both filters still empty.
        mPresenter.getTopBean(previousDate, sort);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //解决状态栏透明 泡泡的位置
        layout_linear.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);
    }

    /**
     * 获得状态栏的高度
     **/
    public int getStatusBarHeight(Context context) {
        int statusBarHeight;
        Resources res = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimen, which the check below
        // turns into a height of 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        } else {
            statusBarHeight = 0;
        }
        return statusBarHeight;
    }

    @Override
    protected TopFragmentPresenter createPresenter() {
        return new TopFragmentPresenter();
    }

    @Override
    public void initData() {
        // The category strip is built only while this list is empty, so recreating it here lets
        // the next response build it again.
        hotCuisines = new ArrayList<>();
        id = 0;
    }

    @Override
    public void initView(View view) {
        initList();

        top_share.setOnClickListener(v -> {
            showSharePopu();
        });

        top_day.setOnClickListener(v -> {
            showPopu();
        });
    }

    private void showSharePopu() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_pop_share, null);
        // Full width and content height; it is shown anchored to the bottom of relativeLayout.
        PopupWindow sharePopu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout share_wechat = contentView.findViewById(R.id.share_wechat);
        LinearLayout share_moments = contentView.findViewById(R.id.share_moments);
        LinearLayout share_facebook = contentView.findViewById(R.id.share_facebook);
        LinearLayout share_sms = contentView.findViewById(R.id.share_sms);
        LinearLayout share_facetoface = contentView.findViewById(R.id.share_facetoface);

        TextView cancel_sharing = contentView.findViewById(R.id.cancel_sharing);

        //添加点击外面取消
        sharePopu.setOutsideTouchable(true);
        sharePopu.setTouchable(true);
        sharePopu.setFocusable(true);

        // Dims the host window to 70% while the popup is open; every exit (outside tap, cancel,
        // any option) goes through dismiss, whose listener restores it.
        WindowManager.LayoutParams windowManager = getActivity().getWindow().getAttributes();
        windowManager.alpha = 0.7f; //设置透明度
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(windowManager);

        // Reads the current attributes again instead of reusing the earlier object, then sets
        // alpha back to 1 and clears the dim flag.
        sharePopu.setOnDismissListener(() -> {
            // popupWindow隐藏时恢复透明度
            WindowManager.LayoutParams windowManager1 = getActivity().getWindow().getAttributes();
            windowManager1.alpha = 1f; //设置透明度
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(windowManager1);
        });

        cancel_sharing.setOnClickListener(v -> {
            sharePopu.dismiss();//取消
        });
        share_wechat.setOnClickListener(v -> {
            sharePopu.dismiss();
            LoadingDialog.showLoading(getContext());
            // Each option sends its own code to inviteClickLog before asking for a ShareBean for
            // its platform name.
            mPresenter.inviteClickLog("2");
            mPresenter.getShareBean(Wechat.NAME);
        });
        //好友朋友圈
        share_moments.setOnClickListener(v -> {
            sharePopu.dismiss();
            LoadingDialog.showLoading(getContext());
            mPresenter.inviteClickLog("3");
            mPresenter.getShareBean(WechatMoments.NAME);
        });
        //facebook 分享
        share_facebook.setOnClickListener(v -> {
            sharePopu.dismiss();
            LoadingDialog.showLoading(getContext());
            mPresenter.inviteClickLog("4");
            mPresenter.getShareBean(Facebook.NAME);
        });
        //短信分享
        share_sms.setOnClickListener(v -> {
            sharePopu.dismiss();
            mPresenter.inviteClickLog("5");
            // SMS shows no loading dialog; the "send_Sms" marker is compared again in
            // getShareBeanSucc to choose SMS over ShareSDK.
            mPresenter.getShareBean("send_Sms");
        });
        //面对面
        share_facetoface.setOnClickListener(v -> {
            sharePopu.dismiss();
            mPresenter.inviteClickLog("6");
            InviteShareDialog inviteShareDialog = new InviteShareDialog();
            // Skips showing when a dialog with the "inviteshare" tag is already attached, so
            // repeated taps don't stack copies.
            if (getActivity().getSupportFragmentManager().findFragmentByTag("inviteshare") == null)
                inviteShareDialog.show(getActivity().getSupportFragmentManager(), "inviteshare");
        });
        sharePopu.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 0);
    }

    private void showPopu() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.view_top_day, null);
        // Kept in a field because TopDayAdapter's item click dismisses it.
        popupWindow_day = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerview_date = contentView.findViewById(R.id.recyclerview_date);
        recyclerview_date.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rebuilt on each opening from the topPrevious list kept by the latest getTopBeanSucc.
        topDayAdapter = new TopDayAdapter(R.layout.item_top_day, topPrevious);
        recyclerview_date.setAdapter(topDayAdapter);
        //添加点击外面取消
        popupWindow_day.setOutsideTouchable(true);
        popupWindow_day.setTouchable(true);
        popupWindow_day.setFocusable(true);

        WindowManager.LayoutParams windowManager = getActivity().getWindow().getAttributes();
        windowManager.alpha = 0.7f; //设置透明度
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(windowManager);

        popupWindow_day.setOnDismissListener(() -> {
            // popupWindow隐藏时恢复透明度
            WindowManager.LayoutParams windowManager1 = getActivity().getWindow().getAttributes();
            windowManager1.alpha = 1f; //设置透明度
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(windowManager1);
        });
        // Places the popup's top-left corner just under layout_linear: for a bar at screen (0, 72)
        // with height 120 the popup opens at (0, 192).
        int[] pos = new int[2];
        layout_linear.getLocationOnScreen(pos);
        int x = pos[0];
        int y = pos[1] + layout_linear.getHeight();
        popupWindow_day.showAtLocation(layout_linear, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void inviteShareBeanError(String msg) {
        LoadingDialog.stopLoading();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.fragment_top;
    }

    @Override
    public void getTopBeanSucc(TopBean topBean) {
        if (topBean.topImg != null) {
            // Loads topImg as a Bitmap and sets it as top_bg's background; when topImg is null the
            // previous background stays.
            Glide.with(getContext()).load(topBean.topImg).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable bd = new BitmapDrawable(resource);
                    // View.setBackground exists from API 16 on, so older devices get no
                    // background.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        top_bg.setBackground(bd);  //加载到你需要放在的view中
                    }
                }
            });
        }
        topPrevious = topBean.getTopPrevious();
        topSort = topBean.getTopSort();

        // Builds the category strip only on the first response that carries categories; later
        // responses keep the existing strip and its checked item.
        if (hotCuisines.isEmpty()) {
            initTop(topSort);
        }

        // id is 0 until a period is picked in the date popup.
        if (id == 0) {
            // While no period is picked, shows the first entry of topPrevious when there is one.
            if (!topPrevious.isEmpty()) {
                tv_no.setText("NO." + topPrevious.get(0).id);
            }
        } else {
            tv_no.setText("NO." + id);
        }
        try {
            // Takes the adapter back from recycler_top, which initList attached; any failure here
            // is printed and the loading dialog still stops below.
            topAdapter = (TopAdapter) recycler_top.getAdapter();
            topAdapter.setNewData(topBean.getLineItems());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ends the loading shown by category taps and period picks.
        LoadingDialog.stopLoading();
    }

    @Override
    public void getTopBeanError(String msg) {
        LoadingDialog.stopLoading();
    }

    private void initList() {
        recycler_top.setLayoutManager(new LinearLayoutManager(getActivity()));
        topAdapter = new TopAdapter(R.layout.top_list, null);
        recycler_top.setAdapter(topAdapter);
    }

    class TopAdapter extends BaseQuickAdapter<TopBean.LineItemsDTO, BaseViewHolder> {

        public TopAdapter(int layoutResId, @Nullable List<TopBean.LineItemsDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopBean.LineItemsDTO item) {
            // Rank comes from the holder's position, not from the item: positions 0 to 2 get the
            // top1 to top3 badges and all later ones top4, and the label shows position + 1, so
            // position 4 gets top4 and rank 5.
            int i = helper.getAdapterPosition();
            TextView textView1 = helper.getView(R.id.item_text);
            if (i == 0) {
                textView1.setBackground(getContext().getResources().getDrawable(R.drawable.top1));
            } else if (i == 1) {
                textView1.setBackground(getContext().getResources().getDrawable(R.drawable.top2));
            } else if (i == 2) {
                textView1.setBackground(getContext().getResources().getDrawable(R.drawable.top3));
            } else {
                textView1.setBackground(getContext().getResources().getDrawable(R.drawable.top4));
            }
            // The rank number is put into the top_text format string.
            helper.setText(R.id.item_text, StringUtils.format(getResources().getString(R.string.top_text), i + 1));
            helper.setText(R.id.item_name, LanguageUtil.getZhEn(item.nameZhCn, item.nameEn));
            helper.setText(R.id.item_sort_nane, LanguageUtil.getZhEn(item.rNameZhCn, item.rNameEn));
            GlideImgManager.glideLoader(item.productImage, (ImageView) helper.getView(R.id.item_image));
            GlideImgManager.glideLoader(item.logo, (ImageView) helper.getView(R.id.item_head));
            // An empty userId selects the vote_nor icon and top_vote text; any other value selects
            // vote_sel and top_voted.
            if (item.userId.isEmpty()) {
                helper.setImageResource(R.id.item_vote, R.drawable.vote_nor);
                helper.setText(R.id.item_tv_vote, getResources().getString(R.string.top_vote));
            } else {
                helper.setImageResource(R.id.item_vote, R.drawable.vote_sel);
                helper.setText(R.id.item_tv_vote, getResources().getString(R.string.top_voted));
            }
            //为0时  不显示
            if (item.likeNum.equals("0")) {
                // INVISIBLE rather than GONE keeps the count's space in the row layout.
                helper.getView(R.id.item_number).setVisibility(View.INVISIBLE);
            } else {
                helper.getView(R.id.item_number).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_number, item.likeNum);
            }
            // Sends "1" when userId is empty and "2" otherwise; setVoteSucc and setVoteError both
            // reload the list afterwards.
            helper.getView(R.id.item_tv_vote).setOnClickListener(v -> {
                if (item.userId.isEmpty()) {
                    mPresenter.setVote(item.id, "1");
                } else {
                    mPresenter.setVote(item.id, "2");
                }
            });
            helper.getView(R.id.bu_add).setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), RestaurantNewDetailActivity.class);
                // rId must hold a decimal integer, since Integer.parseInt throws on anything else.
                intent.putExtra("restaurant_id", Integer.parseInt(item.rId));
                intent.putExtra("add_cart", true);
                intent.putExtra("product_id", item.productId);
                intent.putExtra("add_type", 2);
                startActivity(intent);
            });
        }
    }

    private void initTop(List<TopBean.TopSortDTO> topSort) {
        // Each TopSortDTO becomes a HotCuisine holding its id, Chinese and English names and
        // image, in the same order as topSort.
        hotCuisines.clear();
        for (int i = 0; i < topSort.size(); i++) {
            hotCuisines.add(new HotCuisine(topSort.get(i).id, topSort.get(i).sortName,topSort.get(i).sortNameEn, topSort.get(i).sortImg));
        }

        hotAdapter = new HotAdapter2(hotCuisines);
        recycler_list.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recycler_list.setAdapter(hotAdapter);
        // A tap checks the item, remembers its index, stores its id as sort and reloads with the
        // current previousDate.
        hotAdapter.setOnItemClickInterface(position -> {
            hotAdapter.setCheckedPosition(position);
            intExtra = position;
            sort = hotCuisines.get(position).getId();
            LoadingDialog.showLoading(getActivity());
            mPresenter.getTopBean(previousDate, sort);

        });
        // Restores the highlight from intExtra when the strip is built.
        hotAdapter.setCheckedPosition(intExtra);
    }

    class TopDayAdapter extends BaseQuickAdapter<TopBean.TopPreviousDTO, BaseViewHolder> {
        public TopDayAdapter(int layoutResId, @Nullable List<TopBean.TopPreviousDTO> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, TopBean.TopPreviousDTO item) {
            // Row title is the period id put into the day_content format; the row text is its date
            // with surrounding spaces trimmed.
            holder.setText(R.id.tv_day, StringUtils.format(getResources().getString(R.string.day_content),item.id));
            holder.setText(R.id.tv_day_content, item.previousDate.trim());
            holder.itemView.setOnClickListener(v -> {
                // Stores the trimmed date; later votes and category taps send this stored value,
                // as does this request, together with the checked category.
                id = item.id;
                previousDate = item.previousDate.trim();
                mPresenter.getTopBean(previousDate, sort);
                popupWindow_day.dismiss();
                LoadingDialog.showLoading(getContext());
            });
        }
    }

    @Override
    public void setVoteSucc() {
        // Reloads with the current filters so the vote state and counts shown come from the new
        // response.
        mPresenter.getTopBean(previousDate, sort);
    }

    @Override
    public void setVoteError(String msg) {
        // Also reloads on failure, so the row returns to whatever state the response reports.
        mPresenter.getTopBean(previousDate, sort);
    }

    @Override
    public void sharegetBeansError(String msg) {

    }

    @Override
    public void sharegetBeansSucc() {

    }

    @Override
    public void getShareBeanSucc(ShareBean shareBean, String platStr) {
        LoadingDialog.stopLoading();
        // Matches the marker set by the SMS option in showSharePopu.
        if ("send_Sms".equals(platStr)) {//短信分享
            // Message text is title, three spaces, description, five spaces, then activity_url,
            // with title and description each picked by LanguageUtil.getZhEn.
            SmsUtils.sendMess(LanguageUtil.getZhEn(shareBean.getShare_title(), shareBean.getShare_en_title()) + "   " + LanguageUtil.getZhEn(shareBean.describe_zh_cn, shareBean.describe_en) + "     " + shareBean.activity_url, getContext());
        } else {
            showShare(platStr, shareBean.activity_url, LanguageUtil.getZhEn(shareBean.describe_zh_cn, shareBean.describe_en), LanguageUtil.getZhEn(shareBean.getShare_title(), shareBean.getShare_en_title()));
        }

    }

    private void showShare(String platfromStr, String url, String text, String title) {
        try {
            final Platform weixin = ShareSDK.getPlatform(platfromStr);
            // Facebook takes a separate path with its own ShareParams; other platform names share
            // a webpage with a bundled icon.
            if (Facebook.NAME.equals(platfromStr)) {
                shareWebPage(url, text, title);
            } else {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(text);
                sp.setUrl(url);
                // The share thumbnail is always the bundled icon_jss_d bitmap, not an image from
                // the ShareBean.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_jss_d);
                sp.setImageData(bitmap);
                weixin.share(sp);
                weixin.setPlatformActionListener(this);
            }
        } catch (Exception e) {
        }
    }

    private void shareWebPage(String url, String text, String title) {
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setUrl(url);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // The description goes in as the quote and the title as the hashtag.
        sp.setQuote(text);
        sp.setHashtag(title);
        facebook.setPlatformActionListener(this); // 设置分享事件回调
        facebook.share(sp);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    private void changeBg(boolean res) {
    }

}
