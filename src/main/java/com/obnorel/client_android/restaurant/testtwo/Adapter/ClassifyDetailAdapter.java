/*
 * Shows a product list in a RecyclerView where heading entries and product entries share one list
 * but get different rows. getItemViewType marks each entry as a heading (0) or a product (1),
 * getLayoutId picks the row layout from that type, and getHolder builds a ClassifyHolder that
 * looks up only the views that layout holds. bindHolder asks the adapter for the type again from
 * the position and fills either the heading text or the product's name, description, price and
 * image. setData swaps the whole list and redraws every row.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.ganged.RvHolder;
import com.obnorel.client_android.ganged.RvListener;
import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.restaurant.testtwo.View.RvAdapter;
import com.obnorel.client_android.utils.GlideImgManager;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import studio.sytator.obnorel.R;

public class ClassifyDetailAdapter extends RvAdapter<InfoListBean.ListBean.ProductBean> {

    public ClassifyDetailAdapter(Context mContext, List<InfoListBean.ListBean.ProductBean> list, BaseFragment baseFragment) {
        super(mContext, list, baseFragment);
    }

    @Override
    public int getItemViewType(int position) {
        // Title entries give 0 and all others give 1; getLayoutId and ClassifyHolder rely on
        // exactly these two values.
        return !list.get(position).isTitle() ? 1 : 0;
    }

    /**
     * Stores the passed list reference itself, so later changes made to that list show after the
     * next refresh.
     */
    public void setData(List<InfoListBean.ListBean.ProductBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected RvHolder getHolder(View v, int viewType) {
        return new ClassifyHolder(v, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than 0 gets the product layout, so type 1 and any other value look the
        // same.
        return viewType == 0 ? R.layout.item_title : R.layout.item_classify_detail;
    }

     /**
      * Holds the view references for one row; which fields are set depends on viewType, and the
      * rest stay null.
      */
     public class ClassifyHolder extends RvHolder<InfoListBean.ListBean.ProductBean> {
         TextView tvTitle;
         TextView text_title;
         TextView text_specifications;
         TextView text_price;
         TextView tv_quantity;
         TextView text_quota;
         TextView text_old_price;
         RTextView text_discounts;
         TextView sell_out;
         RTextView select_specifications;
         RTextView text_order;
         RImageView image;
         RImageView image_cover;
         ImageView iv_sub;
         ImageView iv_add;

         public ClassifyHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            // A heading row only has tv_title, so every product field stays null on such a holder.
            if(viewType == 0){
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if(viewType == 1){
                tvTitle = itemView.findViewById(R.id.tv_title);
                text_title = (TextView) itemView.findViewById(R.id.text_title);
                text_specifications = (TextView) itemView.findViewById(R.id.text_specifications);
                text_price = (TextView) itemView.findViewById(R.id.text_price);
                tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
                text_quota = (TextView) itemView.findViewById(R.id.text_quota);
                text_old_price = (TextView) itemView.findViewById(R.id.text_old_price);
                sell_out = (TextView) itemView.findViewById(R.id.sell_out);
                select_specifications = itemView.findViewById(R.id.select_specifications);
                text_discounts = (RTextView) itemView.findViewById(R.id.text_discounts);
                text_order = (RTextView) itemView.findViewById(R.id.text_order);
                image = (RImageView) itemView.findViewById(R.id.image);
                image_cover = (RImageView) itemView.findViewById(R.id.image_cover);
                iv_sub = itemView.findViewById(R.id.iv_sub);
                iv_add = itemView.findViewById(R.id.iv_add);
            }

        }

        @Override
        public void bindHolder(InfoListBean.ListBean.ProductBean item, int position) {
            // A product row uses text_title, text_specifications, text_price and image, which are
            // found only on holders built with type 1, so the type read here has to match the one
            // the holder was created with.
            switch (ClassifyDetailAdapter.this.getItemViewType(position)){
                case  0:
                    tvTitle.setText(item.getName_zh_cn());
                    break;

                case  1:
                    text_title.setText(item.getName_zh_cn());
                    text_specifications.setText(item.getDescription_zh_cn());
                    text_price.setText(item.getPrice());
                    GlideImgManager.glideLoader(item.getImage() ,image);

                    break;
            }
        }
    }
}
