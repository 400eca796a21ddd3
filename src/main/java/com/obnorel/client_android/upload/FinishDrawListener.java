/*
 * Callback contract: one method, given a View, that dispatches a finish event.
 */
package com.obnorel.client_android.upload;

import android.view.View;

public interface FinishDrawListener {
    void dispatchFinishEvent(View downView);
}
