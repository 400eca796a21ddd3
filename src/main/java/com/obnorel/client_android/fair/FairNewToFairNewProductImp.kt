/*
 * Declares five callbacks for hiding, setting and coloring a market notice and for starting and
 * finishing a refresh.
 */
package com.obnorel.client_android.fair

import com.obnorel.client_android.response.bean.MarketNoticeBean

interface FairNewToFairNewProductImp {
    fun doHideNotice()
    fun doSetNotice(notice: MarketNoticeBean)
    fun doSetNoticeTextColor(type: Int)
    fun doAutoRefresh()
    fun doRefreshFinish()
}
