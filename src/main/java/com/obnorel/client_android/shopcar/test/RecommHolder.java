/*
 * Binds a recommendation bean into a row that shows its Chinese name and an image loaded through
 * GlideImgManager. Tapping the image posts a RecommEventbus on the default EventBus carrying the
 * holder's position, so a subscriber elsewhere decides what the tap does.
 */
package com.obnorel.client_android.shopcar.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.event.bus.pojo.RecommEventbus;
import com.obnorel.client_android.response.bean.RecommendResponseBean;
import com.obnorel.client_android.utils.GlideImgManager;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class RecommHolder extends BaseHolder<RecommendResponseBean> {
    @BindView(R.id.iv_shop_car_recommend_name)
    ImageView mPicIV;
    @BindView(R.id.tv_shop_car_recommend_name)
    TextView mNameTV;

    public RecommHolder(View view) {
        super(view);
    }

    @Override
    public void setData(RecommendResponseBean data, int position) {
        super.setData(data, position);
        // Both views are filled on every bind, so a recycled holder never keeps the previous
        // item's name or picture.
        mNameTV.setText(data.getName_zh_cn());
        GlideImgManager.glideLoader(data.getImage(), mPicIV);
    }

    @OnClick(R.id.iv_shop_car_recommend_name)
    void onClickBt(View view) {
        // The event carries only the position field inherited from BaseHolder, not the bean, so a
        // subscriber must look the item up in its own list by that index.
        switch (view.getId()) {
            case R.id.iv_shop_car_recommend_name:
                //点击
                EventBus.getDefault().post(new RecommEventbus(position));
                break;
            default:
                break;

        }
    }

}
