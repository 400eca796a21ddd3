/*
 * Shows a dialog of language choices and, on any pick, stores the choice's index through
 * LocalManageUtil and relaunches the app from SplashActivity. The German entry is hidden when
 * MyApplication.is_china is set or the country matches one specific name. The Chinese and English
 * entries also save a short language code through SharePreferenceUtil before the index is stored.
 */
package com.obnorel.client_android.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnorel.client_android.ActivityManager;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.main.SplashActivity;
import com.obnorel.client_android.utils.LocalManageUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;

import studio.sytator.obnorel.R;

public class LanguageFragment extends BaseFragmentDialog {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.language_layout, null);
        // Outside China the German entry stays visible unless MyApplication.country equals the
        // literal below, so an unset country string would fail here.
        if (MyApplication.is_china) {
            view.findViewById(R.id.language_de).setVisibility(View.GONE);
        } else {

            if (MyApplication.country.equals("芬兰")) {
                view.findViewById(R.id.language_de).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.language_de).setVisibility(View.VISIBLE);

            }


        }


        view.findViewById(R.id.language_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indexes 0 to 3 map to default, Chinese, English and German in the order of
                // the four entries, and LocalManageUtil reads them back later.
                selectLanguage(0);
            }
        });
        view.findViewById(R.id.language_zh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtil.saveLanguage("zn");
                selectLanguage(1);
            }
        });
        view.findViewById(R.id.language_en).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreferenceUtil.saveLanguage("en");
                selectLanguage(2);
            }
        });
        view.findViewById(R.id.language_de).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectLanguage(3);
            }
        });
        return view;
    }

    /**
     * 选择语言种类
     */
    private void selectLanguage(int index) {
        // The selection is saved before the restart, so the relaunched activities pick up the new
        // locale.
        LocalManageUtil.saveSelectLanguage(getContext(),index);
        restart();
    }

    /**
     * 重启整个APP
     */
    private void restart() {
        // The new SplashActivity is started from the host activity while it still exists, and only
        // then is the host finished, because getActivity() is needed to build the intent.
        ActivityManager.getActivityManager().finishActivitys();
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        startActivity(intent);
        getActivity().finish();

    }

}
