/*
 * A Facebook login button that swaps its default look for the facebook_big drawable after the
 * parent constructor runs.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.login.widget.LoginButton;

import studio.sytator.obnorel.R;

public class FacebookButton extends LoginButton {

    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(R.drawable.facebook_big);
    }
}
