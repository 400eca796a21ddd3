package com.obnorel.client_android.ui;

/**
 * Paged grid; only its page indicator contract is used (by MyPageIndicator).
 */
public class PageGridView {

    public interface PageIndicator {
        void InitIndicatorItems(int page);

        void onPageSelected(int position);

        void onPageUnSelected(int position);
    }
}
