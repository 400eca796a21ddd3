/*
 * Shows one restaurant from the browse data as a card in a RecyclerView list and passes taps to
 * the owning BrowseCollectionAdapter. The constructor binds the views with ButterKnife, sizes the
 * card from the screen width, and keeps those sizes for image loading. Each updateData call stores
 * the bean as the item view's tag, fills the images and texts, and installs a click listener that
 * reads the bean back from that tag.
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
import com.obnorel.client_android.adapter.BrowseCollectionAdapter;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.utils.DeviceUtils;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

/**
 * 包名称：com.obnorel.client_android.viewholder.RestaurantCollectionShopViewHolder
 * 文件描述: 收藏列表viewholder
 */
public class RestaurantCollectionShopViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<BrowseFragmentData.ListBean> {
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
     * Owning adapter; only its item-click listener field is used, once per tap.
     */
    private BrowseCollectionAdapter mBrowseCollectionAdapter;
    private Context ctx;

    public RestaurantCollectionShopViewHolder(View itemView, BrowseCollectionAdapter browseShopAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mItemView = itemView;
        mBrowseCollectionAdapter = browseShopAdapter;
        ctx = mItemView.getContext();

        //根据设备屏幕宽度和比例设置Logo宽高
        int width = DeviceUtils.getScreenWidthAndHeight(ctx, true);
        // All four sizes come from the screen width. For a width of 1080 px the logo is 270 by 216
        // and the content image is 930 by 216.
        logoWidth = width / 4;
        logoHeight = width / 5;
        contentWidth = width - 150;
        contentHeight = width / 5;

        // Both layout params objects are changed in place: the card takes the content width and
        // the info row takes the logo height.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mCardView.getLayoutParams();
        params1.width = contentWidth;

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mRelativeLayoutInfo.getLayoutParams();
        params2.height = logoHeight;
    }

    @Override
    public void updateData(BrowseFragmentData.ListBean restaurantInfoBean, int position) {
        // The tag holds the bean from the latest bind, so the click listener below reports that
        // bean even after the holder is reused.
        mItemView.setTag(restaurantInfoBean);
        //加载Logo
        Glide.with(ctx).load(restaurantInfoBean.getLogo_url()).override(logoWidth, logoHeight).into(mIvLogo);
        //加载内容图
        Glide.with(ctx).load(restaurantInfoBean.getLogo_url()).override(contentWidth, contentHeight).into(mIvContent);
        String cuisines_zh_cn = "";
        StringBuilder builder_zh_cn = new StringBuilder();
        // Cuisines arrive dash-separated. The loop rejoins them with a spaced middle dot and no
        // trailing separator, so "A-B-C" shows as "A · B · C", and a value with no dash shows
        // unchanged.
        String[] arr_zh_cn = restaurantInfoBean.getCuisines_zh_cn().split("-");
        for (int i = 0; i < arr_zh_cn.length; i++) {
            if (i == arr_zh_cn.length - 1) {
                builder_zh_cn = builder_zh_cn.append(arr_zh_cn[i]);
            } else {
                builder_zh_cn = builder_zh_cn.append(arr_zh_cn[i] + " · ");
            }
            cuisines_zh_cn = builder_zh_cn.toString();
        }
        mTvShopName.setText(restaurantInfoBean.getName_zh_cn());
        mTvShopContent.setText(cuisines_zh_cn);

        String meal_time = restaurantInfoBean.getPrepare_meal_time();
        String deliveryTime = restaurantInfoBean.getDelivery_time();
        String reting = restaurantInfoBean.getRating();
        String compliment_nums = String.valueOf(restaurantInfoBean.getReviews_count());
        mIvDisIcon.setBackgroundResource(R.mipmap.icon_browse_new);
        // The resource string acts as a format pattern, filled with the prepare time, delivery
        // time, rating and review count in that order.
        mTvDisContent.setText(StringUtils.format(ctx.getResources().getString(R.string.browse_dis_recommend_info),meal_time,deliveryTime,reting,compliment_nums));

        //设置item的点击侦听
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean from the tag when the tap happens, rather than capturing the
                // method argument.
                mBrowseCollectionAdapter.mOnBrowseShopItemClickListener.onBrowseShopItemClickListener(mItemView.getTag());
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }
}
