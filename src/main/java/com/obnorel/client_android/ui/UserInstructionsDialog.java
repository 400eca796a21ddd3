/*
 * Shows a centered dialog that cannot be cancelled, with agree and refuse buttons and an info text
 * in which some character ranges become tappable, colored links. Each link opens OurWebActivity
 * with a page address chosen through LanguageUtil. The constructor inflates the layout, sizes the
 * window, wires both buttons to this class and builds the spans. onClick then passes the tapped
 * button to the OnClick callback set by setOnClick and dismisses the dialog, so that callback must
 * be set before either button is tapped.
 */
package com.obnorel.client_android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.utils.LanguageUtil;

import studio.sytator.obnorel.R;

public class UserInstructionsDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the agree or refuse choice. It stays null until setOnClick is called, and onClick
     * below uses it without a null check.
     */
    private OnClick onClick ;

    public void setOnClick(UserInstructionsDialog.OnClick onClick) {
        this.onClick = onClick;
    }

    public UserInstructionsDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
        View view = View.inflate(context, R.layout.dialog_user_instructions, null);
        setContentView(view);
        // WRAP_CONTENT in both directions plus CENTER gravity sizes the window to the inflated
        // layout and places it mid-screen instead of filling it.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        TextView tv_info = view.findViewById(R.id.tv_info);
        Button tv_refuse = view.findViewById(R.id.tv_refuse);
        Button tv_agree = view.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
        // The back key and outside taps cannot close the dialog, so the only way out is one of the
        // two buttons, each of which fires the callback.
        setCancelable(false);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The builder starts from the text the layout gives tv_info. Every span offset below
        // indexes into that text, so changing the string resource means rechecking the offsets.
        builder.append(tv_info.getText().toString());

        //可点击的文字
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, OurWebActivity.class);
                // The webUrl extra is one of three page addresses that LanguageUtil.getZhEn
                // chooses between; the same pattern picks the privacy page below.
                intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.delivery-service.example/app/userAgreementCn.html",
                        "https://api.delivery-service.example/app/userAgreementEn.html",
                        "https://ger.delivery-service.example/app/userAgreementEn.html"));
                context.startActivity(intent);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, OurWebActivity.class);
                intent.putExtra("webUrl", LanguageUtil.getZhEn("https://api.delivery-service.example/app/privacyCn.html",
                        "https://api.delivery-service.example/h5/policy.html",
                        "https://ger.delivery-service.example/h5/policy.html"));
                context.startActivity(intent);
            }
        };
        tv_info.setText(builder);
        // LinkMovementMethod turns taps inside ClickableSpan ranges into onClick calls; without it
        // the ranges would only be colored.
        tv_info.setMovementMethod(LinkMovementMethod.getInstance());
        // Offsets are end-exclusive and depend on languageType. Type 0 gets two links, over
        // characters 45 to 50 and 52 to 57. Type 2 gets one link over 46 to 64, and any other type
        // gets one over 133 to 147. clickableSpan2 is attached only for type 0. If the text is
        // shorter than an end offset, setSpan throws IndexOutOfBoundsException.
        if (LanguageUtil.languageType() == 0) {
            //在文字中设置可点击的文字
            builder.setSpan(clickableSpan1, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(clickableSpan2, 52, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#17DEEB"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#17DEEB"));
            builder.setSpan(colorSpan1, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(colorSpan2, 52, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (LanguageUtil.languageType() == 2) {
            builder.setSpan(clickableSpan1, 46, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#17DEEB"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#17DEEB"));
            builder.setSpan(colorSpan1, 46, 65, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_info.setText(builder);
        } else {
            builder.setSpan(clickableSpan1, 133, 148, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#17DEEB"));
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#17DEEB"));
            builder.setSpan(colorSpan1, 133, 148, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The text is set again after the spans are attached, so the displayed text carries them.
        tv_info.setText(builder);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id picks the branch. Each branch notifies
        // the callback first and then dismisses.
        switch (v.getId()) {
            case R.id.tv_agree:
                onClick.onAgree();
                dismiss();
                break;
            case R.id.tv_refuse:
                onClick.onRefuse();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnClick {
        void onAgree();
        void onRefuse();
    }
}
