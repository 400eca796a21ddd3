/*
 * Shows a screen whose only behavior is inflating the activity_new_search layout when it is
 * created.
 */
package com.obnorel.client_android.newsearch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import studio.sytator.obnorel.R;

public class NewSearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
    }
}
