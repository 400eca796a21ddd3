package com.obnorel.client_android.ganged;

/**
 * Sub Class Item Click Listener
 */
public interface RvListener{
    /**
     *
     * @param p Click item position
     * @param rvP select position
     */
    void onItemClick(int p, int rvP);
}
