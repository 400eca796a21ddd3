/*
 * Shows a single-choice list of tip amounts, each with an image and a money label. convert draws
 * each row and gives the card at selectedPosition the da_shang_or background. A card's click
 * handler first notifies the library's child-click listener. Then, only if an OnClick is set, it
 * moves the selection and reports the amount, position and views. requestBean is a separate static
 * helper that packs payment fields into a DaShangRequestBean.
 */
package com.obnorel.client_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.order.appreciate.DaShangRequestBean;
import com.obnorel.client_android.response.bean.AppreciateTheRiderData;
import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

public class AppreciateTheRiderAdapter extends BaseQuickAdapter<AppreciateTheRiderData.ListDTO, BaseViewHolder>  {

    /**
     * -1024 matches no layout position, so no card is highlighted until the first tap.
     */
    private int selectedPosition = -1024;

    public AppreciateTheRiderAdapter(int layoutResId, List<AppreciateTheRiderData.ListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AppreciateTheRiderData.ListDTO listDTO) {

       // A layout position counts any header rows. Position 3 is the one slot shown without the
       // "¥" prefix: it shows R.string.qitajine when its money equals the literal below, and the
       // raw money text otherwise.
       int position = baseViewHolder.getLayoutPosition();
        String money = listDTO.getMoney();
        String image = listDTO.getImage();

        if (position == 3){
            if ("其他金额".equals(money)){
                baseViewHolder.setText(R.id.text_jitui, R.string.qitajine);
            } else {
                baseViewHolder.setText(R.id.text_jitui, money);
            }
        } else {
            baseViewHolder.setText(R.id.text_jitui, "¥" + money);
        }
        GlideImgManager.glideRoundAngle(image, (ImageView) baseViewHolder.getView(R.id.img_jitui),  4);
        CardView cardView = baseViewHolder.getView(R.id.lin_jitui);
        TextView text_jitui = baseViewHolder.getView(R.id.text_jitui);
        baseViewHolder.addOnClickListener(R.id.lin_jitui);
        // The selected state and the background both follow selectedPosition, so a rebound row
        // always shows the current choice.
        baseViewHolder.itemView.setSelected(selectedPosition == position);

        if (selectedPosition == position) {
            cardView.setBackgroundResource(R.drawable.da_shang_or);
        } else {
            cardView.setBackgroundResource(R.drawable.dashang);
        }

        cardView.setOnClickListener(new View.OnClickListener() { //多个条目点击事件
            @Override
            public void onClick(View view) {
                if (getOnItemChildClickListener() != null) {
                    // The child-click listener gets the position minus the header count, which is
                    // an index into the data list. selectedPosition keeps the raw layout position.
                    getOnItemChildClickListener().onItemChildClick(AppreciateTheRiderAdapter.this, view, position - getHeaderLayoutCount());
                }
                // Selection and the OnClick callback do nothing until setOnClick has been called.
                if (onClick!= null) {
                    // Refreshing the old position and then the new one makes convert redraw both
                    // cards, which swaps their backgrounds. For example, moving from 1 to 2
                    // rebinds rows 1 and 2 only.
                    AppreciateTheRiderAdapter.this.notifyItemChanged(selectedPosition); //更新之前选中的条目
                    selectedPosition = position; //记录新选中的条目的position
                    AppreciateTheRiderAdapter.this.notifyItemChanged(selectedPosition); //更新新选中的条目
                    onClick.addOnClick(money, position, cardView, text_jitui);
                }
            }
        });

    }
    public OnClick onClick;
    public OnClick getOnClick() {
        return onClick;
    }
    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
    public interface OnClick {
        void addOnClick(String dashang, int position, CardView cardView, TextView text_jitui);
    }

    /**
     * Copies the five arguments into the fields of a new bean and does no checks.
     */
    public static DaShangRequestBean requestBean (String id, String price, String  pay_method, String order_id, String rider_tips_id) {
        DaShangRequestBean daShangRequestBean = new DaShangRequestBean();
        daShangRequestBean.id = id;
        daShangRequestBean.price= price;
        daShangRequestBean.pay_method = pay_method;
        daShangRequestBean.order_id = order_id;
        daShangRequestBean.rider_tips_id = rider_tips_id;
        return daShangRequestBean;
    }

}
