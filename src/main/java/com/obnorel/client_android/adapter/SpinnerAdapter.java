/*
 * String adapter for a Spinner using the platform's stock spinner layouts.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Plain text choices for a Spinner.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        // Sets the layout for the open drop-down list; without it, those rows would reuse the
        // closed spinner's item layout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
