/*
 * Shows one of several coupon notices in a dialog, picked by the integer "type" argument.
 * onCreateView copies every argument into fields and then lets getMyView inflate and wire the
 * matching layout. Types 0 and 1 have no buttons and close themselves through a delayed message to
 * mHander. Types 2 to 6 share one tips layout with a cancel button and an action button. onStart
 * then makes the window transparent, centered and sized to its content, and onDestroy drops any
 * close message still pending.
 */
package com.obnorel.client_android.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.account.ShareWebActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.utils.Constants;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class CouponDialog extends DialogFragment {
    //未登录 -0 使用1不可用2已领取3已领完4免费是裂5已领取提示使用
    int type=-1;
    /**
     * c_type and position are used only by the type 5 action, which sends them on in a ClickCoupon
     * event.
     */
    int c_type=0;
    int position=0;
    String mess;
    /**
     * Fills the placeholder in the type 5 "received" message.
     */
    String title;
    String coupontype;
    String restaurant_ids;
    String coupon_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must not be null here. getInt yields 0 for a missing key, so a bundle
        // without "type" shows the type 0 layout, while getString yields null for missing keys.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        c_type = bundle.getInt("c_type");
        position = bundle.getInt("position");
        mess=bundle.getString("mess");
        title=bundle.getString("title");
        coupon_id=bundle.getString("coupon_id");
        coupontype=bundle.getString("coupontype");
        restaurant_ids=bundle.getString("restaurant_ids");
        return getMyView(inflater, type);
    }

    /**
     * The parameter hides the field of the same name. A value outside 0 to 6 matches no case, so v
     * stays null and the dialog has no content view.
     */
    private View getMyView(LayoutInflater inflater, int type) {
        View v = null;
        switch (type) {
            case 1:
                // Inflating with a null root drops the layout's root params, and onStart sets the
                // window size instead.
                v = inflater.inflate(R.layout.layout_coupondialog_reminders, null);
                // Message what=0 is the one onDestroy removes. Type 1 closes after 5000 ms, type 0
                // below after 2000 ms.
                mHander.sendEmptyMessageDelayed(0, 5000);
                break;
            case 0:
                v = inflater.inflate(R.layout.layout_coupondialog_failed, null);
                mHander.sendEmptyMessageDelayed(0, 2000);
                break;
            case 3:
                v = inflater.inflate(R.layout.layout_coupondialog_usertips, null);
                TextView tips3 = (TextView) v.findViewById(R.id.tips);
                tips3.setText(getResources().getString(R.string.coupon_finished));
                TextView btSure21 = (TextView) v.findViewById(R.id.bt_click_cancle);
                btSure21.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Looked up as a plain View, so only a click listener is needed whatever widget
                // the layout uses.
                View btSure22 = v.findViewById(R.id.bt_click);
                btSure22.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent couponItent = new Intent(getActivity(), ShareWebActivity.class);
                        // Hands the three localized share URLs to LanguageUtil, which returns the
                        // one passed as "webUrl" to the share page.
                        couponItent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                        startActivity(couponItent);
                        dismiss();
                    }
                });
                break;
            case 2:
                v = inflater.inflate(R.layout.layout_coupondialog_usertips, null);
                TextView tips2 = (TextView) v.findViewById(R.id.tips);
                tips2.setText(getResources().getString(R.string.coupon_picked));
                TextView btSure = (TextView) v.findViewById(R.id.bt_click_cancle);
                btSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                View btSure2 = v.findViewById(R.id.bt_click);
                btSure2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent couponItent = new Intent(getActivity(), ShareWebActivity.class);
                        couponItent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                        startActivity(couponItent);
                        dismiss();
                    }
                });
                break;
            case 4:
                v = inflater.inflate(R.layout.layout_coupondialog_usertips, null);
                TextView tips4 = (TextView) v.findViewById(R.id.tips);
                tips4.setText(getResources().getString(R.string.coupon_usergoback));
                TextView btSure4 = (TextView) v.findViewById(R.id.bt_click_cancle);
                btSure4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the other types, cancel here finishes the host activity rather
                        // than only closing the dialog, and the dialog goes with it.
                        getActivity().finish();
                    }
                });
                View btSure2F = v.findViewById(R.id.bt_click);
                btSure2F.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty uid means no logged-in user, so a toast is shown instead of
                        // opening the share page. dismiss() runs in both branches.
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            ToastUtils.showShort(getString(R.string.login_first));
                        } else {
                            Intent couponItent = new Intent(getActivity(), ShareWebActivity.class);
                            couponItent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                            startActivity(couponItent);
                        }
                        dismiss();
                    }
                });
                break;
            // Same text as type 4, but cancel only closes the dialog and the action opens the
            // share page without a login check.
            case 6:
                v = inflater.inflate(R.layout.layout_coupondialog_usertips, null);
                TextView tips6 = (TextView) v.findViewById(R.id.tips);
                tips6.setText(getResources().getString(R.string.coupon_usergoback));
                TextView btSure6 = (TextView) v.findViewById(R.id.bt_click_cancle);
                btSure6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                View btSure2F6 = v.findViewById(R.id.bt_click);
                btSure2F6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent couponItent = new Intent(getActivity(), ShareWebActivity.class);
                        couponItent.putExtra("webUrl", LanguageUtil.getZhEn(Constants.SHARE_URL_ZH, Constants.SHARE_URL_EN, Constants.SHARE_URL_DE));
                        startActivity(couponItent);
                        dismiss();
                    }
                });
                break;
            case 5:
                v = inflater.inflate(R.layout.layout_coupondialog_usertips, null);
                TextView tips5 = (TextView) v.findViewById(R.id.tips);
                TextView btSure5C = (TextView) v.findViewById(R.id.bt_click_cancle);
                btSure5C.setText(getString(R.string.later_use));
                // Type 5 puts its action on bt_click_text, not bt_click, so bt_click gets no
                // listener in this case.
                TextView btSure5O = (TextView) v.findViewById(R.id.bt_click_text);
                btSure5O.setText(getString(R.string.immediate_use));
                btSure5O.setOnClickListener(v1 -> {
                    // The subscriber gets the coupon's c_type and list position, so it can act on
                    // that exact coupon before the dialog closes.
                    EventBus.getDefault().post(new ClickCoupon(c_type,position));
                    dismiss();
                });
                // title is put into the received_succeed format string, so the message names the
                // coupon just taken.
                tips5.setText(String.format(getString(R.string.received_succeed),title));
                btSure5C.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                break;
        }
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and returning early
        // avoids using a missing window.
        if (getDialog() == null)
            return;
        Window window = getDialog().getWindow();
        // A transparent background lets the inflated layout's own shape show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centers the window and sizes it to the content, because the inflated view brought no
        // layout params of its own.
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Built without a Looper, so it runs on the looper of the thread that creates the fragment.
     * Only what=0 messages are sent to it.
     */
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Checks visibility so a late timer message does nothing if the dialog is no longer
            // showing, for example after the user closed it.
            if (isVisible()) {
                dismiss();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHander != null) {
            // Clears the pending auto-close so dismiss() is not called on a destroyed fragment
            // after the 2000 or 5000 ms delay.
            mHander.removeMessages(0);
        }
    }
}
