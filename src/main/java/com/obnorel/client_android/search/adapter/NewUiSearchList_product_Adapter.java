/*
 * Binds each product of one store as a row in a horizontal list, showing its image, its name in
 * the current language with the search keyword highlighted, and its price. The keyword is set once
 * in the constructor and is used for every row.
 */
package com.obnorel.client_android.search.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.response.bean.ShopListBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringColorUtils;

import java.util.List;

import studio.sytator.obnorel.R;

// 店铺搜索商品列表
public class NewUiSearchList_product_Adapter extends BaseQuickAdapter<ShopListBean.StoreListBean.ProductBean, BaseViewHolder> {

    private String keyword;

    public NewUiSearchList_product_Adapter(int layoutResId, List<ShopListBean.StoreListBean.ProductBean> data,String keyword) {
        super(layoutResId, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.StoreListBean.ProductBean bean) {
        ImageView logo = (ImageView) helper.getView(R.id.food_logo);
        GlideImgManager.glideLoader(bean.getImage(), logo);
        helper.setText(R.id.food_name, LanguageUtil.getZhEn(bean.getName_zh_cn(), bean.getName_en()));
        TextView textView = helper.getView(R.id.food_name);
        // The highlight reads the name back from the view after the previous setText. This way it
        // marks the keyword in whichever language getZhEn picked.
        StringColorUtils.initHighLight(textView,keyword,textView.getText().toString());
        // Concatenating with an empty string turns the price into text, whatever type getPrice
        // returns.
        helper.setText(R.id.food_price,bean.getPrice()+"");
    }
}
