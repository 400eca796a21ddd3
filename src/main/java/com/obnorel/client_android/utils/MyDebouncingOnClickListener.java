package com.obnorel.client_android.utils;

import android.view.View;

/**
 * Drops clicks that follow the last handled one within 500 ms.
 */
public abstract class MyDebouncingOnClickListener implements View.OnClickListener {
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClick >= 500) {
            lastClick = now;
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
