// Stand-in for TwinklingRefreshLayout (not served).
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
