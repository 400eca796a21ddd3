// Stand-in for RWidgetHelper (not served): RadioButton whose background, text colour and icon
// follow the RWidgetHelper attributes, see helper.RTextViewHelper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RRadioButton extends RadioButton {

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        new RTextViewHelper(context, this, attrs);
    }
}
