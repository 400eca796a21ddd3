/*
 * Its three exits all go through open(): the countdown's onFinish and the skip button pass no
 * target, and the image tap passes target(). open() cancels the timer, starts the main screen and
 * finishes this activity, so whichever path fires first wins and later calls return early. adBean
 * is read in initData and used by initView and target(), so it must be in place before either
 * runs.
 */
package com.obnorel.client_android.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.account.OurWebActivity;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.restaurant.LargeBannerActivity;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.response.bean.ADbean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;

import studio.sytator.obnorel.R;

/**
 * Full-screen start-up ad from the Parcelable extra "adBean". It counts down three seconds (or is
 * skipped) and then opens the main screen, handing on the start screen's "is_location" flag; a tap
 * opens the main screen with the ad's target on top: type 1 a restaurant, 2 a web page, 10 a banner
 * list.
 */
public class ADActivity extends BaseActivity {
    private ADbean adBean;
    private CountDownTimer timer;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_ad;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is added, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        adBean = getIntent().getParcelableExtra("adBean");
    }

    @Override
    public void initView() {
        ImageView adImg = findViewById(R.id.ad_img);
        TextView count = findViewById(R.id.tv_count);
        GlideImgManager.glideLoader(LanguageUtil.getZhEn(adBean.getImage_url(), adBean.getImage_en(), adBean.getImage_dn()), adImg);
        adImg.setOnClickListener(v -> open(target()));
        findViewById(R.id.layout_skip).setOnClickListener(v -> open(null));
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 2987 ms shows 3, and 1990 ms
                // shows 2.
                count.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                open(null);
            }
        };
        timer.start();
    }

    /**
     * Returns null for any ad type other than 1, 2 or 10, so tapping such an ad just opens the
     * main screen.
     */
    private Intent target() {
        Intent intent = null;
        switch (adBean.getAd_type()) {
            case 1:
                intent = new Intent(this, RestaurantNewDetailActivity.class);
                // The ad content holds the restaurant id as text and is converted with 0 as the
                // fallback argument.
                intent.putExtra("restaurant_id", StringUtils.convertToInt(adBean.getAd_content(), 0));
                break;
            case 2:
                intent = new Intent(this, OurWebActivity.class);
                intent.putExtra("webUrl", adBean.getAd_content());
                break;
            case 10:
                intent = new Intent(this, LargeBannerActivity.class);
                // The ad's own id is sent as a string; add_type 9 and type 2 are fixed values
                // passed as they are.
                intent.putExtra("bannerType", "" + adBean.getId());
                intent.putExtra("add_type", 9);
                intent.putExtra("type", 2);
                break;
        }
        return intent;
    }

    private void open(Intent target) {
        // Stops a second launch, for example when the timer finishes just as the image is tapped
        // after finish() has already run.
        if (isFinishing()) {
            return;
        }
        // Cancelled here so that a pending onFinish cannot start the main screen a second time.
        timer.cancel();
        Intent main = new Intent(this, MainActivity.class);
        // If the start screen sent no flag, it is treated as true.
        main.putExtra("is_location", getIntent().getBooleanExtra("is_location", true));
        if (target == null) {
            startActivity(main);
        } else {
            // Both screens start as one stack with the target on top, so backing out of the target
            // lands on the main screen.
            startActivities(new Intent[]{main, target});
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // timer may still be null if the activity is destroyed before initView ran.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
