/*
 * Two flows meet in next(): the permission result from doGetPremission, and then the presenter's
 * answers, which come back through the SplashInter methods. isLocation is set from the permission
 * grant. It then decides between fetching the ad and opening the city choice, and it becomes the
 * is_location extra handed on to the next screen. The paths end by starting one other screen and
 * finishing this one, except for refusing the terms, which ends the process.
 */
package com.obnorel.client_android.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.amap.api.services.core.ServiceSettings;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.address.CityChoiceActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.SplashInter;
import com.obnorel.client_android.mvp.presenter.SplashPresenter;
import com.obnorel.client_android.request.bean.ADrequestBean;
import com.obnorel.client_android.request.bean.BrowseFragmentRequestBean;
import com.obnorel.client_android.request.retorfit.CityTypeBean;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.ui.UserInstructionsDialog;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import io.reactivex.Observable;

import studio.sytator.obnorel.R;

/**
 * Launcher. Loads the map key and the city type, asks for location, shows the terms on first use
 * (refusing them ends the app), then opens the start-up ad when the server has one, else the main
 * screen; without a location and without a saved position it opens the city choice.
 */
public final class SplashActivity extends MVPBaseActivity<SplashInter, SplashPresenter> implements SplashInter, UserInstructionsDialog.OnClick {
    /** The start-up ad class; the home pop-up ad is class 1. */
    private static final int AD_CLASS_START = 2;

    @BindView(R.id.rg)
    RadioGroup radioGroup;

    /**
     * Stays false when the permission request is unavailable or denied.
     */
    private boolean isLocation = false;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initData() {
        // The map services' language is set to whichever of the three values LanguageUtil.getZhEn
        // picks.
        ServiceSettings.getInstance().setLanguage(LanguageUtil.getZhEn("zh-CN", "en", "en"));
        mPresenter.getAmapKey();
        // The result lands in getCityTypeSuccess or getCityTypeError, and both leave it unused.
        mPresenter.getCityType(new BrowseFragmentRequestBean(SharePreferenceUtil.getNowLong(), SharePreferenceUtil.getNowLat()));
    }

    @Override
    public void initView() {
        // Resets the saved "time" value to an empty string on every launch.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "time", "");
        doGetPremission();
    }

    @Override
    public void doGetPremission() {
        Observable<Boolean> permissions = getPermissionsRequest("PER_LOCATION", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A null observable means no request is made, so location is recorded as not granted and
        // the flow carries on.
        if (permissions == null) {
            definePermission("PER_LOCATION", false);
            next();
        } else {
            permissions.subscribe(granted -> {
                // granted is a single flag that covers both location permissions.
                isLocation = granted;
                next();
            });
        }
    }

    private void next() {
        // The subscription can fire after the activity has begun finishing, and then nothing more
        // is done.
        if (isFinishing()) {
            return;
        }
        // The terms dialog comes first, and only where is_first_use has never been stored. Its
        // buttons carry on in onAgree or onRefuse.
        if (!SharePreferenceUtil.contains(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_first_use")) {
            UserInstructionsDialog dialog = new UserInstructionsDialog(this);
            dialog.setOnClick(this);
            dialog.show();
        } else if (isLocation) {
            requestAd();
        } else if (!TextUtils.isEmpty(SharePreferenceUtil.getNowLat())) {
            MyApplication.is_china = "中国".equals(SharePreferenceUtil.getCountry());
            requestAd();
        } else {
            gotoCityChoice();
        }
    }

    @Override
    public void onRefuse() {
        finish();
        System.exit(0);
    }

    @Override
    public void onAgree() {
        // Any stored value will do, since next only checks that the key exists.
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "is_first_use", false);
        if (isLocation) {
            requestAd();
        } else {
            gotoCityChoice();
        }
    }

    private void requestAd() {
        ADrequestBean bean = new ADrequestBean();
        bean.ad_class = AD_CLASS_START;
        bean.city_name = MyApplication.city;
        bean.latitude = SharePreferenceUtil.getNowLat();
        bean.longitude = SharePreferenceUtil.getNowLong();
        mPresenter.getAD(bean);
    }

    private void gotoCityChoice() {
        startActivity(new Intent(this, CityChoiceActivity.class));
        finish();
    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_location", isLocation);
        startActivity(intent);
        finish();
    }

    @Override
    public void getAdSuccess(ADbean data) {
        // If there is no ad, or no image for the current language, the ad screen is skipped.
        if (data == null || TextUtils.isEmpty(LanguageUtil.getZhEn(data.getImage_url(), data.getImage_en(), data.getImage_dn()))) {
            gotoMain();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("adBean", data);
        bundle.putBoolean("is_location", isLocation);
        // The flag travels with the ad so that ADActivity can pass it on to the main screen.
        startActivity(ADActivity.class, bundle);
        finish();
    }

    @Override
    public void getAdError() {
        gotoMain();
    }

    @Override
    public void getCityTypeSuccess(CityTypeBean data) {
    }

    @Override
    public void getCityTypeError() {
    }
}
