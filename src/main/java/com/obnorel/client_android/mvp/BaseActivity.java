/*
 * Base class for the app's activities. onCreate registers the activity with ActivityManager, sets
 * the layout, optionally binds ButterKnife and registers with EventBus, sets up ImmersionBar, then
 * calls initData and initView in that order. Feature flags are plain fields read inside onCreate,
 * so a subclass must change them before calling super.onCreate. onDestroy undoes the registration.
 * It also offers permission prompts whose last-asked times live in SharePreferenceUtil, keyboard
 * hiding on outside taps, launch helpers and a login round trip reported through a callback.
 */
package com.obnorel.client_android.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obnorel.client_android.ActivityManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.event.bus.pojo.AddressEvent;
import com.obnorel.client_android.main.ADActivity;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.main.MyRxPermissions;
import com.obnorel.client_android.newhome.LocationUtils;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.utils.LocalManageUtil;
import com.obnorel.client_android.utils.SDKUtils;
import com.obnorel.client_android.utils.ScreenUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import studio.sytator.obnorel.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read in onCreate to register and in onDestroy to unregister, so it must hold the same value
     * at both points for the EventBus calls to pair up.
     */
    private boolean canUseEventBus;

    private boolean canHiddenSoftKeyboardOnTouch;

    private boolean canUseButterKnife = true;

    private boolean isImmersionBarEnabled = true;

    /**
     * Holds the most recent description view inflated by either doPermissionDescri overload.
     */
    private View view;

    /**是否是侧滑*/
    public boolean isSlide=false;

    /**
     * Layout comes before ButterKnife binding so the views exist, and initData and initView run
     * last so they see bound views, EventBus registration and the status bar setup. A layout id of
     * zero or less skips setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManager.getActivityManager().addActivity(this);
        int contentView = getLayoutContentId();
        if (contentView > 0) {
            setContentView(contentView);
        }
        initOtherData();
        if (isImmersionBarEnabled())
            initImmersionBar();
        initData();
        initView();
    }

    //自定义权限说明页
    public View doPermissionDescri(String permissonDescri, String permissonName, String permissiontDes) {
        // Returns null when the permission is already granted. Otherwise it inflates permiss_des
        // with permissonName as title and permissiontDes as description, and adds it to this
        // activity's content root at full screen width. If anything throws, the current view field
        // is returned.
        try {
            boolean isGrant = isGrant(this, permissonDescri);
            if (isGrant) {
                return null;
            }
            view = LayoutInflater.from(this).inflate(R.layout.permiss_des, null);
            TextView desc = view.findViewById(R.id.permiss_title);
            TextView desc1 = view.findViewById(R.id.permiss_desc);
            desc1.setText(permissiontDes);
            desc.setText(permissonName);
            ViewGroup root = getWindow().getDecorView().findViewById(android.R.id.content);
            root.addView(view, ScreenUtil.getScreenWidth(MyApplication.mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Grant check and inflation use the given activity, but the view is still added to this
     * activity's content root.
     */
    public View doPermissionDescri(Activity activity,String permissonDescri, String permissonName, String permissiontDes) {
        try {
            boolean isGrant = isGrant(activity, permissonDescri);
            if (isGrant) {
                return null;
            }
            view = LayoutInflater.from(activity).inflate(R.layout.permiss_des, null);
            TextView desc = view.findViewById(R.id.permiss_title);
            TextView desc1 = view.findViewById(R.id.permiss_desc);
            desc1.setText(permissiontDes);
            desc.setText(permissonName);
            ViewGroup root = getWindow().getDecorView().findViewById(android.R.id.content);
            root.addView(view, ScreenUtil.getScreenWidth(MyApplication.mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    //判断基础权限
    public boolean isGrant(Activity activity, String permissionDes) {
        return (ActivityCompat.checkSelfPermission(activity, permissionDes) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Set only by initImmersionBar, so it stays null when the immersion bar is disabled; onDestroy
     * checks for that.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * 绑定 状态栏
     */
    protected void initImmersionBar() {
        // 设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        if (ImmersionBar.application == null) {
            ImmersionBar.application = MyApplication.getInstance();
        }
        int target_target = this.getApplicationInfo().targetSdkVersion;
        // Needs both the app's target SDK and the device at API 30 or higher, and never applies to
        // MainActivity or ADActivity; targetSdk 30 on an API 29 device skips it.
        if (target_target >= 30 && Build.VERSION.SDK_INT >= 30 && !(this instanceof MainActivity) && !(this instanceof ADActivity)) {
            ImmersionBar.setFitsSystemWindows(this);
        }
    }


    protected boolean isImmersionBarEnabled() {
        return isImmersionBarEnabled;
    }

    protected void setisImmersionBarEnabled(boolean isImmersionBarEnabled){
        this.isImmersionBarEnabled = isImmersionBarEnabled;
    }

    /**
     * Its flags are read only here, so changing them after onCreate has no effect on binding or
     * registration.
     */
    private void initOtherData() {
        if (canUseButterKnife) {
            ButterKnife.bind(this);
        }
        if (canUseEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // ActivityManager removal and unregistering come before super.onDestroy; the ImmersionBar
        // is destroyed after it.
        ActivityManager.getActivityManager().removeActivity(this);
        if (canUseEventBus) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        //优化GC
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }



    //get the ContentView's layout id
    public abstract int getLayoutContentId();

    protected int getStatusBarColor() {
        return R.color.colorWhite;
    }

    //初始化data
    public abstract void initData();

    //初始化View
    public abstract void initView();

    //disable status bar compat
    protected void disableStatusBarCompat() {
        canUseStatusBarCompat = false;
    }

    //enable eventBus
    protected void enableEventBus() {
        canUseEventBus = true;
    }

    //enable hidden soft Keyboard On DispatchTouchEvent
    protected void enableHiddenSoftKeyboardOnTouch() {
        canHiddenSoftKeyboardOnTouch = true;
    }

    protected void disableButterKnife() {
        canUseButterKnife = false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setStatusIConColor() {}

    /**
     * EventBus delivers AddressEvent here only while registered, which needs enableEventBus before
     * onCreate. It stores coordinates and alias, then hands the event to LocationUtils.
     */
    @Subscribe
    public void setLocationUtils(AddressEvent event) {
        SharePreferenceUtil.saveNowLatAndLong(event.latitude, event.longitude);
        SharePreferenceUtil.saveAddressName(event.alias);
        LocationUtils.getInstance().setAddressEventFromOther(event);
    }

    private boolean canUseStatusBarCompat = SDKUtils.hasLOLLIPOP();

    @Override
    protected void attachBaseContext(Context newBase) {
        // super receives the context returned by LocalManageUtil.setLocal instead of newBase, so
        // resource lookups here go through it.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase));
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Window alpha runs from 0 (transparent) to 1 (opaque); FLAG_DIM_BEHIND is added on every
        // call and is not cleared by this method.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture can hide the keyboard only at its start; the
        // event is always passed on so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch is outside its window bounds;
     * null gives false, which keeps dispatchTouchEvent from using a null focus. Example: an
     * EditText at (100, 200) sized 300x50 spans x 100..400, y 200..250, so a touch at (50, 220)
     * returns true and (150, 220) false. Comparisons are strict, so an edge touch counts as
     * outside.
     */
    public boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // A view not attached to a window has a null token, and nothing is hidden then.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * When isFish is true this activity finishes right after the launch request.
     */
    public void startActivity(Class<?> clazz,boolean isFish) {
        startActivity(new Intent(this, clazz));
        if (isFish){
            this.finish();
        }
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 申请权限
     */
    protected Observable<Boolean> getPermissionsRequest(String time, String... permissions) {
        // Reads the time definePermission stored under key time. The default -1L is a Long, so an
        // unwritten key yields -1, while a value of another type yields 0; that value goes to
        // MyRxPermissions with the permissions.
        long last =0;
        Object objectTime = SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, time, -1L);
        if (objectTime instanceof Long) {
            last = (Long) objectTime;
        } else {
            last = 0;
        }
        MyRxPermissions rxPermissions = new MyRxPermissions(this);
        return rxPermissions.request(last, permissions);
    }

    /**
     * Same lookup, but MyRxPermissions is built for the given activity.
     */
    protected Observable<Boolean> getPermissionsRequest(Activity activity,String time, String... permissions) {
        long last =0;
        Object objectTime = SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, time, -1L);
        if (objectTime instanceof Long) {
            last = (Long) objectTime;
        } else {
            last = 0;
        }
        MyRxPermissions rxPermissions = new MyRxPermissions(activity);
        return rxPermissions.request(last, permissions);
    }

    protected Observable<Permission> getPermissionsRequestEach(String time, String... permissions) {
        long last = 0;
        Object objectTime = SharePreferenceUtil.get(SharePreferenceUtil.SPFILENAME.BASE_FILE, time, -1L);
        if (objectTime instanceof Long) {
            last = (Long) objectTime;
        } else {
            last = 0;
        }
        MyRxPermissions rxPermissions = new MyRxPermissions(this);
        return rxPermissions.request_each(last, permissions);
    }

    /**
     * Writes System.currentTimeMillis under key only when deninable is true, for
     * getPermissionsRequest to read back; otherwise any earlier time stays.
     */
    protected void definePermission(String key, boolean deninable) {
        if (!deninable) {
            return;
        }
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, key, System.currentTimeMillis());
    }

    private static final int GOTOLOGIN = 50000;
    public void setOnLoginFinishListenerInter(OnLoginFinishListenerInter onLoginFinishListenerInter) {
        this.onLoginFinishListenerInter = onLoginFinishListenerInter;
    }

    OnLoginFinishListenerInter onLoginFinishListenerInter;

    /**
     * Replaces any earlier callback, then opens NewLoginUIActivity for a result.
     */
    public void gotoLogin(OnLoginFinishListenerInter onLoginFinishListenerInter ){
        Intent  intent =  new Intent(this, NewLoginUIActivity.class);
        setOnLoginFinishListenerInter(onLoginFinishListenerInter);
        startActivityForResult(intent,GOTOLOGIN);
    }

    public interface OnLoginFinishListenerInter{
        void loginSucc();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loginSucc fires only for the login request code with RESULT_OK; cancelled or other
        // results do nothing.
        if(requestCode == GOTOLOGIN && resultCode == Activity.RESULT_OK ){//通过返回码判断结果
             if (onLoginFinishListenerInter!=null){
                 onLoginFinishListenerInter.loginSucc();
             }
        }
    }
}
