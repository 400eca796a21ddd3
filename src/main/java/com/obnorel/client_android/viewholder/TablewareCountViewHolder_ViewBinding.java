/*
 * ButterKnife binding for TablewareCountViewHolder that fills its card and count text fields from
 * the row view, and clears them again on unbind.
 */
package com.obnorel.client_android.viewholder;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnorel.client_android.ui.CTextView;

import studio.sytator.obnorel.R;

public class TablewareCountViewHolder_ViewBinding implements Unbinder {
    private TablewareCountViewHolder target;

    /**
     * findRequiredViewAsType throws if either id is missing from the source view or has the wrong
     * type, and it names the field in the message.
     */
    public TablewareCountViewHolder_ViewBinding(TablewareCountViewHolder target, View source) {
        this.target = target;

        target.mCardCount = Utils.findRequiredViewAsType(source, R.id.cv_tableware_count_item, "field 'mCardCount'", CardView.class);
        target.mCountTV = Utils.findRequiredViewAsType(source, R.id.tv_tableware_count_num, "field 'mCountTV'", CTextView.class);
    }

    /**
     * Clearing target first makes a second unbind call throw instead of silently running again.
     */
    @Override
    public void unbind() {
        TablewareCountViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardCount = null;
        target.mCountTV = null;
    }
}
