/*
 * Shows one category row with its image and Chinese name. On a tap it passes the category's id,
 * converted to an int, and its name to the itemOnClick listener inherited from BaseHolder.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.bean.DrinkBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class DrinkSortHolder extends BaseHolder<DrinkBean.SortBean> {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.sort_name)
    TextView sort_name;

    /**
     * Set only by setData. A tap before the first setData would find this null.
     */
    private DrinkBean.SortBean sortBean;


    public DrinkSortHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(DrinkBean.SortBean drinkBean, int position) {
        super.setData(drinkBean, position);
        this.sortBean = drinkBean;
        GlideImgManager.glideLoader(drinkBean.getSort_img(), img);
        sort_name.setText(drinkBean.getName_zh_cn());
    }

    @OnClick(R.id.sort_item)
    void onClick() {
        // The id string goes through StringUtils.convertToInt with 1 as the second argument before
        // it reaches itemSortClick.
        itemOnClick.itemSortClick(StringUtils.convertToInt(sortBean.getId(), 1), sortBean.getName_zh_cn());
    }


}
