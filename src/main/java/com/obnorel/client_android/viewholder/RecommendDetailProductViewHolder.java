/*
 * Shows one recommended product as an image and a name. On an image tap it posts the product's id,
 * image and name to the default EventBus as a RecommendEventDialogData, and whichever subscriber
 * is registered reacts. updateData stores these three values in fields that the click listener
 * reads at tap time, so a tap sends the values of the most recently bound item.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.event.bus.pojo.RecommendEventDialogData;
import com.obnorel.client_android.response.bean.RecommendResponseBeanItem;
import com.obnorel.client_android.utils.GlideImgManager;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class RecommendDetailProductViewHolder extends RecyclerView.ViewHolder
        implements BaseViewHolderUpdateListener<RecommendResponseBeanItem> {

    @BindView(R.id.iv_recommend_drinks_item)
    ImageView mProIV;
    @BindView(R.id.tv_recommend_drinks_item)
    TextView mProTV;

    private View mItemView;
    private Context ctx;
    private String proID;
    private String img;
    private String proName;

    public RecommendDetailProductViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        ctx = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void updateData(RecommendResponseBeanItem data, int position) {

        proID = data.getId();
        img = data.getImage();
        proName = data.getName_zh_cn();
        // Tags the item view with the bean so code that holds only the view can get back the bound
        // item.
        mItemView.setTag(data);
        mProTV.setText(proName);
        GlideImgManager.glideLoader(img, mProIV);
        // A new listener replaces the previous one on each bind.
        mProIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new RecommendEventDialogData(proID, img, proName));
            }
        });

    }

    @Override
    public void onViewRecycled() {

    }
}
