/*
 * Shows a cart error text, read from the "mess" argument, in a dialog with one button that closes
 * it.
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
 * 购物车错误信息
 */
class CartErrorMessageDialog : BaseFragmentDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If there are no arguments or no "mess" entry, message is null. The toString() call below
        // then puts the literal text "null" on screen.
        val message = arguments?.get("mess")

        val v = inflater.inflate(R.layout.error_cartmess_dialog, null)
        v.findViewById<TextView>(R.id.cancel_bt).setOnClickListener { this.dismiss() }
        v.findViewById<TextView>(R.id.tips_tv).text = message.toString()
        return v
    }

    override fun onStart() {
        super.onStart()
        onStart(1)
    }
}
