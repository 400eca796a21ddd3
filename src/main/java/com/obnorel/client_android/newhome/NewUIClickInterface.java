/*
 * Abstract click listener with no members; subclasses supply onClick.
 */
package com.obnorel.client_android.newhome;

import android.view.View;

public abstract class NewUIClickInterface implements View.OnClickListener {
}
