/*
 * RecyclerView adapter for a list of strings that draws one row, the checked position, in a
 * highlighted style. Callers move the highlight with setCheckedPosition, which rebinds every row
 * so the old and new checked rows both redraw.
 */
package com.obnorel.client_android.restaurant.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.obnorel.client_android.ganged.RvAdapter;
import com.obnorel.client_android.ganged.RvHolder;
import com.obnorel.client_android.ganged.RvListener;

import java.util.List;

import studio.sytator.obnorel.R;

public class SortAdapter extends RvAdapter<String> {
    private int checkedPosition;

    /**
     * notifyDataSetChanged rebinds all rows, so the previous checked row loses its style and the
     * new one gains it in the same pass.
     */
    public void setCheckedPosition(int t_checkedPosition) {
        checkedPosition = t_checkedPosition;
        notifyDataSetChanged();
    }
    public SortAdapter(Context context, List<String> list, RvListener listener) {
        super(context, list, listener);
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new SortHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int i) {
        // The layout does not depend on the view type, so every row uses the same layout.
        return R.layout.item_sort_list;
    }


    private class SortHolder extends RvHolder<String>{
        private TextView tvName;
        private View mView;

        /**
         * Keeps the root view for the background color and the text view for the label, both
         * reused on every bind.
         */
        SortHolder(View itemView, int position, RvListener listener) {
            super(itemView, position, listener);
            mView = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_sort);
        }

        @Override
        public void bindHolder(String str, int i) {
            tvName.setText(str);

            // Matching rows get bold dark text on a white background; all others get normal-weight
            // grey text on a light grey background. Both branches set every property, so a
            // recycled row never keeps the previous style.
            if(i == checkedPosition)
            {
                tvName.setTypeface(null, Typeface.BOLD);
                mView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvName.setTextColor(Color.parseColor("#FF333333"));
            }
            else
            {
                tvName.setTypeface(null, Typeface.NORMAL);
                mView.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
                tvName.setTextColor(Color.parseColor("#FF666666"));
            }
        }
    }
}
