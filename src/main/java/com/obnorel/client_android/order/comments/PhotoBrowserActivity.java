/*
 * A full-screen image browser that pages through a list of ImageItem objects and shows a
 * "current/total" counter. initData pulls the start position and the list from a "bundle" extra.
 * initView feeds the list to an ImagePageAdapter and jumps to the start page, and the page-change
 * listener keeps the counter and currentPostion in step as the user swipes. The root layout is
 * padded by the status bar height so content starts below it.
 */
package com.obnorel.client_android.order.comments;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class PhotoBrowserActivity extends MVPBaseActivity {
    public static final String DATA_ENTRY = "data_entry";
    public static final String PARAMA_INIT_IMAGE = "current_image";
    public static final String PARAMA_IMAGE_LIST = "image_list";
    @BindView(R.id.vp_photo_browser)
    ViewPager viewPager;
    @BindView(R.id.tv_indicator)
    TextView indicatorView;
    @BindView(R.id.root_linear)
    RelativeLayout root_linear;
    private ArrayList<ImageItem> imageList;
    /**
     * Zero-based index of the page on screen. It is set from the intent, then updated on each page
     * selection.
     */
    private int currentPostion;

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateIndicator(position);
            currentPostion = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected MVPBasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.photo_browser_activity;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The position and the list are read under "imgPosition" and "imagelist" inside the
            // "bundle" extra.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            currentPostion = bundle.getInt("imgPosition");
            imageList = bundle.getParcelableArrayList("imagelist");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on root_linear already being bound by the time super.onCreate returns.
        root_linear.setPadding(0, getStatusBarHeight(this), 0, 0);
    }

    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when the name is not found, which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void initView() {
        ImagePageAdapter pagerAdapter = new ImagePageAdapter(this, imageList);
        viewPager.setAdapter(pagerAdapter);
        // The counter is set directly because setCurrentItem reports no selection when the start
        // page is already the one shown, such as page 0.
        updateIndicator(currentPostion);
        viewPager.setOnPageChangeListener(onPageChangeListener);
        viewPager.setCurrentItem(currentPostion, false);
    }

    private void updateIndicator(int initIndex) {
        int count = imageList == null ? 0 : imageList.size();
        // Shows a one-based position over the list size; for example, index 0 of 3 images reads
        // "1/3". A null list shows a count of 0.
        indicatorView.setText((initIndex + 1) + "/" + count);
    }

}
