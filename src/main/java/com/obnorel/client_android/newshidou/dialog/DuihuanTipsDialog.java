/*
 * Shows the result of a redemption, with a message and a single action button chosen from the
 * "state" argument, and reports that state to a listener when the button is tapped. The arguments
 * "wechat", "state" and "giftname" are read in onCreateView. Without arguments the texts stay as
 * inflated and the button gets no click handler.
 */
package com.obnorel.client_android.newshidou.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

public class DuihuanTipsDialog extends BaseFragmentDialog {
    /**
     * Only state 3 uses this, as the value placed in the message.
     */
    String  wechat;
    private OnClickFinishListener onClickFinishListener;

    public void setOnClickFinishListener(OnClickFinishListener onClickFinishListener) {
        this.onClickFinishListener = onClickFinishListener;
    }

    public interface OnClickFinishListener{
        void onClick(int state);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Passes 1 to the base class's onStart(int) after the framework's onStart has run.
        onStart(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tips_duihuan_dialog, null);
        TextView tips_state = view.findViewById(R.id.tips_state);
        TextView click_tv = view.findViewById(R.id.click_tv);
        TextView title_tv = view.findViewById(R.id.title_tv);

        Bundle arguments = getArguments();
        if (arguments!=null){
            wechat = arguments.getString("wechat");
            // getInt returns 0 when "state" is absent, and checkValue treats 0 the same as 1.
            int state = arguments.getInt("state");
            String giftname = arguments.getString("giftname");



            checkValue(tips_state,click_tv,state,giftname,title_tv);
        }


        return view;
    }

    /**
     * States 0 and 1 show the duihuansucc message with the gift name, 2 the needadd message with
     * the gift name, and 3 the needwechat message with wechat. All three branches use the same
     * title. Any other value leaves the texts as inflated but still wires the button.
     */
    private void checkValue(TextView tips_state, TextView click_tv, final int val, String giftname, TextView title_tv) {
        switch (val){
            case 0:
            case 1:
                title_tv.setText(R.string.coupon_redeem_result_success);
                tips_state.setText(StringUtils.format(getString(R.string.duihuansucc) ,giftname));
                click_tv.setText(R.string.tosee);
                break;
            case 2:
                title_tv.setText(R.string.coupon_redeem_result_success);
                tips_state.setText(StringUtils.format(getString(R.string.needadd) , giftname));
                click_tv.setText(R.string.toinput);
                break;
            case 3:
                title_tv.setText(R.string.coupon_redeem_result_success);
                tips_state.setText(StringUtils.format(getString(R.string.needwechat) ,wechat));
                click_tv.setText(R.string.wechat_copy);
                break;
        }


        // The listener receives the same state value that chose the texts, so the host decides
        // what the tap means. The dialog closes whether or not a listener is set.
        click_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickFinishListener!=null){
                    onClickFinishListener.onClick(val);
                }
                dismiss();
            }
        });
    }


}
