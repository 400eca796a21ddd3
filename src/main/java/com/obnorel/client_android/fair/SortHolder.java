/*
 * Shows one FairBean.SortEntity as an image and a title. A tap on sort_item passes the entity's
 * id, title and ad banner type fields to itemOnClick.itemSortClick.
 */
package com.obnorel.client_android.fair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class SortHolder extends BaseHolder<FairBean.SortEntity> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.sort_name)
    TextView sort_name;

    private FairBean.SortEntity sortBean;


    public SortHolder(View view) {
        super(view);
    }

    @Override
    public void setData(FairBean.SortEntity data, int position) {
        // The base holder's setData runs first, so its own handling of data and position is kept.
        super.setData(data, position);

        sortBean = data;

        GlideImgManager.glideLoader(sortBean.getImage_zh_cn(), img);

        sort_name.setText(sortBean.getZh_cn_title());

    }

    @OnClick({R.id.sort_item})
    void onClick() {

        // Uses the sortBean from the latest setData. The id string is converted to an int, with 1
        // as the fallback value passed to convertToInt.
        itemOnClick.itemSortClick(StringUtils.convertToInt(sortBean.getId(),1), sortBean.getZh_cn_title(),sortBean.getAd_benner_type(),sortBean.getAd_benner_type_id());

    }


}
