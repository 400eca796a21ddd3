/*
 * Shows a titled list whose data arrives as a sticky EventBus event rather than through the
 * intent. Because the event is sticky, it is delivered once this activity registers, even if it
 * was posted before the activity started. initView sets up the header and the empty RecyclerView,
 * and a subscriber then attaches an adapter built from the event's list. onDestroy removes the
 * sticky events so that later screens do not receive stale data.
 */
package com.obnorel.client_android.restaurant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.response.bean.BrowseFragmentData;
import com.obnorel.client_android.response.bean.EverBoughtBean;
import com.obnorel.client_android.restaurant.adapter.EverShopListAdapter;
import com.obnorel.client_android.restaurant.adapter.RecommShopListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import studio.sytator.obnorel.R;

public class EverBoughtActivity extends BaseActivity {
    @BindView(R.id.top_menu_left)
    ImageView topMenuLeft;
    @BindView(R.id.left_menu_tv)
    TextView leftMenuTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_ever_bought;
    }

    String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Turns on EventBus registration for this activity, which the sticky subscribers below
        // need in order to receive the list.
        enableEventBus();
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The title is the only value read from the intent; the list data comes from the sticky
        // event.
        title = intent.getStringExtra("title");
    }

    @Override
    public void initView() {
        topMenuLeft.setImageResource(R.drawable.icon_back);
        leftMenuTv.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @OnClick({R.id.top_menu_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.top_menu_left) {
            finish();
        }
    }

    /**
     * Runs on the main thread, so the adapter can be attached directly. A null bean or list is
     * ignored, and the list is left empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setEverData(BannerBean2.RecommendBean bean) {
        if (bean != null && bean.getList() != null) {
            List<BannerBean2.RecommendBean.ListBean> list = bean.getList();
            EverShopListAdapter adapter = new EverShopListAdapter(list, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setBrowseFragmentData(BannerBean2.RecommendBean bean) {
        if (bean != null && bean.getList() != null) {
            List<BannerBean2.RecommendBean.ListBean> list = bean.getList();
            RecommShopListAdapter adapter = new RecommShopListAdapter(list, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //一定要注意粘性事件需要手动移除，否则一直存在
        EventBus.getDefault().removeStickyEvent(BrowseFragmentData.class);
        EventBus.getDefault().removeStickyEvent(EverBoughtBean.class);
        EventBus.getDefault().removeStickyEvent(BannerBean2.RecommendBean.class);
    }
}
