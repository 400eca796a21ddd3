package com.obnorel.client_android.search.view;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the drop-down filter windows; subclasses set their content and window flags.
 */
public class BasePopWindow extends PopupWindow {

    /**
     * Shows the window under the anchor, or closes it when it is already showing.
     */
    public void showPopupWindow(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    /**
     * Like showPopupWindow, but placed by the anchor's position on screen, for anchors inside a
     * scrolling or collapsing page.
     */
    public void showPopupWindow1(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
    }
}
