/*
 * Shows a dialog built from coupon_out_distance_lay with two buttons: cancel closes the dialog,
 * while go_restaurant only hands the tap to the registered CallBackListener and does not dismiss
 * the dialog itself, so the listener decides what happens next.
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
 * 优惠券超出距离弹框
 */
class CouponOutDistanceDiaolog:BaseFragmentDialog() {

    var callbackListener:CallBackListener?=null
    interface CallBackListener{
        fun gorestaurant()
    }
    fun setCallBackListener(callBackListener:CallBackListener) {
        callbackListener = callBackListener
       }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView=inflater.inflate(R.layout.coupon_out_distance_lay,null)
        val cancelBt=contentView.findViewById<TextView>(R.id.cancel_bt)
        cancelBt.setOnClickListener { dismiss() }
        val goRestaurant=contentView.findViewById<TextView>(R.id.go_restaurant)
        goRestaurant.setOnClickListener {
            callbackListener?.gorestaurant()
        }
        return contentView
    }

}
