/*
 * Lists delivery cards in a RecyclerView, each row showing a name and a "¥" price, with at most
 * one row drawn as selected. The highlighted row is kept in `selected` and changed only through
 * setSelection, which redraws every row. Tapping a row does not select it. It only forwards the
 * row's position, localized description, card id and price to the registered listener, so the
 * listener must call setSelection for the highlight to move. The name layout depends on
 * LanguageUtil.languageType(): a fixed label above a trimmed name in one case, a single full name
 * in the other.
 */
package com.obnorel.client_android.new_submitorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.CardsListBean;
import com.obnorel.client_android.utils.LanguageUtil;
import com.ruffian.library.widget.RView;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class CardAdapter extends RecyclerView.Adapter {
    private ArrayList<CardsListBean> data;
    private Context context;

    /**
     * -1 matches no position, because positions start at 0, so no row is highlighted until
     * setSelection is called.
     */
    private int selected = -1;

    public CardAdapter(ArrayList<CardsListBean> data) {
        this.data = data;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        context = parent.getContext();
        CardAdapterViewHolder cardAdapterViewHolder = new CardAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_delivery_item1, parent, false));

        return cardAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        CardsListBean cardsListBean = data.get(position);
        final CardAdapterViewHolder cardAdapterViewHolder = (CardAdapterViewHolder) holder;
        // When languageType() returns 0, the two-line views item_name and item_name1 are shown and
        // item_name3 is hidden. Otherwise the reverse holds. Every view's visibility is set on
        // each branch because recycled holders keep whatever visibility they had before.
        if(LanguageUtil.languageType()==0){
            cardAdapterViewHolder.item_name1.setVisibility(View.VISIBLE);
            cardAdapterViewHolder.item_name.setVisibility(View.VISIBLE);
            cardAdapterViewHolder.item_name3.setVisibility(View.GONE);
            String s= LanguageUtil.getZhEn(cardsListBean.card_name_zh_cn,cardsListBean.card_name_en);
            cardAdapterViewHolder.item_name.setText("专享配送卡");
            // Shows the trimmed name from its first space onward, and the space itself is kept. A
            // name without a space is shown whole.
            String trimmed = s.trim();
            cardAdapterViewHolder.item_name1.setText(trimmed.substring(Math.max(trimmed.indexOf(" "), 0)));
        }else {
            cardAdapterViewHolder.item_name1.setVisibility(View.GONE);
            cardAdapterViewHolder.item_name.setVisibility(View.GONE);
            cardAdapterViewHolder.item_name3.setVisibility(View.VISIBLE);
            cardAdapterViewHolder.item_name3.setText(LanguageUtil.getZhEn(cardsListBean.card_name_zh_cn,cardsListBean.card_name_en));
        }
        cardAdapterViewHolder.item_price.setText("¥"+cardsListBean.price);

        // Both the button and the whole row get an explicit true or false. A recycled holder would
        // otherwise keep the selected state of the row it showed before.
        if(selected == position) {
            cardAdapterViewHolder.item_button.setSelected(true);
            cardAdapterViewHolder.itemView.setSelected(true);
        }else {
            cardAdapterViewHolder.item_button.setSelected(false);
            cardAdapterViewHolder.itemView.setSelected(false);
        }

        // A new listener is attached on each bind. It reads the position with getAdapterPosition
        // when tapped, not at bind time, so the values passed reflect where the row is at the
        // moment of the click.
        cardAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cardAdapterViewHolder.itemView, cardAdapterViewHolder.getAdapterPosition(), LanguageUtil.getZhEn(
                            data.get(cardAdapterViewHolder.getAdapterPosition()).describe_zh_cn,
                            data.get(cardAdapterViewHolder.getAdapterPosition()).describe_en),
                            data.get(cardAdapterViewHolder.getAdapterPosition()).card_id,
                            data.get(cardAdapterViewHolder.getAdapterPosition()).price);

                }
            }
        });
    }

    /**
     * Rebinds all rows so the old highlight clears and the new one appears. An index outside
     * 0..size-1 leaves every row unselected.
     */
    public void setSelection(int index) {
        this.selected = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up all child views once per holder, so onBindViewHolder only sets their contents.
     */
    class CardAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView item_name,item_name1,item_name3;

        TextView item_price;
        RelativeLayout item_bg;

        RView item_button;

        public CardAdapterViewHolder(View itemView) {
            super(itemView);
            item_name = (TextView) itemView.findViewById(R.id.item_name);
            item_name1 = (TextView) itemView.findViewById(R.id.item_name1);
            item_name3 = (TextView) itemView.findViewById(R.id.item_name3);
            item_price = (TextView) itemView.findViewById(R.id.item_price);
            item_button = (RView) itemView.findViewById(R.id.item_button);
            item_bg = (RelativeLayout) itemView.findViewById(R.id.item_bg);
        }
    }

    /**
     * The name parameter carries the card's localized description, not its card name.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,String name,String id,String price);
    }
}
