/*
 * Lists the order preference options held by the hosting NewSubmitOrderActivity, marks the option
 * whose checked flag is 1, and lets the user pick one. The title and the rows come from the
 * activity's OrderPreferenceData, and a new pick is sent back through the activity's
 * doSetNoSellRequest.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.response.bean.OrderPreferenceData;

import java.util.List;

import studio.sytator.obnorel.R;

public class FoodIsnotSellDialog extends BaseFragmentDialog implements BaseQuickAdapter.OnItemClickListener {

    RecyclerView rv;
    TextView title;
    Context context;
    NewSubmitOrderActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set once here and used both for the activity cast and for the row colors in ItemAdapter.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_foodnosell_layout, null);
        title = view.findViewById(R.id.title);
        rv = view.findViewById(R.id.rv);
        // The host must be a NewSubmitOrderActivity; if the cast or the data lookup throws, the
        // stack trace is printed and the view is returned with no title and no rows.
        try {
            activity = (NewSubmitOrderActivity) context;
            OrderPreferenceData orderPreData = activity.getOrderPreData();
            title.setText(orderPreData.getTitle_zh_cn());
            rv.setLayoutManager(new LinearLayoutManager(context));
            ItemAdapter adapter = new ItemAdapter(R.layout.item_foodnosell_recyclerview, orderPreData.getList());
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the already checked row only closes the dialog. Otherwise only the tapped bean
        // is left checked and the new choice is sent to the activity. No adapter refresh
        // happens because the dialog closes right after.
        OrderPreferenceData.OrderPreferenceBean bean = (OrderPreferenceData.OrderPreferenceBean) adapter.getItem(position);
        if (bean.getChecked() != 1) {
            for (Object o : adapter.getData()) {
                ((OrderPreferenceData.OrderPreferenceBean) o).setChecked(0);
            }
            bean.setChecked(1);
            // The title passed along is read again from the activity's current data, not from the
            // dialog's title view.
            activity.doSetNoSellRequest(activity.getOrderPreData().getTitle_zh_cn(),
                    bean);
        }
        dismiss();
    }

    /**
     * Binds each bean's Chinese name. A checked value of 1 shows the select_item marker and uses
     * color C333333; any other value hides the marker and uses C666666.
     */
    class ItemAdapter extends BaseQuickAdapter<OrderPreferenceData.OrderPreferenceBean, BaseViewHolder> {

        public ItemAdapter(int layoutResId, @Nullable List<OrderPreferenceData.OrderPreferenceBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, OrderPreferenceData.OrderPreferenceBean item) {
            helper.setText(R.id.itemvalue_tv, item.getName_zh_cn());
            helper.setVisible(R.id.select_item, item.getChecked() == 1);
            helper.setTextColor(R.id.itemvalue_tv, item.getChecked() == 1 ?
                    context.getResources().getColor(R.color.C333333) : context.getResources()
                    .getColor(R.color.C666666));
        }
    }
}
