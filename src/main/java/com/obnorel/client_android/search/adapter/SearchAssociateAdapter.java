/*
 * Renders search suggestions as a list with several item types, picking each row's layout from its
 * item type. TYPE_PRODUCT items use the shop layout: highlighted store name, distance and time
 * line, logo and cuisines. TYPE_FOOTER items use the product layout and show only the highlighted
 * product name. Only these two types are registered in the constructor, and convert fills nothing
 * for other types.
 */
package com.obnorel.client_android.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.StringColorUtils;

import java.util.List;

import studio.sytator.obnorel.R;

public class SearchAssociateAdapter extends BaseMultiItemQuickAdapter<SearchAssociateBean, BaseViewHolder> {


    public static final int TYPE_SHOP = 0;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_FOOTER = 2;
    public View ViewFoot;

    private Context context;


    public SearchAssociateAdapter( Context context, List<SearchAssociateBean> data) {
        super(data);
        this.context = context;

        // Type-to-layout pairs are registered here. BaseMultiItemQuickAdapter inflates the layout
        // that matches each item's type.
        addItemType(TYPE_PRODUCT, R.layout.search_associate_shop_item);
        addItemType(TYPE_FOOTER, R.layout.search_associate_product_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchAssociateBean item) {

        switch (helper.getItemViewType()) {
            case TYPE_PRODUCT:
                TextView tv_name = helper.getView(R.id.tv_name);
                // initHighLight is given the name itself, so it sets the text and marks the item's
                // own search key. The same happens for the product name below.
                StringColorUtils.initHighLight(tv_name, item.getSearch_key(), item.getName_zh_cn());

                // The fee part is added only when it is non-empty. For example, distance "1km" and
                // time "20min" give "1km | 20min". With fee "2" they give "1km | 20min  | 2", with
                // two spaces before the last bar.
                if (TextUtils.isEmpty(item.getDelivery_fee())) {
                    helper.setText(R.id.tv_info, item.getNew_distance() + " | " + item.getNew_delivery_time());
                } else {
                    helper.setText(R.id.tv_info, item.getNew_distance() + " | " + item.getNew_delivery_time() + "  | " + item.getDelivery_fee());
                }
                ImageView shop_img = helper.getView(R.id.shop_img);
                GlideImgManager.glideLoader(item.getLogo_url(), shop_img);
                helper.setText(R.id.tv_type, item.getCuisines_zh_cn());

                break;
            case TYPE_FOOTER:
                TextView tv_name2 = helper.getView(R.id.tv_name);
                StringColorUtils.initHighLight(tv_name2, item.getSearch_key(), item.getName_zh_cn_product());
                break;
        }
    }


}
