/*
 * Bottom dialog that lists every city from every country in one flat list and reports the tapped
 * city to a registered callback before closing. The main constructor sets everything up in order:
 * it flattens the city data, shows the dialog, sets its content and window layout, inflates the
 * close button from a stub, and fills the list. The other two constructors only call the Dialog
 * constructors and set up no content.
 */
package com.obnorel.client_android.address;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.bean.ChoiceCityBean;
import com.obnorel.client_android.ui.CTextView;
import com.obnorel.client_android.utils.DeviceUtils;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class HomeChoiceCityDialog extends Dialog {
    public interface OnItemClick {
        void onCityItemClick(ChoiceCityBean.City_childEntity city_childEntity);
    }

    private ArrayList<ChoiceCityBean.City_childEntity> cityList;
    private BaseQuickAdapter<ChoiceCityBean.City_childEntity, BaseViewHolder> adapter;
    /**
     * Must be set before a row is tapped, because the click handler calls it with no null check.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public HomeChoiceCityDialog(Context context, ArrayList<ChoiceCityBean> cityBeans) {
        super(context, R.style.CommonBottomDialogStyle);
        cityList = new ArrayList<>();
        // Country grouping is dropped, so list positions map straight into cityList.
        for (ChoiceCityBean cityBean : cityBeans) {
            for (ChoiceCityBean.City_childEntity cityChild : cityBean.getCity_child()) {
                cityList.add(cityChild);
            }
        }
        View view = View.inflate(context, R.layout.item_city_choose, null);
        // show() runs before setContentView and the window changes, so the attributes below are
        // applied to a dialog that is already showing.
        this.show();
        this.setContentView(view);
        // Back presses and outside taps do not close it; only the close icon or a row tap does.
        this.setCancelable(false);
        //设置window属性
        Window window = getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        // Width is set in pixels from DeviceUtils, while the height follows the content.
        mLayoutParams.width = DeviceUtils.getScreenWidthAndHeight(context, true);
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;     //高度可设置为内容高度
        mLayoutParams.y = 20;//设置Dialog距离底部的距离
        window.setWindowAnimations(R.style.dialogFromBottomWindowAnim);
        //将属性设置给窗体
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(mLayoutParams);

        // A ViewStub can be inflated only once, and here that happens in the constructor.
        ViewStub stub = view.findViewById(R.id.vs_title_close);
        View v = stub.inflate();
        ImageView image_view_close = v.findViewById(R.id.image_view_close);
        image_view_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.view_title).setVisibility(View.GONE);
        ((CTextView) view.findViewById(R.id.tv_title_name)).setText(context.getString(R.string.TOAST_address_edit_error_cityFirst));

        RecyclerView cityRecyc = view.findViewById(R.id.city_recyc);
        cityRecyc.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        cityRecyc.setLayoutManager(layoutManager);
        //初始化焦点
        cityRecyc.setFocusableInTouchMode(false);
        cityRecyc.requestFocus();
        // Anonymous adapter that shows each city's zh_cn name. It is built on cityList itself, so
        // click positions index that list.
        adapter = new BaseQuickAdapter<ChoiceCityBean.City_childEntity, BaseViewHolder>(R.layout.item_city, cityList) {
            @Override
            protected void convert(BaseViewHolder holder, ChoiceCityBean.City_childEntity city_childEntity) {
                holder.setText(R.id.tv_city, city_childEntity.getName_zh_cn());
            }
        };
        cityRecyc.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback runs before dismiss and receives the city at the tapped position.
                onItemClick.onCityItemClick(cityList.get(position));
                dismiss();
            }
        });
    }


    /**
     * Builds no list and sets no content, so the callback and the adapter stay null.
     */
    public HomeChoiceCityDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HomeChoiceCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
