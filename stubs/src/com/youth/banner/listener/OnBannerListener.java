// Stand-in for youth banner 1.4 (not served): page click callback with the image's index.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
