// Stand-in for lzy imagepicker (not served): a grid of the device's images (MediaStore, newest
// first); tapping selects up to the "selectLimit" extra (default 9, preselected: "IMAGES"), and
// OK returns them with result code ImagePicker.RESULT_CODE_ITEMS under
// ImagePicker.EXTRA_RESULT_ITEMS. The views are built in code.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This grid has no camera cell, folder list, preview or crop step, unlike the library's; it only
 * selects images and returns them.
 */
public class ImageGridActivity extends Activity {
    private final List<ImageItem> mImages = new ArrayList<>();
    private final List<Long> mIds = new ArrayList<>();
    private final ExecutorService mThumbnails = Executors.newFixedThreadPool(2);
    private ArrayList<ImageItem> mSelected = new ArrayList<>();
    private int mLimit;
    private TextView mDone;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The library takes the limit from ImagePicker.getInstance().getSelectLimit(); this stub
        // reads a "selectLimit" intent extra instead, which defaults to 9.
        mLimit = getIntent().getIntExtra("selectLimit", 9);
        ArrayList<ImageItem> preselected = (ArrayList<ImageItem>) getIntent().getSerializableExtra("IMAGES");
        if (preselected != null) {
            mSelected = new ArrayList<>(preselected);
        }
        loadImages();

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText(android.R.string.cancel);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mDone = new TextView(this);
        mDone.setPadding(padding, padding, padding, padding);
        mDone.setOnClickListener(v -> {
            setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, mSelected));
            finish();
        });
        bar.addView(mDone);
        updateDone();

        int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return mImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return mIds.get(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout view = (FrameLayout) convertView;
                if (view == null) {
                    view = new FrameLayout(ImageGridActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                    ImageView image = new ImageView(ImageGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.addView(image, new FrameLayout.LayoutParams(cell, cell));
                    CheckBox check = new CheckBox(ImageGridActivity.this);
                    check.setClickable(false);
                    view.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                }
                bindCell(view, position, cell);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            ImageItem item = mImages.get(position);
            if (mSelected.contains(item)) {
                mSelected.remove(item);
            } else if (mSelected.size() < mLimit) {
                mSelected.add(item);
            }
            ((CheckBox) ((FrameLayout) view).getChildAt(1)).setChecked(mSelected.contains(item));
            updateDone();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        mThumbnails.shutdownNow();
        super.onDestroy();
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            ImageItem item = new ImageItem();
            item.path = cursor.getString(1);
            mImages.add(item);
            mIds.add(cursor.getLong(0));
        }
        cursor.close();
    }

    private void updateDone() {
        mDone.setText(getString(android.R.string.ok) + " (" + mSelected.size() + "/" + mLimit + ")");
    }

    /** Shows the cell's check state and loads its thumbnail off the main thread. */
    private void bindCell(FrameLayout view, int position, int size) {
        ImageView image = (ImageView) view.getChildAt(0);
        ((CheckBox) view.getChildAt(1)).setChecked(mSelected.contains(mImages.get(position)));
        long id = mIds.get(position);
        image.setImageDrawable(null);
        image.setTag(id);
        mThumbnails.execute(() -> {
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            Bitmap thumbnail;
            try {
                thumbnail = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        ? getContentResolver().loadThumbnail(uri, new Size(size, size), null)
                        : MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Images.Thumbnails.MINI_KIND, null);
            } catch (IOException e) {
                return;
            }
            image.post(() -> {
                if (Long.valueOf(id).equals(image.getTag())) {
                    image.setImageBitmap(thumbnail);
                }
            });
        });
    }
}
