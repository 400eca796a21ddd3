/*
 * Shows an update prompt as a dialog fragment, filled from its arguments Bundle. onCreateView
 * reads the keys type, apk_name, update_time, update_version, size, update_des and update_url,
 * writes them into the inflated layout and wires two buttons. onStart runs after the view exists
 * and then makes the window background transparent, centres the window and fixes its width.
 * next_bt calls SharePreferenceUtil.saveLastCheckTime and closes the dialog, while update_now
 * passes update_url and type to DownloadUtils and closes it.
 */
package com.obnorel.client_android.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.obnorel.client_android.utils.SharePreferenceUtil
import com.obnorel.client_android.utils.hotfitUtils.DownloadUtils
import com.lcodecore.tkrefreshlayout.utils.DensityUtil

import studio.sytator.obnorel.R

class UpdateDialog : DialogFragment() {
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Alpha 0 makes the window's own background fully transparent, so only what the inflated
        // layout draws is shown.
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        var metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val layoutParams = window?.attributes

        layoutParams?.gravity = Gravity.CENTER
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The width comes from DensityUtil.dp2px for 314.4f, and the height wraps the content.
        layoutParams?.width = DensityUtil.dp2px(context, 314.4f)

        // The window applies the changed gravity and size only once the attributes are assigned
        // back.
        window?.attributes = layoutParams

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root layout params from the XML are not applied, so the size is
        // set in onStart instead.
        val rootView = inflater.inflate(R.layout.update_dialog_layout, null)
        // A missing key falls back to 2 or to an empty string, and a value of another type under a
        // key makes the cast throw.
        val type = (arguments?.get("type") ?: 2) as Int
        val apk_name = (arguments?.get("apk_name") ?: "") as String
        val update_time = (arguments?.get("update_time") ?: "") as String
        val update_version = (arguments?.get("update_version") ?: "") as String
        val size = (arguments?.get("size") ?: "") as String
        val update_des = (arguments?.get("update_des") ?: "") as String
        val update_url = (arguments?.get("update_url") ?: "") as String


        rootView.findViewById<TextView>(R.id.apk_name).text = apk_name
        rootView.findViewById<TextView>(R.id.version_tv).text =
            getString(R.string.version) + update_version
        rootView.findViewById<TextView>(R.id.update_size).text =
            getString(R.string.apksize) + size
        rootView.findViewById<TextView>(R.id.update_time).text =
            getString(R.string.updatetime) + update_time
        var tv_des_title = rootView.findViewById<TextView>(R.id.update_des_title)
        var tv_des = rootView.findViewById<TextView>(R.id.update_des)

        // An empty or null description hides both the title and the body. Each branch sets both
        // visibilities.
        if (TextUtils.isEmpty(update_des)) {
            tv_des_title!!.visibility = View.GONE
            tv_des!!.visibility = View.GONE
        } else {
            tv_des_title!!.visibility = View.VISIBLE
            tv_des!!.visibility = View.VISIBLE
            tv_des!!.text = update_des

        }

        rootView.findViewById<Button>(R.id.next_bt).setOnClickListener {
            SharePreferenceUtil.saveLastCheckTime()
            dismiss()
        }

        rootView.findViewById<Button>(R.id.update_now).setOnClickListener {
            DownloadUtils.getInstance().doDownload(
                activity,
                update_url,
                type
            )
            dismiss()
        }
        return rootView
    }
}
