/*
 * Fills the item_restaurant_info card for each restaurant in one horizontal row; BrowseMuitAdapter
 * creates one per section. BaseQuickAdapter inflates the layout and calls convert for every bound
 * item. convert sizes the card from the screen width and shows or hides an overlay based on the
 * open flag. It then loads the logo and cover images and fills in the localized name, the cuisines
 * and a combined rating line.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.ScreenUtil;

import java.util.List;

import studio.sytator.obnorel.R;

public class BrowseHorListAdapter extends BaseQuickAdapter<BrowseFragmentData.ListBean, BaseViewHolder> {
    /**
     * Used only to read the screen width when each card is sized.
     */
    Context context;

    public BrowseHorListAdapter(@Nullable List<BrowseFragmentData.ListBean> data, Context context) {
        super(R.layout.item_restaurant_info, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseFragmentData.ListBean item) {
        RelativeLayout ral_dining_room = helper.getView(R.id.ral_dining_room);
        // The cast works only if ral_dining_room is the item's root view, because only the root
        // gets RecyclerView.LayoutParams.
        RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) ral_dining_room.getLayoutParams();
        // The card is the screen width less 20dp; for example, if dp2px(20) returns 60, a 1080px
        // screen gives 1020px.
        linearParams.width = ScreenUtil.getScreenWidth(context) - PxDpUtil.dp2px(20);
        ral_dining_room.setLayoutParams(linearParams);

        // Only the exact string "1" counts as open and hides the overlay, and any other value
        // shows it. getOpened() must not return null, or equals throws.
        if (item.getOpened().equals("1")) {
            helper.setGone(R.id.transparent_view, false);
        } else {
            helper.setGone(R.id.transparent_view, true);
        }
        GlideImgManager.glideLoader(item.getLogo_url(), (ImageView) helper.getView(R.id.logo));
        GlideImgManager.glideLoader(item.getImage_url(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.name, LanguageUtil.getZhEn(item.getName_zh_cn(), item.getName_en()));
        helper.setText(R.id.caipin, LanguageUtil.getZhEn(item.getCuisines_zh_cn(), item.getCuisines_en()));
        // Joins three fields with " · ", so rating 4.5, distance 1.2km and time 30min give "4.5 ·
        // 1.2km · 30min".
        helper.setText(R.id.rating, item.getRating() + " · " + item.getDistance() + " · " + item.getEstimated_arrival_time());
    }
}
