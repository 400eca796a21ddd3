/*
 * Base for fragments. onCreateView inflates the subclass layout, binds ButterKnife and registers
 * EventBus when enabled, then calls initData and initView in that order; onDestroyView undoes
 * both. It also provides a context that falls back to the application context, start-activity
 * helpers and a per-instance tag. A login round trip reports success through
 * OnLoginFinishListenerInter.
 */
package com.obnorel.client_android.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Set by gotoLogin and called from onActivityResult when login returns RESULT_OK.
     */
    OnLoginFinishListenerInter onLoginFinishListenerInter;
    public static final String TAG_CONNECTOR = "-";
    private int mContainerId;
    private String UNIQUE_TAG;
    /**
     * Both flags are read in onCreateView and onDestroyView, so enableEventBus and
     * disableButterKnife only take effect when called before the view is created.
     */
    private boolean canUseEventBus;
    // 子类有ButterKnife则不需要调用此方法
    private boolean canUseButterKnife = true;
    private Unbinder mUnbinder;
    // 如果子类有本框架的loadingview支持的异常，那么就不用调用此方法
    private boolean canRecalculateLoadingFailedPosition = true;
    /**
     * Request code that identifies the login result in onActivityResult.
     */
    private static final int GOTOLOGIN = 50000;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutContentId(), container, false);
        // Binding comes before initData and initView so subclass code there can already use bound
        // views and receive events.
        initOtherData(root);
        initData();
        initView(root);
        return root;
    }

    public abstract int getLayoutContentId();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 主动gc一次
        System.gc();
    }

    @Override
    public void onDestroyView() {
        // Unregisters only when the flag is set, matching the registration in initOtherData.
        if (canUseEventBus) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    // 启用EventBus
    protected void enableEventBus() {
        canUseEventBus = true;
    }

    // 禁用butterKnife
    protected void disableButterKnife() {
        canUseButterKnife = false;
    }

    // 禁用在展示某些view的时候重新计算loadingFailed的位置，因为可能在一些恶劣情况下，
    // 如loadingView出现的时候,state不是屏幕中间最高位，而是状态栏到导航栏的中间位置
    // 禁用之后可以保证子类的这类情况
    protected void disableRecalculateLoadingFailedPosition() {
        canRecalculateLoadingFailedPosition = false;
    }

    private void initOtherData(View root) {
        // 这个要放到initData上面，因为子类的initData可能用到组件
        if (canUseButterKnife) {
            mUnbinder = ButterKnife.bind(this, root);
        }
        if (canUseEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    public abstract void initData();

    public abstract void initView(View root);

    public String getUniqueTag() {
        if (UNIQUE_TAG == null) {
            // Built once per instance from the class name, "-" and the hash code; e.g. hash 12345
            // gives "<class name>-12345".
            UNIQUE_TAG = this.getClass().getName() + TAG_CONNECTOR + this.hashCode();
        }
        return UNIQUE_TAG;
    }

    public int getContainerId() {
        return mContainerId;
    }

    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    public Context getActivitySafely() {
        Context temp = getActivity();
        // getActivity is null while the fragment is detached; the application context is returned
        // then, so callers still get a Context.
        if (temp == null) {
            temp = MyApplication.mContext;
        }
        return temp;
    }

    // 更多地时候是为了去拿资源文件而获取的context对象
    public Resources getResourcesSafely() {
        return getActivitySafely().getResources();
    }

    // 安全性拉起activity
    @Override
    public void startActivity(Intent intent) {
        Context context = getActivitySafely();
        // Starting from a non-Activity context, such as the application fallback, requires
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setBackgroundAlpha(float background_alpha) {
        // Uses getActivity directly, so it needs an attached activity; it sets the host window's
        // alpha and turns on FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = background_alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    // 有上下文的 intent
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivitySafely(), cls));
    }

    public void startActivity(Class<?> cls, boolean isClosePro) {
        startActivity(new Intent(getActivitySafely(), cls));
        // When isClosePro is true, this finishes the host activity, not only this fragment.
        if (isClosePro)
            getActivity().finish();
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivitySafely(), cls);
        // A null bundle just starts the activity with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void isNetWorkStateChanged(int netWorkType) {
        // 此方法主要被子类实现调用来处理网络相关事务
    }

    /**
     * 监听是否可以走进onbackpressed里面,因为有可能存在一些特殊状态的fragment，比如loading框展示
     * loadingFailed框展示，某些弹框展示的时候点击back键，这个时候我们不想onbackpressed执行，
     * <p>
     * true  表示这个fragment内部消化了此次backpressed事件
     * false 表示这个fragment不消化，继续向前传递到onbackpressed中
     */
    public boolean onBackPressed() {
        return false;
    }


    public void setOnLoginFinishListenerInter(OnLoginFinishListenerInter onLoginFinishListenerInter) {
        this.onLoginFinishListenerInter = onLoginFinishListenerInter;
    }

    public void gotoLogin(OnLoginFinishListenerInter onLoginFinishListenerInter) {
        Intent intent = new Intent(getActivity(), NewLoginUIActivity.class);
        setOnLoginFinishListenerInter(onLoginFinishListenerInter);
        // The listener is stored before starting so the result callback can reach it; a later
        // gotoLogin call replaces an earlier listener.
        startActivityForResult(intent, GOTOLOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, and the listener is not called.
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
