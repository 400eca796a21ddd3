/*
 * Shows one newly listed restaurant from the browse data as a card in a RecyclerView list and
 * forwards taps to the owning BrowseNewAdapter. Construction binds the views, derives the image
 * and card sizes from the screen width, and applies two of them to the layout. For every bind,
 * updateData tags the item view with its bean, loads the images, writes the name, cuisines and a
 * formatted info line, and sets a click listener that reports the tagged bean.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.adapter.BrowseNewAdapter;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

/**
 * 包名称：com.obnorel.client_android.viewholder
 * 文件描述: 新上列表viewholder
 */
public class RestaurantNewShopViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<BrowseFragmentData.ListBean> {
    @BindView(R.id.card_view_browse_shop_info)
    CardView mCardView;
    @BindView(R.id.ral_browse_shop_info)
    RelativeLayout mRelativeLayoutInfo;
    @BindView(R.id.iv_browse_shop_content)
    ImageView mIvContent;
    @BindView(R.id.tv_browse_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_browse_shop_content)
    TextView mTvShopContent;
    @BindView(R.id.iv_browse_shop_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_browse_dispatch_icon)
    ImageView mIvDisIcon;
    @BindView(R.id.tv_browse_dispatch_content)
    TextView mTvDisContent;
    //内容区域宽高，图片加载使用
    private int logoWidth, logoHeight;
    private int contentWidth, contentHeight;

    private View mItemView;
    /**
     * Owning adapter; each tap reaches its item-click listener field.
     */
    private BrowseNewAdapter mBrowseNewAdapter;
    private Context ctx;

    public RestaurantNewShopViewHolder(View itemView, BrowseNewAdapter browseShopAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mItemView = itemView;
        mBrowseNewAdapter = browseShopAdapter;
        ctx = mItemView.getContext();

        //根据设备屏幕宽度和比例设置Logo宽高
        int width = DeviceUtils.getScreenWidthAndHeight(ctx, true);
        // The sizes scale with the screen width. A 1080 px wide screen gives a 270 by 216 logo and
        // a 930 by 216 content image.
        logoWidth = width / 4;
        logoHeight = width / 5;
        contentWidth = width - 150;
        contentHeight = width / 5;

        // The existing layout params objects are edited in place, setting the card's width to the
        // content width and the info row's height to the logo height.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
        params1.width = contentWidth;

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mRelativeLayoutInfo.getLayoutParams();
        params2.height = logoHeight;
    }

    @Override
    public void updateData(BrowseFragmentData.ListBean upAndComingRestaurantBean, int position) {
        // The tag keeps the bean from the most recent bind, so a reused holder reports its current
        // restaurant on click.
        mItemView.setTag(upAndComingRestaurantBean);
        //加载Logo
        Glide.with(ctx).load(upAndComingRestaurantBean.getLogo_url()).override(logoWidth, logoHeight).into(mIvLogo);
        //加载内容图
        Glide.with(ctx).load(upAndComingRestaurantBean.getLogo_url()).override(contentWidth, contentHeight).into(mIvContent);
        String cuisines_zh_cn = "";
        StringBuilder builder_zh_cn = new StringBuilder();
        // The loop turns a dash-separated cuisine list into one joined by " · " without a trailing
        // separator. For example "A-B" becomes "A · B", and a value with no dash is shown as is.
        String[] arr_zh_cn = upAndComingRestaurantBean.getCuisines_zh_cn().split("-");
        for (int i = 0; i < arr_zh_cn.length; i++) {
            if (i == arr_zh_cn.length - 1) {
                builder_zh_cn = builder_zh_cn.append(arr_zh_cn[i]);
            } else {
                builder_zh_cn = builder_zh_cn.append(arr_zh_cn[i] + " · ");
            }
            cuisines_zh_cn = builder_zh_cn.toString();
        }
        mTvShopName.setText(upAndComingRestaurantBean.getName_zh_cn());
        mTvShopContent.setText(cuisines_zh_cn);

            String meal_time = upAndComingRestaurantBean.getPrepare_meal_time();
            String deliveryTime = upAndComingRestaurantBean.getDelivery_time();
            String reting = upAndComingRestaurantBean.getRating();
            String compliment_nums = String.valueOf(upAndComingRestaurantBean.getReviews_count());
            mIvDisIcon.setBackgroundResource(R.mipmap.icon_browse_new);
            // The string resource is used as a format pattern, taking the prepare time, delivery
            // time, rating and review count as its four arguments in that order.
            mTvDisContent.setText(StringUtils.format(ctx.getResources().getString(R.string.browse_dis_recommend_info),meal_time,deliveryTime,reting,compliment_nums));

        //设置item的点击侦听
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the bean through the item view's tag at tap time.
                mBrowseNewAdapter.mOnBrowseShopItemClickListener.onBrowseShopItemClickListener(mItemView.getTag());
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
