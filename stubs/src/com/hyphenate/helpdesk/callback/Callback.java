// Stand-in for the Hyphenate (Easemob) helpdesk SDK (no chat server here): the outcome of a request.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
