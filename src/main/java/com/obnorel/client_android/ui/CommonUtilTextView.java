/*
 * A text view whose visibility follows its text: empty text hides it and any other text shows it.
 * The two purchaseLimit helpers show or hide a limit label from a limit value or a ready-made
 * description, gated on a "1" flag.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.obnorel.client_android.MyApplication;

import studio.sytator.obnorel.R;

public class CommonUtilTextView extends AppCompatTextView{
    private String getStrings(int id){
        return MyApplication.getInstance().getString(id);
    }

    public CommonUtilTextView(Context context) {
        super(context);
    }

    public CommonUtilTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonUtilTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's setText(CharSequence) also ends in this overload, so a null or empty text
        // makes the view GONE without the caller toggling visibility.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

    }

    public void purchaseLimit(int PurchaseLimit, String isLimitedPurchase) {
        // The label shows only for a nonzero limit with the flag exactly "1". For example, limit 3
        // with "1" formats limitdes with "3", while limit 0, flag "0" or a null flag hides it.
        if (PurchaseLimit != 0 && "1".equals(isLimitedPurchase)) {
            setVisibility(VISIBLE);
            String s="";
            s= String.valueOf(PurchaseLimit);
            setText(String.format(getStrings(R.string.limitdes), s));
        } else {
            setVisibility(GONE);
        }
    }

    public void purchaseLimit(String des, String isLimitedPurchase) {
        if("1".equals(isLimitedPurchase)){
            setVisibility(VISIBLE);
            // An empty des still ends hidden, since the setText override runs after this VISIBLE
            // call.
            setText(des);
        }else{
            setVisibility(GONE);
        }
    }

}
