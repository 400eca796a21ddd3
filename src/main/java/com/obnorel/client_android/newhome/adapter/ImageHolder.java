/*
 * Wraps a row whose root view is itself an ImageView.
 */
package com.obnorel.client_android.newhome.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;



    public ImageHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if the root is any other kind of view.
        this.imageView = (ImageView) itemView;
    }
}
