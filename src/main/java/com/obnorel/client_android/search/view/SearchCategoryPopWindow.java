/*
 * A full-screen popup that lists category groups with checkable children and reports the chosen
 * child ids as a search. The constructor tints the anchor label, fills an expandable list from the
 * group list, and wires two buttons. Clear unchecks every child in place. Confirm joins the
 * checked ids, posts a type 4 SearchEvent on the default EventBus and dismisses. The group list is
 * the shared state: the adapter is built from it, both buttons read or change its flags, and
 * dismiss reads them again to recolour the anchor.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.search.adapter.SearchCategoryAdapter;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/*
 * 显示搜索分类
 * */
public class SearchCategoryPopWindow extends BasePopWindow {

    /**
     * Used for resources, inflating, and the analytics events in the click listeners and in
     * dismiss.
     */
    Context context;
    /**
     * Groups whose children carry the checked flags. The same list is given to the adapter,
     * unchecked by the clear button, and read by the confirm button and by dismiss.
     */
    List<OtherConfigBean> configBeanList;
    /**
     * Anchor label whose text colour and trailing arrow show whether any category is chosen.
     */
    TextView feilei_text_search;


    public SearchCategoryPopWindow(TextView feilei_text_search, Context context, List<OtherConfigBean> configBeanList) {

        this.feilei_text_search = feilei_text_search;
        this.context = context;
        this.configBeanList = configBeanList;

        // Opening always paints the anchor in the highlight colour with the yellow arrow, whatever
        // is checked. Dismiss decides afterwards whether it stays that way.
        feilei_text_search.setTextColor(context.getResources().getColor(R.color.colorRegisterLogin));
        Drawable drawable = context.getResources().getDrawable(R.drawable.dropdown_yellow);
        feilei_text_search.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        View view = LayoutInflater.from(context).inflate(R.layout.searchcategory_layout, null);
        setContentView(view);
        //窗口的宽和高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        // Groups become parent rows and their children become child rows of this expandable list.
        ExpandableListView expandListView = view.findViewById(R.id.expand_view);
        SearchCategoryAdapter searchCategoryAdapter = new SearchCategoryAdapter(configBeanList, context);
        expandListView.setAdapter(searchCategoryAdapter);


        view.findViewById(R.id.clear_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every child in every group. The group beans are left as they are, and
                // nothing is posted until confirm is tapped.
                for (OtherConfigBean item : configBeanList) {
                    for (OtherConfigBean.ChildBean searchConfigBean : item.getChild()) {
                        searchConfigBean.setChecked(false);
                    }
                }
                // Redraws the rows so the cleared check marks disappear.
                searchCategoryAdapter.notifyDataSetChanged();
                MobclickAgent.onEvent(context, "kTapBrowseDetailCuisineCleanBtnEvent");
            }
        });
        view.findViewById(R.id.search_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of checked children, each followed by a comma. For example,
                // checked ids 3 and 7 give "3,7," before StringUtils.subString is applied. With
                // nothing checked the buffer stays empty.
                StringBuffer buffer = new StringBuffer();
                for (OtherConfigBean item : configBeanList) {
                    for (OtherConfigBean.ChildBean searchConfigBean : item.getChild()) {
                        if (searchConfigBean.isChecked()) {
                            buffer.append(searchConfigBean.getId() + ",");
                        }
                    }
                }
                MobclickAgent.onEvent(context, "kTapBrowseDetailCuisineConfirmBtnEvent");
                // Event type 4 carries only the id string, in its fourth field. The first three
                // text fields are empty.
                EventBus.getDefault().post(new SearchEvent("", "", "", StringUtils.subString(buffer), 4));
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
     * Closes the window first, then recolours the anchor by scanning children in order. The first
     * checked child sets the highlight and returns, and each unchecked child before it sets black.
     * So any check keeps the highlight, and no checks at all turn it black. A null list, or one
     * with no children, keeps the highlight set in the constructor.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (configBeanList != null) {
            for (OtherConfigBean item : configBeanList) {
                for (OtherConfigBean.ChildBean searchConfigBean : item.getChild()) {
                    if (searchConfigBean.isChecked()) {
                        feilei_text_search.setTextColor(context.getResources().getColor(R.color.colorRegisterLogin));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.dropdown_yellow);
                        feilei_text_search.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        return;
                    } else {
                        feilei_text_search.setTextColor(context.getResources().getColor(R.color.colorBlack));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_dropdown);
                        feilei_text_search.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    }
                }
            }
        }
    }
}
