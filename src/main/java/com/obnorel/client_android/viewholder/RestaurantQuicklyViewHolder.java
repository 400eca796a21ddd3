/*
 * Binds one browse-section row: it sets the section title and fills a horizontal, snapping strip
 * of restaurants from the row's list, reusing the strip's adapter across binds. Tapping a
 * restaurant opens its details screen when a user id is present, or the login screen when the id
 * is empty. Tapping the row itself reports the row's data and current position to the outer
 * adapter's item listener. That outer adapter is passed in at construction, and its listener field
 * is read only at click time, so it must be set before the user taps.
 */
package com.obnorel.client_android.viewholder;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnorel.client_android.adapter.BrowseQuicklyAdapter;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.restaurant.adapter.BrowseFragmentAdapter;
import com.obnorel.client_android.restaurant.testtwo.RestaurantDetailsActivity;
import com.obnorel.client_android.ui.OnBrowseShopItemClickListener;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class RestaurantQuicklyViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<BrowseFragmentData> {

	private Context ctx;

	@BindView(R.id.tv_browse_type_name)
	TextView mTvTypeName;
	@BindView(R.id.rv_browse)
	RecyclerView mRecyclerView;
	private BrowseFragmentAdapter mBrowseFragmentAdapter;

	public RestaurantQuicklyViewHolder(View itemView, BrowseFragmentAdapter browseFragmentAdapter) {
		super(itemView);
		mBrowseFragmentAdapter = browseFragmentAdapter;
		ButterKnife.bind(this, itemView);

		ctx = itemView.getContext();

		// The strip's size does not depend on its adapter's contents, so item changes do not force
		// the RecyclerView itself to relayout.
		mRecyclerView.setHasFixedSize(true);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		// After a scroll or fling, the snap helper settles the strip so that the item nearest its
		// centre is centred.
		LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
		linearSnapHelper.attachToRecyclerView(mRecyclerView);

	}

	@Override
	public void updateData(final BrowseFragmentData browseData, int position) {
		mTvTypeName.setText(LanguageUtil.getZhEn(browseData.getTitle_zh_cn(), browseData.getTitle_en()));
		if(browseData != null) {
			ArrayList<BrowseFragmentData.ListBean> quicklyList = (ArrayList<BrowseFragmentData.ListBean>) browseData.getList();
			// A null or empty list clears the strip and the row click, so a reused holder keeps
			// nothing from its previous bind.
			if(!ListUtils.isEmpty(quicklyList)) {
				// A recycled holder keeps the adapter already set on its strip, so only the first
				// bind creates one; later binds just pass in the new list.
				BrowseQuicklyAdapter adapter = (BrowseQuicklyAdapter) mRecyclerView.getAdapter();
				if (adapter == null) {
					adapter = new BrowseQuicklyAdapter(mRecyclerView.getContext());
					mRecyclerView.setAdapter(adapter);
					adapter.updateData(quicklyList);
				} else {
					adapter.updateData(quicklyList);
				}
				// Registered on every non-empty bind, whether the adapter is new or reused; obj is
				// the tapped item, which is cast to ListBean below.
				adapter.setOnBrowseShopItemClickListener(new OnBrowseShopItemClickListener() {
					@Override
					public void onBrowseShopItemClickListener(Object obj) {
						// 进入餐厅界面
						String UID = BaseInterceptor.getBaseInterceptor().getUid();

						// An empty user id from the request layer means no one is signed in, so
						// the tap leads to the login screen instead of the restaurant.
						if (UID.isEmpty()) {
							Intent intent = new Intent(ctx, LoginActivity.class);
							ctx.startActivity(intent);
						} else {
							BrowseFragmentData.ListBean dataTmp = (BrowseFragmentData.ListBean) obj;
							Intent intent = new Intent(ctx, RestaurantDetailsActivity.class);
							// The id arrives as a string and is parsed here, so a non-numeric id
							// throws NumberFormatException inside the click.
							intent.putExtra("restaurant_id", Integer.parseInt(dataTmp.getId()));
							intent.putExtra("restaurant_name", LanguageUtil.getZhEn(dataTmp.getName_zh_cn(), dataTmp.getName_en()));
							// The "time" value from the base preferences file is forwarded as is,
							// or "" when it was never stored.
							intent.putExtra("restaurant_at", (String) SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", ""));
							ctx.startActivity(intent);
						}
					}
				});

				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// getAdapterPosition is read at click time, so it gives the row's position
						// at that moment rather than the position passed to updateData, which this
						// method does not use.
						mBrowseFragmentAdapter.mOnItemClickListener.onItemClickListener(browseData, getAdapterPosition()); // 回调
					}
				});
			} else {
				mRecyclerView.setAdapter(null);
				itemView.setOnClickListener(null);
			}
		}


	}

	/**
	 * Nothing is released here; the next updateData overwrites the strip's data and the click
	 * listeners.
	 */
	@Override
	public void onViewRecycled() {
	}
}
