/*
 * Shows picked images in a RecyclerView. While fewer than maxImgCount images are present, a
 * trailing placeholder "add" tile is shown after them. mData holds the images followed by that
 * placeholder whenever isAdded is true, and getImages strips the placeholder back off. Each holder
 * remembers the position it was bound to. A tap on its delete icon removes that image, adds a
 * placeholder if needed, calls onItemDel and then refreshes. A tap on the image reports it through
 * onItemClick.
 */
package com.obnorel.client_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.utils.LanguageUtil;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    // 图片点击事件的监听
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);

        void onItemDel(int position);
    }

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private ArrayList<ImageItem> mData;                         // 全部数据源
    private int maxImgCount;                                    // 图片最大选择数
    private Context mContext;
    private LayoutInflater mInflater;
    private boolean isAdded;                                    // 是否额外添加了最后一个图片
    public void setImages(ArrayList<ImageItem> data) {
        // Copies the incoming list so that later deletions do not alter the caller's list.
        mData = new ArrayList<>(data);
        // getItemCount is mData.size(), so this checks the real image count before the placeholder
        // is added. For example, 3 images with a maximum of 9 gives 4 rows.
        if (getItemCount() < maxImgCount) { // 不满最大数量，增加+号图片项
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * When isAdded is false this returns mData itself, not a copy, so changes made through it
     * reach the adapter directly.
     */
    public ArrayList<ImageItem> getImages() {
        // 这里需要返回真正的图片数据，-1是减去最后添加的一个
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    public ImagePickerAdapter(Context context,ArrayList<ImageItem> images, int maxImgCount) {
        this.mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // setImages must run after maxImgCount is assigned, because it compares against it.
        setImages(images);
    }
    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder viewHolder, int i) {
        viewHolder.bind(i);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img,dynamic_del;

        /**
         * -1 marks the placeholder tile, which has no image behind it.
         */
        private int clickPosition = -1;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            dynamic_del  = (ImageView) view.findViewById(R.id.dynamic_del );
        }

        public void bind(int position) {
            // Listeners are set again on every bind because recycled holders move between
            // positions.
            iv_img.setOnClickListener(this);
            dynamic_del.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // The last row is the placeholder only while isAdded is true; at the maximum count the
            // last row is a real image.
            if (isAdded && position == getItemCount() - 1) {
                // languageType 0 selects the uploadphotos_cn icon; any other value selects
                // uploadphotos_en.
                if (LanguageUtil.languageType()==0){
                    iv_img.setImageResource(R.mipmap.uploadphotos_cn);
                }else {
                    iv_img.setImageResource(R.mipmap.uploadphotos_en);
                }

                clickPosition = -1;
                dynamic_del.setVisibility(View.GONE);
            } else {
                Glide.with(MyApplication.mContext).load(item.path).into(iv_img);

                if (getImages().size()>0){
                    dynamic_del.setVisibility(View.VISIBLE);
                }else {
                    dynamic_del.setVisibility(View.GONE);
                }
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.dynamic_del:
                    // Removes the image at the bound position. For example, with 9 images at a
                    // maximum of 9 and no placeholder, one removal leaves 8, so a placeholder is
                    // appended and isAdded becomes true.
                    mData.remove(clickPosition);
                    // If a placeholder already exists it is still last after the removal, so
                    // nothing more is added.
                    if (!isAdded) {
                        if (getItemCount() < maxImgCount) { // 不满最大数量，增加+号图片项
                            mData.add(new ImageItem());
                            isAdded = true;
                        }  else {
                            isAdded = false;
                        }
                    }
                    if (listener != null) {
                        // The listener receives the position the image had before it was removed.
                        listener.onItemDel(clickPosition);
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.iv_img:
                    // For the placeholder tile clickPosition is -1, which lets the listener tell
                    // an "add" tap apart from a tap on an image.
                    if (listener != null) listener.onItemClick(view, clickPosition);
                    break;
            }
        }
    }
}
