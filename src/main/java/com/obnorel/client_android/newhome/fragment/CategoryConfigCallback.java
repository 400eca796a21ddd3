/*
 * Handles the category configuration reply for NewUiHomeFragment2 by opening a CategoryPopWindow
 * under button_3. When a category is picked, it reloads data and restyles that button. It reads
 * and writes the fragment's configBeanList and refresh fields directly.
 */
package com.obnorel.client_android.newhome.fragment;

import android.graphics.Typeface;

import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.search.view.CategoryPopWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

class CategoryConfigCallback implements Callback<CommonListResponse<OtherConfigBean>> {
    final NewUiHomeFragment2 fragment;

    CategoryConfigCallback(NewUiHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
        // A null response or body, a non-10000 code, or an empty list shows no popup.
        if (response == null || response.body() == null) {
            return;
        }
        if (response.body().error_code == 10000 && response.body().getData() != null && response.body().getData().size() > 0) {
            // Only the first successful list is kept; later replies do not replace it, so earlier
            // checked choices carry over.
            if (fragment.configBeanList == null)
                fragment.configBeanList = response.body().getData();
            // When refresh is set, every child's checked flag is cleared, so the popup opens with
            // nothing selected.
            if (fragment.refresh) {
                for (OtherConfigBean parent : fragment.configBeanList) {
                    for (OtherConfigBean.ChildBean bean : parent.getChild()) {
                        bean.setChecked(false);
                    }
                }
            }
            final CategoryPopWindow categoryPopWindow = new CategoryPopWindow(fragment.getContext(), fragment.configBeanList);
            categoryPopWindow.setOnClickInterface(content -> {
                // Clears refresh so the next opening keeps this choice, then passes 4 and the
                // picked content to doNetRefreshLoad.
                fragment.refresh = false;
                fragment.doNetRefreshLoad(4, content);
                // An empty string unselects button_3 and sets its text back to normal weight; any
                // other content selects it and makes it bold. Both branches set the same right
                // icon.
                if (content.equals("")) {
                    fragment.button_3.setSelected(false);
                    fragment.button_3_text.setTypeface(null, Typeface.NORMAL);
                    fragment.button_3_text.getHelper().setIconNormalRight(fragment.getResources().getDrawable(R.mipmap.more_screen));
                } else {
                    fragment.button_3.setSelected(true);
                    fragment.button_3_text.setTypeface(null, Typeface.BOLD);
                    fragment.button_3_text.getHelper().setIconNormalRight(fragment.getResources().getDrawable(R.mipmap.more_screen));
                }
            });
            categoryPopWindow.showPopupWindow1(fragment.button_3);
        }
    }

    @Override
    public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

    }
}
