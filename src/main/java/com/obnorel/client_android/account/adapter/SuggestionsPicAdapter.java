/*
 * Shows the picture thumbnails of a suggestion form, each with a delete icon, plus a trailing
 * add-picture tile while fewer than three pictures are present. setNewData passes every list
 * through doAddPic, which rebuilds the tile. Delete taps are forwarded to OnFootViewClick with the
 * row's adapter position.
 */
package com.obnorel.client_android.account.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.account.bean.SuggestionPicBean;

import java.util.Iterator;
import java.util.List;

import studio.sytator.obnorel.R;

public class SuggestionsPicAdapter extends BaseQuickAdapter<SuggestionPicBean, BaseViewHolder> {

    Context activity;
    private OnFootViewClick onFootViewClickListener;

    public void setOnFootViewClickListener(OnFootViewClick onFootViewClickListener) {
        this.onFootViewClickListener = onFootViewClickListener;
    }

    public SuggestionsPicAdapter(int layoutResId, List<SuggestionPicBean> data, Context activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuggestionPicBean item) {

        ImageView picImgv = helper.getView(R.id.pic_imgv);
        picImgv.setImageBitmap(item.getBitmap());

        // Real pictures show the delete icon and the tile hides it; both branches set the
        // visibility, so recycled rows stay correct.
        if (!item.isAddPic()){
            ImageView deleteImgv = helper.getView(R.id.delete_imgv);
            deleteImgv.setVisibility(View.VISIBLE);
            deleteImgv.setOnClickListener(v -> {
                // The position is read at click time, so it follows the row after earlier
                // removals.
                if (onFootViewClickListener != null)
                    onFootViewClickListener.onFootClick(helper.getAdapterPosition());
            });
        }else {
            helper.setGone(R.id.delete_imgv,false);
        }


    }

    @Override
    public void setNewData(List<SuggestionPicBean> data) {
        super.setNewData(doAddPic(data));
    }

    /**
     * Mutates and returns the list passed in. Old tiles are removed first, so repeated calls never
     * stack them. For example, two pictures give three rows ending in the tile, and three pictures
     * give three rows with no tile.
     */
    private List<SuggestionPicBean> doAddPic(List<SuggestionPicBean> data) {

        Iterator<SuggestionPicBean> iterator = data.iterator();
        while (iterator.hasNext()){
            SuggestionPicBean bean = iterator.next();
            if (bean.isAddPic()){
                iterator.remove();
            }
        }

        if (data.size() < 3){
            // Decoded and scaled to 150 by 150 pixels on every call that needs the tile, using the
            // context given to the constructor.
            Bitmap basePic = BitmapFactory.decodeResource(activity.getResources(), R.drawable.sugg_addpic);
            Bitmap  scaleWithPic = Bitmap.createScaledBitmap(basePic, 150, 150, true);
            SuggestionPicBean bean =new SuggestionPicBean();
            bean.setAddPic(true);
            bean.setBitmap(scaleWithPic);
            data.add(bean);
        }

        return data;
    }

    public interface OnFootViewClick {
        void onFootClick(int position);
    }
}
