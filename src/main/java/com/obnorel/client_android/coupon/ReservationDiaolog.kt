/*
 * Shows a dialog built from reservation_layout with two buttons: cancel closes the dialog, while
 * go_restaurant only hands the tap to the registered CallBackListener and leaves the dialog open,
 * so the listener decides whether to dismiss it.
 */
package com.obnorel.client_android.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obnorel.client_android.base.BaseFragmentDialog

import studio.sytator.obnorel.R

/**
 *订座参与特惠弹框
 */
class ReservationDiaolog:BaseFragmentDialog() {

    var callbackListener:CallBackListener?=null
    interface CallBackListener{
        fun gorestaurant()
    }
    fun setCallBackListener(callBackListener:CallBackListener) {
        callbackListener = callBackListener
       }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView=inflater.inflate(R.layout.reservation_layout,null)
        val cancelBt=contentView.findViewById<TextView>(R.id.cancel_bt)
        cancelBt.setOnClickListener { dismiss() }
        val goRestaurant=contentView.findViewById<TextView>(R.id.go_restaurant)
        goRestaurant.setOnClickListener {
            callbackListener?.gorestaurant()
        }
        return contentView
    }

}
