/*
 * Presents a list of SortpopBean items as an auto-playing image banner inside a centred,
 * fixed-width dialog, with a "current/total" counter and a close button. The caller passes the
 * list under the sort argument and may set clickSortBannerListener. A tap on a slide reports that
 * item and its index to the listener, then closes the dialog in either case.
 */
package com.obnorel.client_android.newhome.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obnorel.client_android.bean.SortpopBean
import com.obnorel.client_android.newhome.widget.MyBannerPageChangeListener
import com.obnorel.client_android.utils.BannerGlide
import com.lcodecore.tkrefreshlayout.utils.DensityUtil
import com.youth.banner.Banner
import studio.sytator.obnorel.R

class SortPopDiaolg : DialogFragment() {
    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val lp = window?.attributes
        lp?.gravity= Gravity.CENTER
        // Width is fixed at 314.4dp, converted to pixels for the screen density.
        lp?.width = DensityUtil.dp2px(context, 314.4f)
        window?.attributes = lp
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val sort=arguments?.getParcelableArrayList<SortpopBean>("sort")



        // An absent argument gives an empty banner rather than a null list.
        var sortpopBeans:ArrayList<SortpopBean> = sort?: arrayListOf<SortpopBean>()

         var   view = inflater.inflate(R.layout.dialog_fragment_sort,null)

        val image_vp= view.findViewById<Banner>(R.id.image_vp)
        // Full width and 473.5dp high, converted to pixels.
        image_vp.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(context, 473.5f))



        val linear_tab= view.findViewById<TextView>(R.id.linear_tab)


        val close_bt= view.findViewById<Button>(R.id.close_bt)


        close_bt.setOnClickListener {
            dismiss()
        }






        initBanner(image_vp,sortpopBeans,linear_tab)

        return view
    }



    private fun  initBanner(image_vp:Banner,sortpopBeans:ArrayList<SortpopBean>,linear_tab:TextView){
        image_vp .setOnBannerListener { position ->

            if (clickSortBannerListener != null) {
                // The banner position indexes straight into the list given to setImages, so both
                // refer to the same item.
                clickSortBannerListener!!.clickItem(sortpopBeans[position], position)
            }

            dismiss()


        }

        //设置轮播时间  
        image_vp .setDelayTime(3000)
        //设置图片加载器  
        image_vp .setImageLoader(BannerGlide())
        //设置图片集合  
        image_vp .setImages(sortpopBeans)
        //设置banner样式  
        image_vp .setBannerStyle(0)

        //开始轮播   
        image_vp.start()

        image_vp.setOnPageChangeListener(object : MyBannerPageChangeListener() {
             override fun onPageSelected(position: Int) {
                // The counter is 1-based: with 3 images, page index 2 shows "3/3".
                linear_tab.setText((position + 1).toString() + "/" + sortpopBeans!!.size)
            }
        })
        // Initial text before any page change, matching the first slide.
        linear_tab.setText("1/"+ sortpopBeans!!.size)
    }

    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    var clickSortBannerListener: ClickSortBannerListener? = null




    /**
     * Callback for a banner tap, given the tapped bean and its 0-based position.
     */
    interface ClickSortBannerListener {
         fun clickItem(sortpopBean: SortpopBean?, pos: Int)
     }

 }
