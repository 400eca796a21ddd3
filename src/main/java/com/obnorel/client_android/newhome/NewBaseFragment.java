/*
 * Base fragment that inflates a layout and runs subclass setup hooks in a fixed order, with
 * optional ButterKnife binding and EventBus registration that onDestroyView undoes. It also opens
 * the login screen for a result and calls a stored listener when login returns OK.
 */
package com.obnorel.client_android.newhome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class NewBaseFragment extends Fragment {

    Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutContentId(), container, false);
        // initBaseField runs before binding and registration, so flags set there still take
        // effect; initData and initView run after, so bound views are ready.
        initBaseField();
        initOtherData(root);
        initData();
        initView(root);
        return root;
    }

    /**
     * 初始化内容视图
     */
    public abstract int getLayoutContentId();

    /**
     * 内容获取前对要获取的页面对象初始化
     */
    public abstract void initBaseField();

    /**
     * 初始化内容数据，可网络+本地的数据获取， 如列表数据
     */
    public abstract void initData();

    /**
     * 初始化视图
     */
    public abstract void initView(View root);

    /**
     * 安全的获取activity
     */
    public Context getActivitySafely() {
        Context context = getActivity();
        // Falls back to the application context when the fragment is not attached.
        return context == null ? MyApplication.mContext : context;
    }

    private void initOtherData(View root) {
        if (canUseButterKnife) {
            bind = ButterKnife.bind(this, root);
        }
        if (canUseEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * ButterKnife is on and EventBus off unless a subclass changes them before initOtherData runs.
     */
    private boolean canUseButterKnife = true;

    public void setCanUseButterKnife(boolean canUseButterKnife) {
        this.canUseButterKnife = canUseButterKnife;
    }

    private boolean canUseEventBus;

    public void setCanUseEventBus(boolean canUseEventBus) {
        this.canUseEventBus = canUseEventBus;
    }

    @Override
    public void onDestroyView() {// 销毁时注销注册
        // The flags are read again here, so they must keep their onCreateView values for register
        // and unregister, and bind and unbind, to pair up.
        if (canUseEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (canUseButterKnife) {
            if (bind != null) {
                bind.unbind();
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    private static final int GOTOLOGIN = 50000;

    OnLoginFinishListenerInter onLoginFinishListenerInter;

    public void setOnLoginFinishListenerInter(OnLoginFinishListenerInter onLoginFinishListenerInter) {
        this.onLoginFinishListenerInter = onLoginFinishListenerInter;
    }

    public void gotoLogin(OnLoginFinishListenerInter onLoginFinish) {
        Intent intent = new Intent(getActivity(), NewLoginUIActivity.class);
        // The listener is stored before launching so onActivityResult can call it.
        setOnLoginFinishListenerInter(onLoginFinish);
        startActivityForResult(intent, GOTOLOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code with RESULT_OK triggers the callback, and the listener stays
        // stored afterwards.
        if (requestCode == GOTOLOGIN && resultCode == Activity.RESULT_OK) {
            if (onLoginFinishListenerInter != null) {
                onLoginFinishListenerInter.loginSucc();
            }
        }
    }

    public interface OnLoginFinishListenerInter {

        void loginSucc();
    }
}
