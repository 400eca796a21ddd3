/*
 * Builds a group row for the primary list in code and binds it. createView makes a frame with a
 * centered title and a small red badge pinned to the top-end corner, tagging both with fixed ids.
 * onBindViewHolder finds them again through the holder's id cache, styles the title and background
 * by selection, and sums the cart quantities of the group's products into the badge, hiding it at
 * zero.
 */
package com.obnorel.client_android.restaurant.detail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductGroupBean;
import com.obnorel.client_android.restaurant.linkage.ILinkagePrimaryAdapterConfig;
import com.obnorel.client_android.restaurant.linkage.adapter.viewholder.LinkageViewHolder;
import com.obnorel.client_android.restaurant.linkage.bean.BaseGroupedItem;
import com.obnorel.client_android.utils.PxDpUtil;

import java.util.List;

/**
 * Menu group row: the group name, bold on white when selected, and a red badge with the number of
 * the group's products in the cart.
 */
public class ElemePrimaryAdapterConfig implements ILinkagePrimaryAdapterConfig {
    /**
     * Set on the views in createView and looked up by LinkageViewHolder.getView in
     * onBindViewHolder; the two must stay distinct within the row.
     */
    private static final int ID_TITLE = 1;
    private static final int ID_BADGE = 2;

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        title.setId(ID_TITLE);
        title.setTextSize(13);
        title.setGravity(Gravity.CENTER);
        // Sizes are given in dp and converted to pixels here and below, so the row keeps its
        // proportions across screen densities.
        int padding = PxDpUtil.dp2px(6);
        title.setPadding(padding, PxDpUtil.dp2px(16), padding, PxDpUtil.dp2px(16));
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView badge = new TextView(parent.getContext());
        badge.setId(ID_BADGE);
        badge.setTextSize(9);
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(PxDpUtil.dp2px(14));
        badge.setPadding(PxDpUtil.dp2px(3), 0, PxDpUtil.dp2px(3), 0);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.RED);
        // A radius of 7dp is half the 14dp badge height, which rounds the ends into a pill.
        shape.setCornerRadius(PxDpUtil.dp2px(7));
        badge.setBackground(shape);
        // Fixed 14dp height and top-end gravity place the badge over the title's top-right corner;
        // with a 14dp minimum width a single digit gives a circle.
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, PxDpUtil.dp2px(14), Gravity.END | Gravity.TOP);
        badgeParams.setMargins(0, PxDpUtil.dp2px(4), PxDpUtil.dp2px(4), 0);
        root.addView(badge, badgeParams);
        return root;
    }

    @Override
    public void onBindViewHolder(LinkageViewHolder holder, boolean selected, BaseGroupedItem header, List<BaseGroupedItem> groupItems) {
        TextView title = (TextView) holder.getView(ID_TITLE);
        title.setText(header.header);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        title.setTextColor(Color.parseColor(selected ? "#FF333333" : "#FF666666"));
        holder.itemView.setBackgroundColor(Color.parseColor(selected ? "#FFFFFFFF" : "#FFF6F6F6"));
        // Example: a group whose products have quantities 2, 0 and 3 shows 5; a product with id 0
        // is skipped whatever its quantity.
        int count = 0;
        for (BaseGroupedItem item : groupItems) {
            // Rows whose info is not a ProductGroupBean.InfoBean add nothing to the count.
            if (item.info instanceof ProductGroupBean.InfoBean) {
                ProductBean product = ((ProductGroupBean.InfoBean) item.info).getProductBean();
                if (product.getId() != 0 && product.getQuantity() > 0) {
                    count += product.getQuantity();
                }
            }
        }
        TextView badge = (TextView) holder.getView(ID_BADGE);
        // With a count of 0 the badge is hidden; its text is still set to "0".
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(count));
    }
}
