/*
 * Gives a TwinklingRefreshLayout the app's loading indicator as both its pull-down header and its
 * pull-up footer. Each indicator is a horizontal spinner plus label that stays invisible until the
 * layout reports a pull or starts loading, and hides again on reset. Ending is immediate: the
 * finish callback is acknowledged at once, so no closing animation runs.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import studio.sytator.obnorel.R;

/**
 * The app's pull-to-refresh look: header and footer show a spinner in the app's yellow with the
 * "Loading…" text while they are pulled out or loading.
 */
public class RefreshLayoutInitialize {
    private static final int APP_COLOR = Color.parseColor("#FFFDBF0B");

    public static void initDefaultRefreshLayoutHeaderStyle(Context context, TwinklingRefreshLayout refreshLayout) {
        // Header and footer each get their own LoadingView, because one view cannot have two
        // parents.
        refreshLayout.setHeaderView(new LoadingView(context));
        refreshLayout.setBottomView(new LoadingView(context));
    }

    private static class LoadingView extends LinearLayout implements IHeaderView, IBottomView {

        LoadingView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // Twenty dp in pixels for the spinner's side; at density 3 this is 60 px, and the
            // label's left padding becomes 30 px.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(APP_COLOR));
            addView(progressBar, new LayoutParams(size, size));
            TextView text = new TextView(context);
            text.setText(R.string.loading);
            text.setTextSize(13);
            text.setTextColor(Color.parseColor("#FF999999"));
            text.setPadding(size / 2, 0, 0, 0);
            addView(text);
            // Hidden at first, so nothing shows before the user pulls or loading starts.
            setVisibility(INVISIBLE);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
            setVisibility(VISIBLE);
        }

        @Override
        public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {
            setVisibility(VISIBLE);
        }

        /**
         * Releasing keeps whatever visibility the pull set.
         */
        @Override
        public void onPullReleasing(float fraction, float maxHeight, float height) {
        }

        @Override
        public void startAnim(float maxHeight, float height) {
            setVisibility(VISIBLE);
        }

        @Override
        public void onFinish(OnAnimEndListener animEndListener) {
            // Calls the listener straight away so the layout goes on to its next step without
            // waiting for an ending animation.
            animEndListener.onAnimEnd();
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void reset() {
            // Hides the view again once the layout has gone back to rest.
            setVisibility(INVISIBLE);
        }
    }
}
