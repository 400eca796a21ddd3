// Stand-in for the Hyphenate (Easemob) helpdesk SDK (no chat server here): the chat client. No chat server can be
// reached, so nobody is ever logged in; login and logout end in onError on the main looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final int USER_NOT_LOGIN = 201;
    private static final int SERVER_NOT_REACHABLE = 300;
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return true;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    /** The user name of the last login tried (read by tests). */
    public static volatile String lastLogin;

    public void login(String userName, String password, Callback callback) {
        lastLogin = userName;
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(SERVER_NOT_REACHABLE, "chat server not reachable"));
    }

    public void logout(boolean unbindToken, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(USER_NOT_LOGIN, "not logged in"));
    }

    public static class Options {
    }
}
