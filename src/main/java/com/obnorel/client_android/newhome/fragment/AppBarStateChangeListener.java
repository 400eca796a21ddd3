/*
 * Turns an AppBarLayout's continuous offset into three states and calls onStateChanged only when
 * the state differs from the last one, so subclasses get one callback per transition rather than
 * one per scroll step.
 */
package com.obnorel.client_android.newhome.fragment;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,//展开
        COLLAPSED,//折叠
        IDLE//中间状态
    }

    /**
     * Starting at IDLE means a first offset between the two ends fires no callback, while a first
     * offset of 0 or of full collapse does.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Offsets run from 0 down to minus the scroll range; with a range of 300, an offset of 0
        // is EXPANDED, -300 or lower is COLLAPSED, and -120 is IDLE.
        if (offset == 0) {
            //展开
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, offset);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            //折叠 判断是否完全折叠
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, offset);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            //中间状态
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, offset);
            }
            mCurrentState = State.IDLE;
        }
    }


    /**
     * 监听状态改变
     * 抽象方法，改变时回调
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
}
