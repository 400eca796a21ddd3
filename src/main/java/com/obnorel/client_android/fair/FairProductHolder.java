/*
 * Holds one product card with plus and minus buttons; each tap updates the bound
 * RestaurantProductData and the count shown, then reports to an optional ItemOnClickListener with
 * a type code. The codes are 1 for a card tap or a plus on a product with options, 2 for a plus
 * and 3 for a minus. The count shown in number_tv, not the product's stored quantity, is the
 * starting point of each step.
 */
package com.obnorel.client_android.fair;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.db.RestaurantProductData;
import com.obnorel.client_android.utils.StringUtils;
import com.zaihuishou.expandablerecycleradapter.ItemOnClickListener;

import studio.sytator.obnorel.R;

public class FairProductHolder extends BaseHolder<FairBean.SortEntity> {
    public FairProductHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * When null, taps still change the product and the text, but nothing is reported.
     */
    protected ItemOnClickListener itemOnClickListener;

    @BindView(R.id.tv_browse_details_menu_name)
    TextView name_tv;//菜名
    @BindView(R.id.tv_browse_details_menu_info)
    TextView info_tv;//介绍
    @BindView(R.id.tv_browse_details_menu_price)
    TextView price_tv;//价格
    @BindView(R.id.iv_browse_details_menu_num)
    TextView number_tv;//数量
    @BindView(R.id.iv_browse_details_menu_content)
    ImageView product_img;//商品图片
    @BindView(R.id.add_number)
    ImageView add_number;//添加
    @BindView(R.id.minus_number)
    ImageView minus_number;//减除
    @BindView(R.id.promotion_price)
    TextView promotion_price;//折扣图标
    /**
     * Product the plus and minus buttons update.
     */
    private RestaurantProductData productData;

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @Override
    public void setData(FairBean.SortEntity data, int position) {
        super.setData(data, position);

    }

    @OnClick({R.id.add_number, R.id.card_view_browse_details_menu, R.id.minus_number})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_number:
                // Products with options are not counted here; type 1 asks the listener to gather
                // options first.
                if (productData.getProduct_option() != null && productData.getProduct_option().size() > 0) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.ItemOnClick(position, 1);
                    }
                } else {
                    // Empty or unparsable text counts as 0, so a blank row becomes 1 on the first
                    // tap.
                    int number = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                    number = number + 1;
                    productData.setQuantity(number);
                    // onlyLogo is built from the restaurant and product ids only when empty, so an
                    // existing value is kept.
                    if (TextUtils.isEmpty(productData.getOnlyLogo())) {
                        productData.setOnlyLogo(productData.getRestaurantId() + productData.getProductId() + "");
                    }

                    // The minus button shows once the count is at least 1.
                    if (minus_number.getVisibility() != View.VISIBLE) {
                        minus_number.setVisibility(View.VISIBLE);
                    }
                    number_tv.setText(productData.getQuantity() + "");
                    if (itemOnClickListener != null) {
                        itemOnClickListener.ItemOnClick(position, 2);
                    }
                }
                break;
            case R.id.card_view_browse_details_menu:
                if (itemOnClickListener != null) {
                    itemOnClickListener.ItemOnClick(position, 1);
                }
                break;
            case R.id.minus_number:
                int number1 = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                // At 1 or below the row returns to blank with minus hidden, quantity 0 and saved
                // state cleared; for example "1" or "" becomes blank, while "3" becomes 2.
                if (number1 <= 1) {
                    number_tv.setText("");
                    if (minus_number.getVisibility() != View.GONE) {
                        minus_number.setVisibility(View.GONE);
                    }
                    productData.setQuantity(0);
                    if (TextUtils.isEmpty(productData.getOnlyLogo())) {
                        productData.setOnlyLogo(productData.getRestaurantId() + productData.getProductId() + "");
                    }
                    productData.clearSavedState();
                } else {
                    number1 = number1 - 1;
                    productData.setQuantity(number1);
                    if (TextUtils.isEmpty(productData.getOnlyLogo())) {
                        productData.setOnlyLogo(productData.getRestaurantId() + productData.getProductId() + "");
                    }
                    number_tv.setText(productData.getQuantity() + "");
                }

                // Type 3 is reported on every minus tap, including one on an already blank row.
                if (itemOnClickListener != null) {
                    itemOnClickListener.ItemOnClick(position, 3);
                }
                break;
            default:
                break;
        }
    }


}
