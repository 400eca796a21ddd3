/*
 * Renders one restaurant review: author, time, text, rating, avatar and up to three review photos.
 * setData fills the views and picks a photo layout by count. The click handler either toggles the
 * review text between three lines and full length, or opens PhotoBrowserActivity at the tapped
 * photo. Both handlers read the review from mData and start the activity through mContext, which
 * come from BaseHolder.
 */
package com.obnorel.client_android.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.base.BaseHolder;
import com.obnorel.client_android.order.comments.PhotoBrowserActivity;
import com.obnorel.client_android.response.bean.RestaurantCommentData;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ListUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.ruffian.library.widget.RImageView;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class RestaurantDetailsCommentViewHolder extends BaseHolder<RestaurantCommentData.ListBean> {

    @BindView(R.id.user_image)
    RImageView user_image;
    @BindView(R.id.tv_browse_details_comment_name)
    TextView   mTvName;
    @BindView(R.id.tv_browse_details_comment_time)
    TextView   mTvTime;
    @BindView(R.id.tv_browse_details_comment_content)
    TextView   mTvContent;
    @BindView(R.id.tv_star)
    TextView   mTvStar;
    @BindView(R.id.img_layout)
    LinearLayout   img_layout;
    @BindView(R.id.comment_img1)
    RImageView comment_img1;
    @BindView(R.id.type_1)
    LinearLayout type_1;
    @BindView(R.id.comment_img2)
    RImageView comment_img2;
    @BindView(R.id.comment_img3)
    RImageView comment_img3;
    @BindView(R.id.type_2)
    LinearLayout type_2;
    @BindView(R.id.comment_img4)
    RImageView comment_img4;
    @BindView(R.id.comment_img5)
    RImageView comment_img5;


    public RestaurantDetailsCommentViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void setData(RestaurantCommentData.ListBean data, int position) {
        // Called first; the click handlers later read this review through mData.
        super.setData(data, position);
        mTvName.setText(data.nickname);
        mTvContent.setText(data.comment);
        mTvTime.setText(data.created_at);
        mTvStar.setText(data.rating+"");
        GlideImgManager.glideLoader(data.head_portrait,user_image);
        // A null or empty photo list hides the whole photo area.
        if(data.reviewsPic != null && data.reviewsPic.size() >0){
            List<RestaurantCommentData.ListBean.CommentImg> list = data.reviewsPic;
            if (ListUtils.isEmpty(list)) {
                img_layout.setVisibility(View.GONE);
            }else{
                img_layout.setVisibility(View.VISIBLE);
                // The layout depends on the count: one photo uses the first row with only
                // comment_img1, two use comment_img4 and comment_img5 in the second row, and three
                // fill comment_img1 to comment_img3 in the first row.
                switch (list.size()){
                    case 1:{
                        type_1.setVisibility(View.VISIBLE);
                        type_2.setVisibility(View.GONE);
                        GlideImgManager.glideLoader(list.get(0).getImage(),comment_img1);
                        // The other two slots are hidden here because a recycled row may have
                        // shown three photos.
                        comment_img1.setVisibility(View.VISIBLE);
                        comment_img2.setVisibility(View.GONE);
                        comment_img3.setVisibility(View.GONE);
                        break;
                    }
                    case 2:{
                        type_1.setVisibility(View.GONE);
                        type_2.setVisibility(View.VISIBLE);
                        GlideImgManager.glideLoader(list.get(0).getImage(),comment_img4);
                        GlideImgManager.glideLoader(list.get(1).getImage(),comment_img5);
                        break;
                    }
                    case 3:{
                        type_1.setVisibility(View.VISIBLE);
                        type_2.setVisibility(View.GONE);
                        // All three slots are made visible again, since an earlier one-photo bind
                        // may have hidden two of them.
                        comment_img1.setVisibility(View.VISIBLE);
                        comment_img2.setVisibility(View.VISIBLE);
                        comment_img3.setVisibility(View.VISIBLE);
                        GlideImgManager.glideLoader(list.get(0).getImage(),comment_img1);
                        GlideImgManager.glideLoader(list.get(1).getImage(),comment_img2);
                        GlideImgManager.glideLoader(list.get(2).getImage(),comment_img3);
                        break;
                    }
                }
            }
        }else{
            img_layout.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.comment_img1,R.id.tv_browse_details_comment_content,R.id.comment_img2,R.id.comment_img3
    ,R.id.comment_img4,R.id.comment_img5})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_browse_details_comment_content:
                // Three lines counts as collapsed: a tap expands the text to unlimited lines, and
                // any other setting collapses it back to three.
                if(mTvContent.getMaxLines() == 3){
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    mTvContent.setText(mData.comment);
                }else{
                    mTvContent.setMaxLines(3);
                    mTvContent.setText(mData.comment);
                }
                break;
            // Tapped views map to list indices by layout position: comment_img1 and comment_img4
            // are the first photo, comment_img2 and comment_img5 the second, and comment_img3 the
            // third.
            case R.id.comment_img1:
            case R.id.comment_img4:
                toBrowser(0);
                break;
            case R.id.comment_img2:
            case R.id.comment_img5:
                toBrowser(1);
                break;
            case R.id.comment_img3:
                toBrowser(2);
                break;
        }
    }

    /**
     * Opens the photo browser on all of the review's photos, starting at position. Each photo's
     * image value becomes an ImageItem path. The list and the index go into a Bundle under the
     * keys "imagelist" and "imgPosition", and that Bundle is stored in the intent as the "bundle"
     * extra. Returns without doing anything when the review has no photo list.
     */
    private void toBrowser(int position){
        if(mData.reviewsPic == null){
            return;
        }
        ArrayList<ImageItem> stringList = new ArrayList<>();
        for(int i = 0;i<mData.reviewsPic.size();i++){
            ImageItem imageItem = new ImageItem();
            imageItem.path = mData.reviewsPic.get(i).getImage();
            stringList.add(imageItem);
        }
        Intent intent = new Intent(mContext, PhotoBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("imgPosition", position);
        bundle.putParcelableArrayList("imagelist",  stringList);
        intent.putExtra("bundle", bundle);
        mContext.startActivity(intent);
    }
}
