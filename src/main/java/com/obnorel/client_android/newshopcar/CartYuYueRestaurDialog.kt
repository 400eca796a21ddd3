/*
 * Asks the user to confirm a restaurant booking before paying. Cancel dismisses the dialog, and
 * the pay button calls doPay on the listener registered through setCallBackListener. Without a
 * listener the pay tap is ignored, and the dialog does not close itself after doPay.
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
 * 预约餐厅dialog
 */
class CartYuYueRestaurDialog: BaseFragmentDialog() {

    var callbackListener: CallBackListener? = null

    fun setCallBackListener(callBackListener: CallBackListener){
        this.callbackListener = callBackListener
    }

    override fun onStart() {
        super.onStart()
        onStart(1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.cartyy_restaur_dialog, null)
        v.findViewById<TextView>(R.id.cancel_bt).setOnClickListener { this.dismiss() }
        v.findViewById<TextView>(R.id.gopay_bt).setOnClickListener { callbackListener?.doPay() }
        return v
    }

    /**
     * The host implements this to start payment.
     */
    interface CallBackListener {
        fun doPay()
    }
}
