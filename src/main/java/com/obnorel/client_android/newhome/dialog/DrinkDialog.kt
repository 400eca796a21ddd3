/*
 * Shows the text from the liquor argument in a dialog whose window background is transparent, so
 * only the inflated layout is visible.
 */
package com.obnorel.client_android.newhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import studio.sytator.obnorel.R

class DrinkDialog : DialogFragment() {
    override fun onStart() {
        super.onStart()

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments or a missing key give an empty text rather than null.
        var drink_str=arguments?.getString("liquor")?:""


        // Inflated with a null root, so no parent is attached at inflation time.
        var   view = inflater.inflate(R.layout.dialog_fragment_drink,null)
        val drink_tv=view.findViewById<TextView>(R.id.dialog_drink_tv)


          drink_tv.text=drink_str

        return view
    }
}
