/*
 * Shows a blocking message, taken from the "mess" argument, that back presses and outside taps
 * cannot close. The cancel button dismisses it and finishes the host activity. The confirm button
 * only dismisses it, so the user stays on the host screen.
 */
package com.obnorel.client_android.restaurant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obnorel.client_android.base.BaseFragmentDialog;

import studio.sytator.obnorel.R;

public class OnlyPredetermineDialog extends BaseFragmentDialog {
    @Override
    public void onStart() {
        super.onStart();
        // After the normal start, calls the base class's onStart(int) overload with 2.
        onStart(2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle=getArguments();
        String mess=bundle.getString("mess");
        View view=inflater.inflate(R.layout.dialog_onlypredetermine,null);
        TextView mess_tv=(TextView)view.findViewById(R.id.mess);
        mess_tv.setText(mess);
        TextView cancel_bt=(TextView)view.findViewById(R.id.cancel_bt);
        cancel_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Finishing the host activity as well removes the screen that showed this dialog.
                getActivity().finish();
            }
        });
        TextView sure_bt=(TextView) view.findViewById(R.id.sure_bt);
        sure_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both calls go through getDialog(), so onCreateView relies on the dialog already existing
        // when it runs.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }
}
