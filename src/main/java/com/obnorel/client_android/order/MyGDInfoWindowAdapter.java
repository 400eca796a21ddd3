/*
 * Renders AMap marker popups into one view that is inflated once and reused for every marker. A
 * marker's title carries the popup text and an optional image URL, separated by "----", and its
 * snippet fills a second text line. getInfoWindow returns the filled view and getInfoContents
 * returns null.
 */
package com.obnorel.client_android.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.bumptech.glide.Glide;
import com.obnorel.client_android.MyApplication;

import studio.sytator.obnorel.R;

public class MyGDInfoWindowAdapter implements AMap.InfoWindowAdapter {

    View inflater;
    Context context;

    public MyGDInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (inflater == null) {
            // Inflated lazily on first use, from the application's base context; the constructor's
            // context is used only for Glide image loading.
            inflater = LayoutInflater.from(MyApplication.getInstance().getBaseContext()).inflate(R.layout.infowindowadapter_item, null);
        }


        // Because the same view serves every marker, render sets the visibility of each child on
        // every call rather than relying on the previous state.
        render(marker, inflater);
        return inflater;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;

    }

    public void render(Marker marker, View view) {
        try {
            String[] titles = marker.getTitle().split("----");
            TextView title = (TextView) view.findViewById(R.id.adapter_tv);


            if (TextUtils.isEmpty(titles[0])) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(titles[0]);
                title.setVisibility(View.VISIBLE);
            }

            ImageView imageView = (ImageView) view.findViewById(R.id.adapter_imgv);
            // The image is shown only when the title split into exactly two parts, and it is
            // loaded asynchronously into the view.
            if (titles.length == 2) {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(titles[1]).into(imageView);
            } else {
                imageView.setImageDrawable(null);
                imageView.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(marker.getSnippet())) {
                view.findViewById(R.id.snip_tv).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.snip_tv).setVisibility(View.VISIBLE);
                TextView textView = (TextView) view.findViewById(R.id.snip_tv);
                textView.setText(marker.getSnippet());
            }

        } catch (Exception e) {
            // A null title or a missing child view ends up here, leaving whatever the previous
            // marker rendered in the reused view.
            e.printStackTrace();
        }

    }
}
