/*
 * Hosts a DrinkFragment in the activity's container and passes it the add_type extra through its
 * arguments bundle. The immersion bar is set to dark status-bar icons.
 */
package com.obnorel.client_android.restaurant;

import android.content.Intent;
import android.os.Bundle;

import com.obnorel.client_android.fair.DrinkFragment;
import com.obnorel.client_android.mvp.BaseActivity;

import studio.sytator.obnorel.R;

public class DrinkActivity extends BaseActivity {



    /**
     * Stays -1 when there is no intent or no add_type extra.
     */
    private int addtype = -1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_drink;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            addtype = intent.getIntExtra("add_type",-1);
        }
    }

    public int getAddtype() {
        return addtype;
    }

    @Override
    public void initView() {
        // When the activity is recreated, the fragment already in the container is kept, and no
        // second copy is added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.drink_fragment) != null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("add_type",addtype);
        DrinkFragment fragment = new DrinkFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.drink_fragment,fragment).commit();
    }
}
