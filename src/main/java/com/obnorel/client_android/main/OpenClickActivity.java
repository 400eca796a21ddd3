/*
 * Handles a tap on a push notification. It reads the payload JSON from the intent's data URI, or
 * else from the "JMessageExtra" extra. It shows the message id, title, content, extras and push
 * channel in a bare TextView and reports the open to JPush. It then starts MainActivity if an app
 * task is already running, or SplashActivity if not, and finishes.
 */
package com.obnorel.client_android.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.obnorel.client_android.MyApplication;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理点击事件
 */
public class OpenClickActivity extends Activity {

    private static final String TAG = "OpenClickActivity";

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTextView = new TextView(this);
        setContentView(mTextView);
        handleOpenClick();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        //获取用户点击打开的notification内容, 可在此行代码打断点调试
        String content = null;

        // 通过getIntent().getData()和getIntent().getExtras()两种方式都可获取
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }

        // The extra is read only when the URI gave nothing, so a data URI wins when both are
        // present.
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }

        Log.w(TAG, "msg content is " + content);

        // With no payload, the method returns without reporting, launching or finishing, and this
        // activity stays open.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(content);

            // 获取msgID
            final String msgID = jsonObject.optString(KEY_MSGID);

            // 获取平台
            final byte platform = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);

            final String title = jsonObject.optString(KEY_TITLE);
            final String alert = jsonObject.optString(KEY_CONTENT);
            final String extra = jsonObject.optString(KEY_EXTRAS);


            final String log = "msgId:" + String.valueOf(msgID) + "\n"
                    + "title:" + String.valueOf(title) + "\n"
                    + "content:" + String.valueOf(alert) + "\n"
                    + "extras:" + String.valueOf(extra) + "\n"
                    + "platform:" + getPushSDKName(platform);

            mTextView.setText(log);

            // 返回 JPush 点击事件统计消息到服务器
            JPushInterface.reportNotificationOpened(this, msgID, platform);

            // An app already alive in a task resumes at MainActivity; otherwise startup goes
            // through SplashActivity.
            if (isRun(this)) {
                Intent mIntent = new Intent(OpenClickActivity.this, MainActivity.class);
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(OpenClickActivity.this, SplashActivity.class);
                startActivity(mIntent);
            }
            finish();
        } catch (JSONException ignored) {
            Log.w(TAG, "parse notification error");
        }

    }

    /**
     * True if any of the up to 100 returned tasks, other than this activity's own task when it
     * holds nothing else, has its top or base activity in this package.
     */
    public boolean isRun(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        String packageName = MyApplication.getPackageName(OpenClickActivity.this);
        for (ActivityManager.RunningTaskInfo info : list) {
            // Skips this activity's own task when it holds only this screen, as when the
            // notification starts a fresh task; otherwise that task alone would count. Example:
            // own task with 1 activity and no other task from this package gives false.
            if (info.id == getTaskId() && info.numActivities <= 1) {
                continue;
            }
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the rom_type code to a channel name: codes 1 to 6 and 8 have names, and 0, 7 or any
     * other value falls to "jpush".
     */
    private String getPushSDKName(byte platform) {
        String name;

        switch (platform) {
            case 1:
                name = "xiaomi";
                break;

            case 2:
                name = "huawei";
                break;

            case 8:
                name = "fcm";
                break;

            case 4:
                name = "oppo";
                break;

            case 5:
                name = "vivo";
                break;

            case 3:
                name = "meizu";
                break;

            case 6:
                name = "asus";
                break;

            default:
                name = "jpush";
                break;
        }
        return name;
    }
}
