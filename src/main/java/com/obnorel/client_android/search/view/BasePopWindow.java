package com.obnorel.client_android.search.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.obnorel.client_android.main.MyRxPermissions;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import io.reactivex.Observable;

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

    /**
     * Permission request as in BaseActivity: null while the last denial saved under `time` is
     * less than two days old.
     */
    protected Observable<Boolean> getPermissionsRequest(String time, Activity activity, String... permissions) {
        long last;
        Object objectTime = SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, time, -1L);
        if (objectTime instanceof Long) {
            last = (Long) objectTime;
        } else {
            last = 0;
        }
        return new MyRxPermissions(activity).request(last, permissions);
    }

    /**
     * Saves the current time under `key` only when deninable is true.
     */
    protected void definePermission(String key, boolean deninable) {
        if (!deninable) {
            return;
        }
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, key, System.currentTimeMillis());
    }
}
