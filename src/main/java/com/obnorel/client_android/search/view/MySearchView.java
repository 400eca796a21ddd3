/*
 * Edit text that listens for the keyboard's search action. When it fires, the trimmed text goes to
 * an OnEditorAction listener, a plain OnCallBackListener is then notified, and the action is
 * consumed. Any other action returns false, so default handling continues. Both listeners are
 * optional and can be set at any time, because they are read only when the action fires.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.obnorel.client_android.search.listener.OnCallBackListener;

/**
 * 搜索输入框，软键盘点击搜索时回调输入内容。
 */
public class MySearchView extends AppCompatEditText {
    private OnEditorAction onEditorAction;

    /**
     * Only this two-argument constructor exists, so the view is built from XML or with explicit
     * attributes.
     */
    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnEditorAction(OnEditorAction onEditorAction) {
        this.onEditorAction = onEditorAction;
    }
    private OnCallBackListener listener;

    private void init() {
        save();
    }

    /**
     * Installs the single editor action listener; setting another one later through
     * setOnEditorActionListener would replace this search handling.
     */
    private void save() {
        this.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (onEditorAction != null) {
                        // Trimmed, so "  soup " arrives as "soup" and all-space input arrives as
                        // an empty string.
                        onEditorAction.onEditorActionSearch(getText().toString().trim());
                    }
                    if(listener !=null) {
                        listener.onCallBackListener();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    public interface OnEditorAction {
        void onEditorActionSearch(String words);
    }

    //设置listener
    public void setOnCallBackListener(OnCallBackListener listener) {
        this.listener = listener;
    }
}
