/*
 * Routes each launch. A VIEW link with a usable int id goes straight to the restaurant detail
 * screen. Any other launch asks for location permission, records the answer in isLocation and
 * posts message 0 (granted) or 1 (denied) to MyHandler after 200 ms. Until "is_first_use" is
 * stored, MyHandler shows the user-instructions dialog. After that it opens MainActivity, or, when
 * permission is denied, MainActivity if a latitude was saved before and CityChoiceActivity if not.
 * Agreeing to the dialog stores the key and chooses from isLocation, and refusing ends the
 * process.
 */
package com.obnorel.client_android.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.amap.api.services.core.ServiceSettings;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.address.CityChoiceActivity;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.UserInstructionsDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

import studio.sytator.obnorel.R;

/**
 * Entry screen for VIEW deep links as well as normal launches. A link with a decimal int "id" opens
 * the restaurant page directly and skips the location and consent flow.
 */
public final class JumpSplashActivity extends BaseActivity {
    // 是否获取到地址
    private boolean isLocation = false;
    /**
     * Created only on the non-link path in initData, so it stays null after a deep link opens a
     * restaurant; onDestroy checks for that.
     */
    private MyHandler myHandler;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window settings come before super.onCreate because Android rejects
        // requestWindowFeature once content has been added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String id = uri.getQueryParameter("id");
                String utm = uri.getQueryParameter("utm");
                // The utm value is saved whenever present, even when the id is missing or invalid
                // and the normal launch follows.
                if (!TextUtils.isEmpty(utm)) {
                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "utm", utm);
                }
                Integer restaurantId = null;
                if (!TextUtils.isEmpty(id)) {
                    // An id that is not a decimal int falls through to the normal launch.
                    try {
                        restaurantId = Integer.valueOf(id);
                    } catch (NumberFormatException e) {
                        restaurantId = null;
                    }
                }
                // Example: ?id=42 opens restaurant 42 and finishes this screen. ?id=4x2, or no id
                // at all, continues below to the permission flow.
                if (restaurantId != null) {
                    Intent restaurantIntent = new Intent(this, RestaurantNewDetailActivity.class);
                    restaurantIntent.putExtra("restaurant_id", restaurantId);
                    restaurantIntent.putExtra("add_type", 9);
                    startActivity(restaurantIntent);
                    finish();
                    return;
                }
            }
        }
        ServiceSettings.getInstance().setLanguage(LanguageUtil.getZhEn("zh-CN", "en", "en"));
        myHandler = new MyHandler(this);
        // getPermissionsRequest can return null instead of an Observable; then no handler message
        // is posted here and definePermission gets the same request key.
        Observable<Boolean> permissions = getPermissionsRequest("PER_LOCATION", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissions == null) {
            definePermission("PER_LOCATION", false);
        } else {
            // isLocation is written before the message is posted, so onAgree, which can only run
            // after a handled message has shown the dialog, sees the result.
            permissions.subscribe(b -> {
                isLocation = b;
                // Message 0 means granted and 1 means denied; both are handled 200 ms later on the
                // main thread.
                if (b)
                    myHandler.sendEmptyMessageDelayed(0, 200);
                else
                    myHandler.sendEmptyMessageDelayed(1, 200);
            });
        }
    }

    @Override
    public void initView() {
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed message still queued, so navigation cannot start after this screen is
        // gone.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static and holding the activity only weakly, so a queued message does not keep a destroyed
     * activity alive; it also acts as the dialog's click listener.
     */
    private static class MyHandler extends Handler implements UserInstructionsDialog.OnClick {
        private WeakReference<JumpSplashActivity> weakReference;
        /**
         * onRefuse and onAgree use this without a null check; they can only run after
         * handleMessage has set it, because the dialog is created there.
         */
        private JumpSplashActivity splashActivity;

        private MyHandler(JumpSplashActivity splashActivity) {
            weakReference = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Does nothing if the activity has already been collected.
            if ((splashActivity = weakReference.get()) == null) {
                return;
            }
            if (msg.what == 0) {// 获取到了地址
                // Only the presence of "is_first_use" marks consent; the stored value (false) is
                // never read.
                if (!SharePreferenceUtil.contains(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_first_use")) {// 之前没有同意过用户须知
                    UserInstructionsDialog userInstructionsDialog = new UserInstructionsDialog(splashActivity);
                    userInstructionsDialog.setOnClick(this);
                    userInstructionsDialog.show();
                } else {// 之前已经同意了须知
                    Intent intent = new Intent(splashActivity, MainActivity.class);
                    splashActivity.startActivity(intent);
                    splashActivity.finish();
                }
            } else if (msg.what == 1) {// 未获取到地址
                if (!SharePreferenceUtil.contains(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_first_use")) {// 之前没有同意过用户须知
                    UserInstructionsDialog userInstructionsDialog = new UserInstructionsDialog(splashActivity);
                    userInstructionsDialog.setOnClick(this);
                    userInstructionsDialog.show();
                } else {// 之前已经同意了须知
                    // Permission denied but a latitude was saved on an earlier run: the region
                    // flag is set from the saved country, and MainActivity opens with is_location
                    // false.
                    if (!TextUtils.isEmpty(SharePreferenceUtil.getNowLat())) {//但是有之前打开软件的保存的位置信息，可以直接进入首页
                        // Example: a saved country of "中国" sets is_china true, and any other value
                        // sets it false.
                        if (SharePreferenceUtil.getCountry().equals("中国")) {
                            MyApplication.is_china = true;
                        } else {
                            MyApplication.is_china = false;
                        }
                        Intent intent = new Intent(splashActivity, MainActivity.class);
                        intent.putExtra("is_location", false);
                        splashActivity.startActivity(intent);
                        splashActivity.finish();
                    } else {
                        Intent intent = new Intent(splashActivity, CityChoiceActivity.class);
                        splashActivity.startActivity(intent);
                        splashActivity.finish();
                    }
                }

            }
        }

        @Override
        public void onRefuse() {
            splashActivity.finish();
            // After finishing, the whole process is terminated, so refusing the instructions
            // leaves nothing of the app running.
            System.exit(0);
        }

        @Override
        public void onAgree() {
            SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_first_use", false);
            // Unlike the message 1 path, no saved latitude is checked here, so a denied permission
            // always leads to city choice after agreeing.
            if (splashActivity.isLocation) {
                Intent intent = new Intent(splashActivity, MainActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
            }
            Intent intent = new Intent(splashActivity, CityChoiceActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();
        }
    }
}
