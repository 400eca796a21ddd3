/*
 * Text button for requesting a verification code, which runs a 60-second countdown once
 * doCutDownTimer is called. Each one-second tick shows the remaining seconds, recolors the text
 * and clears the activated state. When the countdown ends, the label, color and activated state
 * are restored. enableacti records whether the countdown is idle, and setEnableByEdit keeps that
 * activated state while toggling enabled.
 */
package com.obnorel.client_android.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import studio.sytator.obnorel.R;

public class GetCodeButton extends AppCompatTextView{
    boolean enableacti=true;
    public GetCodeButton(Context context) {
        super(context);
    }

    public GetCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GetCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setTextColor(getResources().getColor(R.color.FFD909));
            setActivated(false);
            enableacti = false;
            // Integer division of the remaining milliseconds, so 42,700 ms shows "42s".
            setText((millisUntilFinished / 1000)+"s");
        }

        @Override
        public void onFinish() {
            setText(getResources().getString(R.string.getcode));
            setTextColor(getResources().getColor(R.color.C333333));
            setActivated(true);
            enableacti = true;
        }
    };

    public void setEnableByEdit(boolean isenable){
        // True only while the label reads the idle text, so colors are not overwritten during a
        // countdown.
        boolean ismodify= getResources().getString(R.string.getcode).equals(getText().toString());

        if(isenable){
            if(ismodify){
                setTextColor(getResources().getColor(R.color.C333333));
            }
            setEnabled(true);
            setActivated(enableacti);
        }else{
            if(ismodify){
                setTextColor(getResources().getColor(R.color.C999999));
            }
            setEnabled(false);
            setActivated(enableacti);
        }
    }

    public boolean isEnableacti() {
        return enableacti;
    }



    public void doCutDownTimer(){
        countDownTimer.start();
    }

    public void stop(){
        // Calling onFinish first restores the idle label and state right away, before the timer is
        // cancelled.
        countDownTimer.onFinish();
        countDownTimer.cancel();
    }
}
