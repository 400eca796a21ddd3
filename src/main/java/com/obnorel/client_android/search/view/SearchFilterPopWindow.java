/*
 * A wrap-content popup that lists filter options in a RecyclerView and reports the chosen filter.
 * The constructor hands the filter beans and the constructor listener to the adapter. Clear
 * unchecks every bean, posts a type 2 SearchEvent with empty fields, and sends "" to both
 * listeners. Done sends the adapter's getFiltrate() string to onClickInterface and dismisses.
 * Tapping the filter_layout view only dismisses. onClickInterface is set after construction
 * through its setter, so either listener may be absent.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.adapter.SearchFilterAdapter;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/*
 * 显示搜索筛选
 * */
public class SearchFilterPopWindow extends BasePopWindow {

    Context context;

    TextView suanxuan_text_search;
    /**
     * Filter beans with checked flags. They are passed to the adapter through updateData and reset
     * in place by setFalse.
     */
    ArrayList<SearchConfigBean.FiltrateBean> sortBeansList;
    /**
     * Receiver of the final filter string. It is public and also settable through
     * setOnClickInterface, so it can still be null when a button is tapped.
     */
    public OnClickInterface onClickInterface;

    /**
     * clickFiltrateListener is given to the adapter and is also called directly with "" when the
     * filters are cleared.
     */
    public SearchFilterPopWindow(TextView suanxuan_text_search, Context context, ArrayList<SearchConfigBean.FiltrateBean> sortBeansList, ClickFiltrateListener clickFiltrateListener) {

        this.sortBeansList = sortBeansList;
        this.suanxuan_text_search = suanxuan_text_search;
        this.context = context;
        context.getResources().getDrawable(R.drawable.dropdown_yellow);

        View view = LayoutInflater.from(context).inflate(R.layout.searchfilter_layout, null);
        setContentView(view);
        //窗口的宽和高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height wraps the list, unlike the full-screen category and history popups.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        RecyclerView recycler = view.findViewById(R.id.searchfilter_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        SearchFilterAdapter searchFilterAdapter = new SearchFilterAdapter(context);
        searchFilterAdapter.setClickFiltrateListener(clickFiltrateListener);
        recycler.setAdapter(searchFilterAdapter);
        // The adapter gets the same bean list that setFalse later resets.
        searchFilterAdapter.updateData(sortBeansList);

        view.findViewById(R.id.clear_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing unchecks every bean and redraws the rows. It then reports the reset
                // three ways: an analytics event, a type 2 SearchEvent with all text fields empty,
                // and "" to each listener that is present.
                setFalse();
                searchFilterAdapter.notifyDataSetChanged();

                MobclickAgent.onEvent(context, "kTapBrowseDetailScreeningCleanBtnEvent");
                EventBus.getDefault().post(new SearchEvent("", "", "", "", 2));
                if (clickFiltrateListener != null) {
                    clickFiltrateListener.onClickFiltrate("");
                }
                if (onClickInterface != null) {
                    onClickInterface.onItemClick("");
                }
            }
        });
        view.findViewById(R.id.completion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Writes the current filter string to the debug log under the tag "lll".
                Log.d("lll", searchFilterAdapter.getFiltrate());

                // Done passes the adapter's filter string only to onClickInterface. It calls
                // neither clickFiltrateListener nor EventBus, so nothing is posted here.
                if (onClickInterface != null) {
                    onClickInterface.onItemClick(searchFilterAdapter.getFiltrate());
                }
                dismiss();
            }
        });
        // Tapping the filter_layout view closes the popup without reporting anything.
        view.findViewById(R.id.filter_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //刷新状态
        this.update();
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0000000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);


    }


    /**
     * Sets every bean's checked flag to false in place. It needs a non-null sortBeansList.
     */
    private void setFalse() {
        for (SearchConfigBean.FiltrateBean checkedBean : sortBeansList) {
            checkedBean.setChecked(false);
        }
    }

    /**
     * Only delegates to the base class. Unlike the category popup, it does not recolour any
     * anchor.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    /**
     * Receives the filter string chosen with Done, or "" after clear.
     */
    public interface OnClickInterface {
        void onItemClick(String filtrate);
    }
    /**
     * Given to the adapter, and called with "" when the filters are cleared.
     */
    public interface ClickFiltrateListener {
        void onClickFiltrate(String filtrate);
    }


}
