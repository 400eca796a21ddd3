/*
 * Renders one map search result (PoiItem) as a row, with its title in one text view and its area
 * name followed by its snippet in the other, and reports taps by adapter position. The callback
 * comes from mSetOnItemClickListener and must be set before any row is tapped, because onClick
 * calls it directly.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;

import studio.sytator.obnorel.R;

public class AccountAddressSerchViewHowlder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<PoiItem> {
    setOnClick mSetOnClick;

    @BindView(R.id.place_names_tv)
    TextView mPlaceNamesTv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;


    public interface setOnClick {
        public void getPosition(int position);
    }

    public AccountAddressSerchViewHowlder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void updateData(final PoiItem item, final int position) {
        mPlaceNamesTv.setText(item.getTitle());
        // Area name and snippet are joined with no separator between them.
        mAreaTv.setText(item.getAdName() + item.getSnippet());
        // Each bind replaces the listener, so the captured position always belongs to the current
        // item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSetOnClick.getPosition(position);
            }
        });
    }

    @Override
    public void onViewRecycled() {

    }

    public void mSetOnItemClickListener(setOnClick mSetOnClick) {
        this.mSetOnClick = mSetOnClick;
    }
}
