// Stand-in for the Hyphenate (Easemob) helpdesk SDK (no chat server here): builds the intent of the chat screen, which
// does not exist here (nobody is ever logged in, so the app never starts it).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {
    private final Intent intent = new Intent();

    public IntentBuilder(Context context) {
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra("im_service_number", number);
        return this;
    }

    public IntentBuilder setTitleName(String title) {
        intent.putExtra("title_name", title);
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        intent.putExtra("bundle", bundle);
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo info) {
        intent.putExtra("visitor_info", info);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
