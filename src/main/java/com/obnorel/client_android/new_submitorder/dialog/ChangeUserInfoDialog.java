/*
 * Shows a one-field input dialog whose keyboard type and hint depend on the "type" argument,
 * prefilled from the "phone" and "title" arguments. The confirm button is enabled only while the
 * field holds text. Tapping it hands the text to whichever of the two listeners are set, then
 * hides the keyboard and closes the dialog. Because dismiss() is overridden to do nothing, the
 * close path shown here is dismissAndkeyBoardCancle, which calls the base dismiss.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import studio.sytator.obnorel.R;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.base.BaseFragmentDialog;

public class ChangeUserInfoDialog extends BaseFragmentDialog {

    private ChangeUserInfoListener changeUserInfoListener;
    private TextView title;
    private TextView bt;
    private EditText edt;
    /**
     * Stays -1 when there are no arguments or no "type" key, which selects the phone keyboard
     * below.
     */
    private int type = -1;
    private SelfPhoneListener selfPhoneListener;
    private View view;


    public void setChangeUserInfoListener(ChangeUserInfoListener changeUserInfoListener) {
        this.changeUserInfoListener = changeUserInfoListener;
    }

    public void setSelfPhoneListener(SelfPhoneListener selfPhoneListener) {
        this.selfPhoneListener = selfPhoneListener;
    }

    /**
     * Does nothing, so a call to dismiss() on this dialog leaves it open; closing goes through
     * dismissAndkeyBoardCancle instead.
     */
    @Override
    public void dismiss() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // -1 means no custom layout, so dialog_selfphone_layout is inflated; any supplied layout
        // must contain views with the ids title, bt and edt.
        int layout_res = -1;
        Bundle arguments = getArguments();
        if (arguments != null) {
            layout_res = arguments.getInt("layout_res", -1);
            type = arguments.getInt("type", -1);

        }
        view = inflater.inflate(layout_res == -1 ? R.layout.dialog_selfphone_layout : layout_res, container, false);
        title = view.findViewById(R.id.title);
        bt = view.findViewById(R.id.bt);
        edt = view.findViewById(R.id.edt);
        // Types -1 and 2 get the phone keyboard, 1 and 3 only get a hint, and any other value
        // leaves the field as the layout defines it.
        if (type==-1||type==2){
            edt.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if (type==1){
            edt.setHint(getString(R.string.put_username));
        }else if (type==3){
            edt.setHint(getString(R.string.put_remark));
        }
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit and also when setText fills the field further down, so the
                // button state matches the prefilled text; an empty field disables it.
                bt.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners receive the same text, but only the second also receives type.
                if (selfPhoneListener != null) selfPhoneListener.onhideKey(edt.getText().toString());
                if (changeUserInfoListener != null)changeUserInfoListener.onfinishKey(edt.getText().toString(),type);

                dismissAndkeyBoardCancle();
            }
        });
        //打开软键盘
        openSoftKeyboard(edt);

        // The text is set after the watcher is attached so that bt starts enabled or disabled to
        // match it; the cursor is then moved to the end of that text.
        if (arguments != null) {
            String phone = arguments.getString("phone");
            String title_string = arguments.getString("title");
            if (!TextUtils.isEmpty(title_string))title.setText(title_string);
            edt.setText(phone);
        }
        edt.setSelection(edt.getText().length());
        return view;
    }

    /**
     * 打开软键盘
     */
    public void openSoftKeyboard(final EditText editView) {
        if (editView == null) {
            return;
        }
        // Waits 300 ms before focusing and showing the keyboard; the getActivity check skips this
        // if the fragment was detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                editView.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editView, 0);
            }
        }, 300);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any touch-down on the dialog window hides the keyboard for the focused view; returning
        // false leaves the touch for normal handling. The try swallows failures such as a missing
        // dialog.
        try {
            Dialog mDialog = getDialog();
            mDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (getDialog().getCurrentFocus() != null)
                            if (getDialog().getCurrentFocus().getWindowToken() != null) {
                                manager.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                    }
                    return false;
                }
            });
        } catch (Exception e) {

        }
    }

    private void dismissAndkeyBoardCancle() {
        try {
            // Hides the keyboard using edt's window token, then calls the base dismiss, because
            // this class's own dismiss() is empty.
            InputMethodManager imm = (InputMethodManager) MyApplication.getInstance()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            super.dismiss();
        } catch (Exception e) {
        }

    }

    public interface ChangeUserInfoListener {
        //当键盘收起时
        void onfinishKey(String p,int type);
    }

    /**
     * Receives only the entered text, without the type.
     */
    public interface SelfPhoneListener {
        void onhideKey(String phone);
    }
}
