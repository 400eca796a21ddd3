/*
 * Popup offering four radio-button choices. On creation it marks as selected whichever button's
 * label equals the passed sorts string, and leaves all four unselected when none match. Tapping a
 * button selects it alone, reports a fixed code ("8", "1", "2" or "3") together with that button's
 * label to the listener, then closes. Tapping the outer view closes without reporting.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ruffian.library.widget.RRadioButton;

import studio.sytator.obnorel.R;

/**
 * 自定义popupWindow
 */

public class ConditionalFilteringPopWindow extends BasePopWindow {
    /**
     * Optional; each button handler checks it for null before reporting and dismisses either way.
     */
    public OnClickInterface onClickInterface;

    public ConditionalFilteringPopWindow(Context mContext, String sorts) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_pop_screen, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        RRadioButton radio_button0 = view.findViewById(R.id.radio_button0);
        RRadioButton radio_button1 = view.findViewById(R.id.radio_button1);
        RRadioButton radio_button2 = view.findViewById(R.id.radio_button2);
        RRadioButton radio_button3 = view.findViewById(R.id.radio_button3);
        LinearLayout linear_layout = view.findViewById(R.id.linear_layout);
        LinearLayout view1 = view.findViewById(R.id.view);
        // Labels come from the inflated layout, so preselection works only when sorts is the exact
        // displayed text, such as a name previously delivered by onItemClick; a null sorts matches
        // nothing because equals(null) is false.
        String r0 = radio_button0.getText().toString();
        String r1 = radio_button1.getText().toString();
        String r2 = radio_button2.getText().toString();
        String r3 = radio_button3.getText().toString();
        // Selection uses setSelected rather than checked state, so each branch clears the other
        // three by hand to keep exactly one selected.
        if (r0.equals(sorts)) {
            radio_button0.setSelected(true);
            radio_button1.setSelected(false);
            radio_button2.setSelected(false);
            radio_button3.setSelected(false);
        } else if (r1.equals(sorts)) {
            radio_button1.setSelected(true);
            radio_button0.setSelected(false);
            radio_button2.setSelected(false);
            radio_button3.setSelected(false);
        } else if (r2.equals(sorts)) {
            radio_button2.setSelected(true);
            radio_button1.setSelected(false);
            radio_button3.setSelected(false);
            radio_button0.setSelected(false);
        } else if (r3.equals(sorts)) {
            radio_button3.setSelected(true);
            radio_button1.setSelected(false);
            radio_button2.setSelected(false);
            radio_button0.setSelected(false);
        }
        // Zero-alpha ColorDrawable, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Closing through the outer view leaves the current selection unreported.
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The first button reports code "8", while the next three report "1", "2" and "3" in
        // order.
        radio_button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_button0.setSelected(true);
                radio_button1.setSelected(false);
                radio_button2.setSelected(false);
                radio_button3.setSelected(false);
                if (onClickInterface != null) {
                    onClickInterface.onItemClick("8", radio_button0.getText().toString());
                }
                dismiss();
            }
        });
        radio_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_button1.setSelected(true);
                radio_button0.setSelected(false);
                radio_button2.setSelected(false);
                radio_button3.setSelected(false);

                if (onClickInterface != null) {
                    onClickInterface.onItemClick("1", radio_button1.getText().toString());
                }
                dismiss();
            }
        });
        radio_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_button2.setSelected(true);
                radio_button1.setSelected(false);
                radio_button3.setSelected(false);
                radio_button0.setSelected(false);
                if (onClickInterface != null) {
                    onClickInterface.onItemClick("2", radio_button2.getText().toString());
                }
                dismiss();
            }
        });
        radio_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radio_button3.setSelected(true);
                radio_button1.setSelected(false);
                radio_button2.setSelected(false);
                radio_button0.setSelected(false);
                if (onClickInterface != null) {
                    onClickInterface.onItemClick("3", radio_button3.getText().toString());
                }
                dismiss();
            }
        });
    }

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    /**
     * id is the fixed code of the tapped button and name its displayed label; passing name back as
     * sorts preselects the same button next time.
     */
    public interface OnClickInterface {
        void onItemClick(String id, String name);
    }
}
