/*
 * Hosts a restaurant comment list in a full screen that has a close button. initData reads the
 * restaurant id from the launching intent. initView then sets up the header and adds a
 * RestaurantDetailsCommentFragment into comment_layout, passing the id on as a fragment argument
 * under the same key. Tapping the close area finishes the activity.
 */
package com.obnorel.client_android.order.comments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.restaurant.RestaurantDetailsCommentFragment;

import studio.sytator.obnorel.R;

public class CommentsDetailsActivity extends MVPBaseActivity {

    @BindView(R.id.align_right_img)
    ImageView align_right_img;

    @BindView(R.id.left_menu_title)
    TextView left_menu_title;

    @BindView(R.id.left_belwo_title)
    TextView left_belwo_title;

    /**
     * Restaurant id from the intent extra "mRestaurantId". It stays 0 when the extra is absent or
     * there is no intent.
     */
    private int mRestaurantId;

    @Override
    protected MVPBasePresenter createPresenter() {
        // No presenter is created, because this screen only hosts a fragment.
        return null;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_comment_details;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            mRestaurantId = getIntent().getIntExtra("mRestaurantId", 0);
        }
    }

    @Override
    public void initView() {
        align_right_img.setImageResource(R.mipmap.icon_close);
        left_menu_title.setText(R.string.order_action_comment);
        left_belwo_title.setVisibility(View.GONE);

        // After a configuration change the fragment manager restores the fragment already in
        // comment_layout, so adding it again would stack a second copy. The early return prevents
        // that.
        if (getSupportFragmentManager().findFragmentById(R.id.comment_layout) != null) return;
        RestaurantDetailsCommentFragment commentFragment = new RestaurantDetailsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mRestaurantId", mRestaurantId);
        commentFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.comment_layout, commentFragment);
        transaction.commit();
    }

    @OnClick({R.id.align_right_layout})
    void onclick(View v) {
        finish();
    }
}
