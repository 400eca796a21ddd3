/*
 * Shows a confirmation dialog for deleting cart products. Cancel closes it. The delete button only
 * forwards to the listener given to setCallBackListener, so that listener must be set before the
 * user taps.
 */
package com.obnorel.client_android.newshopcar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnorel.client_android.base.BaseFragmentDialog
import studio.sytator.obnorel.R

/**
 * 删除购物车商品
 */
class CartDeleteProductDialog : BaseFragmentDialog() {

    var callbackListener: CallBackListener? = null

    fun setCallBackListener(callBackListener: CallBackListener){
        this.callbackListener = callBackListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.del_cartpro_dialog, null)
        v.findViewById<TextView>(R.id.cancel_bt).setOnClickListener { this.dismiss() }
        // With no listener set, a tap on delete does nothing. This handler does not dismiss the
        // dialog itself.
        v.findViewById<TextView>(R.id.del_bt).setOnClickListener { callbackListener?.doDel() }
        return v
    }

    override fun onStart() {
        super.onStart()
        onStart(1)
    }

    /**
     * The host implements this to carry out the deletion.
     */
    interface CallBackListener {
        fun doDel()
    }
}
