/*
 * Shows one search filter option as a name with a checkbox icon. updateData draws the option's
 * checked state and sets a click handler. The click flips the bean's checked flag, asks the
 * adapter to redraw every row, and then passes adapter.getFiltrate() to the filter listener if one
 * is set. The bean object itself holds the selection, so the adapter and listener see the change
 * without it being copied.
 */
package com.obnorel.client_android.viewholder;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.adapter.SearchFilterAdapter;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.utils.LanguageUtil;

import studio.sytator.obnorel.R;

public class SearchFilter_ViewHolder extends RecyclerView.ViewHolder implements BaseViewHolderUpdateListener<SearchConfigBean.FiltrateBean> {
  TextView textView;
  ImageView filter_checked;
  SearchFilterAdapter adapter;

  private SearchFilterPopWindow.ClickFiltrateListener clickFiltrateListener;

  public void setClickFiltrateListener(SearchFilterPopWindow.ClickFiltrateListener clickFiltrateListener) {
    this.clickFiltrateListener = clickFiltrateListener;
  }

  /**
   * Views are found by id directly in the constructor, so the layout must contain filter_name and
   * filter_checked.
   */
  public SearchFilter_ViewHolder(View itemView, SearchFilterAdapter adapter) {
    super(itemView);
    textView =  itemView.findViewById(R.id.filter_name);
    filter_checked = itemView.findViewById(R.id.filter_checked);
    this.adapter = adapter;
  }

  @Override
  public void onViewRecycled() {

  }

  @Override
  public void updateData(SearchConfigBean.FiltrateBean filtrateBean, int position) {
    textView.setText(LanguageUtil.getZhEn( filtrateBean.getName_zh_cn(), filtrateBean.getName_en(), filtrateBean.getName_de()));
    if(filtrateBean.isChecked()){
      filter_checked.setImageResource(R.mipmap.icon_check_selected);
      textView.setTypeface(null, Typeface.BOLD);
    } else{
      filter_checked.setImageResource(R.mipmap.icon_check_normal_square);
      textView.setTypeface(null, Typeface.NORMAL);
    }

    // The toggle changes only this bean's checked flag. notifyDataSetChanged redraws every row, so
    // this row's icon and typeface update on the next bind rather than here.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(filtrateBean.isChecked()){
          filtrateBean.setChecked(false);
          adapter.notifyDataSetChanged();
        }else{
          filtrateBean.setChecked(true);
          adapter.notifyDataSetChanged();
        }
        // The listener is optional; when it is set, it gets the adapter's filter list after the
        // toggle has been applied.
        if(clickFiltrateListener!=null){
          clickFiltrateListener.onClickFiltrate(adapter.getFiltrate());
        }

      }
    });
  }
}
