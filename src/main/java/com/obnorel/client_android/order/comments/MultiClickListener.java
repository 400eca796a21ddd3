/*
 * Enables a submit button once a view has been clicked a set number of times.
 */
package com.obnorel.client_android.order.comments;

import android.view.View;

import com.ruffian.library.widget.RTextView;

public class MultiClickListener implements View.OnClickListener {
    private int clickCount;
    private int totalClicks;
    private RTextView submitButton;

    public MultiClickListener(int clicks, RTextView submitButton) {
        this.totalClicks = clicks;
        this.submitButton = submitButton;
    }

    @Override
    public void onClick(View v) {
        // The count keeps growing past the target, so with a target of 3 the button is enabled on
        // the third click only and never disabled again. A target of 0 or less is never matched.
        clickCount++;
        if (clickCount == totalClicks) {
            submitButton.setEnabled(true);// 点击次数达到 totalClicks 时激活提交按钮
        }
    }

}
