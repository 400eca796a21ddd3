/*
 * setImgUrlsAndBindViewPager stores the data and click callback and installs the transformer that
 * lays out the stack; until it runs, getCount is 0 and no page is built. Each page view comes from
 * itemView. instantiateItem loads its image and attaches a click handler that reports the real
 * list index.
 */
package com.obnorel.client_android.newhome.vp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obnorel.client_android.bean.BannerBean2;
import com.obnorel.client_android.utils.GlideImgManager;

import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Endless carousel of recommended restaurants drawn as a stack of cards: the current card in front
 * and up to layerAmount - 1 following cards behind it, each smaller and shifted right. Page n shows
 * entry n % size; subclasses supply the card view, which holds an ImageView with id image.
 */
public abstract class BaseOverlayPageAdapter extends PagerAdapter {
    private static final float SCALE_STEP = 0.1f;
    protected final Context mContext;
    private List<BannerBean2.RecommendBean.ListBean> mData;
    private onItemClick mOnItemClick;

    public interface onItemClick {
        void clickItem(int position);
    }

    public BaseOverlayPageAdapter(Context context) {
        mContext = context;
    }

    public void setImgUrlsAndBindViewPager(ViewPager vp, List<BannerBean2.RecommendBean.ListBean> data, int layerAmount, onItemClick onItemClick) {
        mData = data;
        mOnItemClick = onItemClick;
        // Keeps layerAmount pages alive on each side, so the cards behind the current one exist to
        // be drawn.
        vp.setOffscreenPageLimit(layerAmount);
        // true reverses the drawing order, so lower positions are drawn last and the front card
        // covers the ones behind it.
        vp.setPageTransformer(true, (page, position) -> {
            if (position <= 0) {
                page.setTranslationX(0);
                page.setScaleX(1);
                page.setScaleY(1);
                // The card being swiped away fades with its offset: position -0.3 gives alpha 0.7.
                page.setAlpha(1 + position);
            } else {
                float scale = Math.max(0, 1 - SCALE_STEP * position);
                page.setScaleX(scale);
                page.setScaleY(scale);
                // Cancels the pager's own offset but keeps 10% of the width per step. A 1000 px
                // card at position 1 moves by -900 and is scaled to 0.9; at position 2 it moves by
                // -1800 and is scaled to 0.8.
                page.setTranslationX(-page.getWidth() * position + page.getWidth() * SCALE_STEP * position);
                // Cards at or beyond layerAmount are hidden.
                page.setAlpha(position < layerAmount ? 1 : 0);
            }
        });
    }

    protected abstract View itemView();

    @Override
    public int getCount() {
        // The huge count makes the carousel endless. An empty or unset list shows nothing, which
        // also keeps instantiateItem from taking a modulus by zero.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 5 entries, page 12 shows entry 12 % 5 = 2, and a tap on it reports 2.
        int realPosition = position % mData.size();
        View view = itemView();
        GlideImgManager.glideLoader(mData.get(realPosition).getProduct_img(), (ImageView) view.findViewById(R.id.image));
        view.setOnClickListener(v -> {
            if (mOnItemClick != null) {
                mOnItemClick.clickItem(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
