/*
 * Coordinates the "pop" and "coupoun" messages (what 99) for a NewUiHomeFragment2 on the main
 * thread. The sort popup takes priority over the coupon list. Each handled message is remembered
 * in listMess under its obj string. Coupons are shown only when the sort list is empty, whichever
 * of the two messages arrives second.
 */
package com.obnorel.client_android.newhome

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.obnorel.client_android.bean.SortpopBean
import com.obnorel.client_android.newhome.fragment.NewUiHomeFragment2
import com.obnorel.client_android.bean.CouponListBean
import com.obnorel.client_android.utils.ListUtils
import java.lang.ref.WeakReference

class CommonHandler<T>(context: T) : Handler(Looper.getMainLooper()) {

    /**
     * Held weakly so the handler does not keep the fragment alive; once the fragment is collected,
     * get() returns null, the type check fails and every message is ignored.
     */
    var mFragment: WeakReference<T>? = null

    init {
        mFragment = WeakReference(context)
    }


    var listMess: MutableMap<String, Message> = mutableMapOf<String, Message>()//弹窗和优惠券消息集合

    @Synchronized
    override fun handleMessage(msg: Message) {
        try {
            val fragment = mFragment?.get()
            if (fragment is NewUiHomeFragment2 && msg.what == 99) {
                if ("pop" == msg.obj) {
                    val sort_data =
                        msg.data.getParcelableArrayList<SortpopBean>("sort") ?: arrayListOf()

                    // Empty sort list: fall back to the coupon list held from an earlier coupon
                    // message, if one was stored.
                    if (ListUtils.isEmpty(sort_data)) {
                        val coupon_data =
                            listMess.get("coupoun")?.data?.getParcelableArrayList<CouponListBean>("coupoun")
                                ?:arrayListOf()

                        if (!ListUtils.isEmpty(coupon_data)) {
                            fragment.getCouponListSuccess(coupon_data)
                        }

                    } else {
                        fragment.onGetPopSucc(sort_data)
                    }

                    listMess.put("pop", msg)

                } else if ("coupoun" == msg.obj) {

                    // Coupons are held back until a pop message has been seen, and even then are
                    // shown only if this message carries no sort list.
                    if (listMess.get("pop") != null) {
                        val sort_data = msg.data.getParcelableArrayList<SortpopBean>("sort") ?: arrayListOf()

                        if (ListUtils.isEmpty(sort_data)) {

                            val coupon_data =
                                msg.data.getParcelableArrayList<CouponListBean>("coupoun") ?: arrayListOf()

                            if (!ListUtils.isEmpty(coupon_data)) {
                                fragment.getCouponListSuccess(coupon_data)
                            }
                        }
                    }

                    // Keeps a Message.obtain copy so its coupon data can still be read when a
                    // later pop message arrives.
                    listMess.put("coupoun", Message.obtain(msg))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
