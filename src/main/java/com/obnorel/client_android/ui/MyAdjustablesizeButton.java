/*
 * A button whose text size is set once, at construction, from the language. It uses 12sp when
 * LanguageUtil.languageType() returns 0 and 10sp otherwise.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.obnorel.client_android.utils.LanguageUtil;

public class MyAdjustablesizeButton extends AppCompatButton {
    public MyAdjustablesizeButton(Context context) {
        super(context);
        // Each constructor applies the size after super has run, so this size replaces any
        // textSize given in XML.
        setMyTextsize();
    }

    public MyAdjustablesizeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyTextsize();
    }

    public MyAdjustablesizeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMyTextsize();
    }

    private void setMyTextsize(){
        if (LanguageUtil.languageType() == 0){
            this.setTextSize(12f);
        }else {
            this.setTextSize(10f);
        }
    }
}
