/*
 * Shows a list split into sections: leftStr gives one header text per section and
 * rightStr[section] gives that section's item texts. The counts, items and ids that
 * SectionedBaseAdapter asks for come straight from these two arrays, getSectionHeaderView builds
 * header rows and getItemView builds item rows, each reusing convertView when one is given.
 * Tapping an item shows a short Toast with its text.
 */
package com.obnorel.client_android.restaurant.testtwo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import studio.sytator.obnorel.R;

public class MainSectionedAdapter extends SectionedBaseAdapter {

    private Context mContext;
    private String[] leftStr;
    private String[][] rightStr;

    public MainSectionedAdapter(Context mContext, String[] leftStr, String[][] rightStr) {
        this.mContext = mContext;
        this.leftStr = leftStr;
        this.rightStr = rightStr;
    }

    @Override
    public Object getItem(int section, int position) {
        return rightStr[section][position];
    }

    @Override
    public int getSectionCount() {
        // The number of sections follows leftStr, so rightStr needs at least as many rows or
        // getCountForSection and getItem fail with an index error.
        return leftStr.length;
    }

    @Override
    public int getCountForSection(int section) {
        return rightStr[section].length;
    }

    @Override
    public long getItemId(int section, int position) {
        // Ids repeat across sections, since only the position within the section is returned.
        return position;
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        RelativeLayout layout = null;

        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (RelativeLayout) inflator.inflate(R.layout.right_list_item, null);
        } else {
            layout = (RelativeLayout) convertView;
        }

        ((TextView) layout.findViewById(R.id.textItem)).setText(rightStr[section][position]);
        // The listener is set on every bind so a recycled row toasts its current item rather than
        // the one it showed before.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext
                        , rightStr[section][position], Toast.LENGTH_SHORT)
                        .show();
            }
        });
        return layout;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        layout.setClickable(false);
        ((TextView) layout.findViewById(R.id.textItem)).setText(leftStr[section]);
        return layout;
    }
}
