package com.obnorel.client_android.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import studio.sytator.obnorel.R;

/**
 * Form states: a button usable or not, an input shown as wrong or not.
 */
public class BorderUtils {
    /** Whether the last checked input was wrong. */
    public static boolean flag;

    public static void setButtomYellowClickable(TextView button, boolean clickable) {
        button.setEnabled(clickable);
        button.setBackgroundResource(clickable ? R.drawable.shape_yellow_btn_background : R.drawable.shape_register_login_normal);
        button.setTextColor(ContextCompat.getColor(button.getContext(), clickable ? R.color.colorBlack : R.color.color36Black));
    }

    public static void setButtomGreenClickable(TextView button, boolean clickable) {
        button.setEnabled(clickable);
        button.setBackgroundResource(clickable ? R.drawable.shape_yellow_circle_background : R.drawable.shape_not_click_02gray_background);
        button.setTextColor(ContextCompat.getColor(button.getContext(), clickable ? R.color.colorBlack : R.color.color36Black));
    }

    /** The "send code" text: active colour when it can be pressed. */
    public static void setCountTextViewkable(TextView textView, boolean clickable) {
        textView.setEnabled(clickable);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), clickable ? R.color.FF8809 : R.color.A7A6A6));
    }

    /** Frames an input (or its row) in red while its content is wrong, else in the line colour. */
    public static void mSetOnFocusChangeListenerNotNull(View view, boolean wrong) {
        flag = wrong;
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(PxDpUtil.dp2px(4));
        border.setStroke(PxDpUtil.dp2px(1), ContextCompat.getColor(view.getContext(), wrong ? R.color.red : R.color.colorLine));
        view.setBackground(border);
    }
}
