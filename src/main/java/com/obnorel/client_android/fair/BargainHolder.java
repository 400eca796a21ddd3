/*
 * Fills one list row with a product's image, name, price and promotion price. Each tap on the add
 * view raises that product's quantity by one. setData keeps the bound product so that the click
 * handler later changes that same object. setData must therefore run before any tap.
 */
package com.obnorel.client_android.fair;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.utils.GlideImgManager;

import studio.sytator.obnorel.R;

public class BargainHolder extends BaseHolder<ProductBean> {

    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_old_price)
    TextView tv_old_price;

    @BindView(R.id.tv_add)
    TextView tv_add;

    /**
     * Scratch value for the click handler only. It is reloaded from the product on every tap, so
     * it carries no count from one rebind to the next.
     */
    private  int num=0;

    private ProductBean productBean;

    public BargainHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ProductBean data, int position) {
        super.setData(data, position);
        productBean = data;
        GlideImgManager.glideLoader(productBean.getImage(), iv_pic);
        tv_name.setText(productBean.getName_zh_cn());
        tv_price.setText(productBean.getPrice());
        // The old-price text is written only when a promotion price exists. Otherwise the view
        // is cleared.
        if (!TextUtils.isEmpty(productBean.getPromotion_price())) {
            tv_old_price.setText(productBean.getPromotion_price());

        } else {
            tv_old_price.setText("");
        }
    }

    @OnClick(R.id.tv_add)
    void onClick(View l) {
        switch (l.getId()) {
            case R.id.tv_add:
                // Reading the current quantity first keeps the count right after the holder is
                // rebound to another product: a quantity of 2 becomes 3.
                num=productBean.getQuantity();
                num++;
                productBean.setQuantity(num);
                break;
        }
    }

}
