/*
 * Shows a dialog that lists category groups, with checkable children, in an expandable list.
 * Before showing it, the caller hands over the list with setConfigBeanList and may set a
 * ClickSureClickListener. The checked flags are stored on those same bean objects, so the clear
 * button resets the caller's objects too. The confirm button gathers the checked children, posts a
 * SearchEvent, calls the listener and dismisses the dialog.
 */
package com.obnorel.client_android.restaurant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.search.adapter.SearchCategoryAdapter;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

public class CategoryDialogFragment extends DialogFragment {
    private SearchCategoryAdapter adapter;
    private ClickSureClickListener sureClickListener;

    public void setSureClickListener(ClickSureClickListener sureClickListener) {
        this.sureClickListener = sureClickListener;
    }

    /**
     * Keeps the reference, not a copy; onCreateView dismisses the dialog if this was never called.
     */
    public void setConfigBeanList(List<OtherConfigBean> configBeanList) {
        this.configBeanList = configBeanList;
    }

    List<OtherConfigBean> configBeanList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog the system recreates (after a rotation or a process restore) gets no list, as
        // only the setter hands it over, so it closes instead of showing.
        if (configBeanList == null) {
            dismiss();
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.searchcategory_layout, null);
        ExpandableListView expand_view = view.findViewById(R.id.expand_view);
        // The adapter reads and shows each child's checked flag from these same beans.
        adapter = new SearchCategoryAdapter(configBeanList, getContext());
        expand_view.setAdapter(adapter);
        view.findViewById(R.id.clear_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecks every child in every group, then redraws the list so all boxes show
                // cleared.
                for (OtherConfigBean otherConfigBean : configBeanList) {
                    List<OtherConfigBean.ChildBean> child = otherConfigBean.getChild();
                    for (OtherConfigBean.ChildBean childBean : child) {
                        childBean.setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();

                MobclickAgent.onEvent(getContext(), "kTapBrowseDetailCuisineCleanBtnEvent");
            }
        });
        view.findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        view.findViewById(R.id.search_category).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks the groups and then the children in list order; each checked child adds
                // its id and display name followed by a comma. Example: checked ids 3 and 7 build
                // "3," then "3,7," before StringUtils.subString is applied.
                StringBuffer categoryIds = new StringBuffer();
                StringBuffer categoryNames = new StringBuffer();
                for (OtherConfigBean otherConfigBean : configBeanList) {
                    List<OtherConfigBean.ChildBean> child = otherConfigBean.getChild();
                    for (OtherConfigBean.ChildBean childBean : child) {
                        if (childBean.isChecked()) {
                            categoryIds.append(childBean.getId()+",");
                            // The display name is chosen by LanguageUtil.getZhEn from the child's
                            // Chinese and English names.
                            categoryNames.append(LanguageUtil.getZhEn(childBean.getName_zh_cn(),childBean.getName_en())+",");
                        }
                    }
                }
                MobclickAgent.onEvent(getContext(), "kTapBrowseDetailCuisineConfirmBtnEvent");
                // The selection is broadcast on EventBus whether or not a listener is set, so
                // subscribers elsewhere get the ids too.
                EventBus.getDefault().post(new SearchEvent("", "", "", StringUtils.subString(categoryIds), 4));
                if (sureClickListener != null) {
                    // Both overloads are called, one after the other, so an implementer receives
                    // the ids alone and then the ids with their names.
                    sureClickListener.click(StringUtils.subString(categoryIds));
                    sureClickListener.click(StringUtils.subString(categoryIds),StringUtils.subString(categoryNames));
                }
                dismiss();
            }


        });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the title-less dialog theme applies before onCreateView builds the
        // content.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    public interface ClickSureClickListener {
        void click(String categoryIds);
        void click( String categoryIds,String categoryNames);
    }
}
