/*
 * A button with the same language-based text size as MyAdjustablesizeButton. Its visibility goes
 * through doVisition: when MyApplication.country matches one of three names for Germany, the
 * button becomes INVISIBLE whatever was requested; otherwise the requested visibility is applied.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.utils.LanguageUtil;

public class MyHideButton extends AppCompatButton {
    public MyHideButton(Context context) {
        super(context);
        setMyTextsize();
    }

    public MyHideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyTextsize();
    }

    public MyHideButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMyTextsize();

    }

    /**
     * Only this method and doVisition apply the country check; calling setVisibility directly
     * skips it.
     */
    public void setMyVisibility(int visibility) {
        doVisition(visibility);
    }

    public void doVisition(int visibility) {
        if ("德国".equals(MyApplication.country) || "Germany".equals(MyApplication.country) || "Deutschland".equals(MyApplication.country)) {
            // INVISIBLE still keeps the button's space in the layout.
            this.setVisibility(View.INVISIBLE);
        } else {
            this.setVisibility(visibility);
        }
    }

    private void setMyTextsize() {
        if (LanguageUtil.languageType() == 0) {
            this.setTextSize(12f);
        } else {
            this.setTextSize(10f);
        }
    }
}
