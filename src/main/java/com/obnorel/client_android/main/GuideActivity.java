/*
 * Shows three full-screen guide images in a swipeable pager, with a button that steps through them
 * and then leaves for the main screen or the login screen. The adapter picks the Chinese or
 * English image set each time it builds a page. The button reads the pager's current page before
 * it decides, so a swipe counts as progress. The stored user row is loaded once in initData, and
 * it decides where to go only when the button is pressed on the last page.
 */
package com.obnorel.client_android.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnorel.client_android.db.UserDBData;
import com.obnorel.client_android.login.test.LoginActivity;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.LanguageUtil;

import studio.sytator.obnorel.R;

public class GuideActivity extends BaseActivity {

    ViewPager viewpager;

    /**
     * Page index as advanced by the button. The click handler first reads it from the pager, so a
     * swipe counts too.
     */
    private int postion = 0;
    CTextView tv_title_name;
    TextView guide_bt;
    /**
     * Both arrays are indexed by pager position, but the page count comes from guide_en alone, so
     * guide_cn must hold at least as many entries.
     */
    int[] guide_en = {R.drawable.guide_1_en, R.drawable.guide_2_en, R.drawable.guide_3_en};
    int[] guide_cn = {R.drawable.guide_1_cn, R.drawable.guide_2_cn, R.drawable.guide_3_cn};
    UserDBData userDBData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of anything the base activity does during
        // creation.
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initData() {
        // This may be null when no user row is stored, and the click handler checks for that
        // before it reads the token.
        userDBData = UserDBData.findFirst(UserDBData.class);
    }

    @Override
    public void initView() {
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new GuidePagerAdapter());
        tv_title_name = (CTextView) findViewById(R.id.tv_title_name);
        guide_bt = (TextView) findViewById(R.id.guide_bt);
        guide_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postion = viewpager.getCurrentItem();
                // Indexes above 1 mean the third and last page. From page 0 or 1 a press advances
                // one page with a smooth scroll, so page 1 becomes page 2. From page 2 the press
                // leaves the guide.
                if (postion > 1) {
                    //如果登录了
                    if (userDBData != null && !TextUtils.isEmpty(userDBData.token)) {
                        startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        // Both branches call finish(), so pressing Back from the next screen does
                        // not return to the guide.
                        finish();
                    } else {
                        //没登录
                        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                        intent.putExtra("splash", "splash");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    postion++;
                    viewpager.setCurrentItem(postion, true);
                }
            }
        });
        tv_title_name.setText(R.string.highlight_TITLE);
    }

    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guide_en.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The ImageView itself is returned as the page key, which is why isViewFromObject
            // compares by identity and destroyItem removes that same object from the container.
            ImageView imageView = new ImageView(GuideActivity.this);

            if (LanguageUtil.isChina()) {
                imageView.setImageResource(guide_cn[position]);
            } else {
                imageView.setImageResource(guide_en[position]);
            }
            container.addView(imageView);
            return imageView;
        }

    }

}
