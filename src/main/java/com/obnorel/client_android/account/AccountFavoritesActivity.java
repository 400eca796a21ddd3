/*
 * Shows the "my favorites" screen: it sets the title and hosts a single FavoritesFragment in the
 * fav_fragment_content container. The back row closes the activity.
 */
package com.obnorel.client_android.account;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.account.fragment.FavoritesFragment;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

/**
 * 用于：我的收藏
 */

public class AccountFavoritesActivity extends BaseActivity {


    @BindView(R.id.accout_back)
    ImageView accoutBack;
    @BindView(R.id.account_img)
    ImageView accountImg;
    @BindView(R.id.account_main_title)
    CTextView accountMainTitle;
    @BindView(R.id.accout_font)
    TextView accoutFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusIConColor();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        accountMainTitle.setText(R.string.my_favorites);
        // The fragment is added in initView, into R.id.fav_fragment_content, unless a restored
        // one is already there.
        if (getSupportFragmentManager().findFragmentById(R.id.fav_fragment_content) != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FavoritesFragment favoritesFragment = new FavoritesFragment();
        // The fragment receives the key "favorites" with that same string as its value; how it
        // reads this is up to FavoritesFragment.
        Bundle bundle = new Bundle();
        bundle.putString("favorites","favorites");
        favoritesFragment.setArguments(bundle);
        transaction.add(R.id.fav_fragment_content, favoritesFragment);
        // A plain commit is used; it runs during initView and nothing afterwards depends on it
        // completing synchronously.
        transaction.commit();
    }

    /**
     * The numeric id has no matching case in the switch, so clicks on that view do nothing; only
     * ral_back finishes.
     */
    @OnClick({2131296338, R.id.ral_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ral_back://返回
                finish();
                break;
        }
    }


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_account_favorites;
    }
}
