/*
 * Shows the stores nested inside one StoreListBean as a vertical list, with a title and a back
 * button. initData must run before initView, because it assigns the lateinit views and fills list,
 * which initView then hands to MyAdapter together with addtype.
 */
package com.obnorel.client_android.newhome

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obnorel.client_android.mvp.BaseActivity
import com.obnorel.client_android.newhome.adapter.MyAdapter
import com.obnorel.client_android.response.bean.ShopListBean
import studio.sytator.obnorel.R

class MutlistShopActivity : BaseActivity() {

    lateinit var mut_rv: RecyclerView
    lateinit var top_menu_left: ImageView
    lateinit var center_title: TextView
    var list = mutableListOf<ShopListBean.StoreListBean>()
    /**
     * Read from the add_type extra, -1 when absent, and passed to MyAdapter unchanged.
     */
    var addtype = -1
    override fun initData() {
        mut_rv = findViewById(R.id.mut_rv)
        center_title = findViewById(R.id.center_title)
        top_menu_left = findViewById(R.id.top_menu_left)
        val title = intent.getStringExtra("title")

        center_title.text = title


        // Throws if the storebean extra is missing, because of the non-null assertion.
        val bean   = intent.getParcelableExtra<ShopListBean.StoreListBean>("storebean")!!
        addtype = intent.getIntExtra("add_type" , -1)
        list.clear()
        list.addAll(bean.list)
        // Every child store gets weight_type "-1" before the adapter sees it.
        for (btype in list)
            btype.weight_type = "-1"

    }

    override fun initView() {
        top_menu_left.setImageResource(R.drawable.icon_back)
        top_menu_left.setOnClickListener(View.OnClickListener {
            finish()
        })
        val myAdapter = MyAdapter(list, addtype)
        mut_rv.layoutManager = LinearLayoutManager(this)
        mut_rv.adapter = myAdapter

        // A tap passes the tapped store to the adapter's restaurantSelect, together with this
        // activity and false.
        myAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            myAdapter.restaurantSelect(
                this,
                adapter.getItem(position) as ShopListBean.StoreListBean, false
            )

        })

    }

    override fun getLayoutContentId(): Int {
        return R.layout.activity_mutlist_shop
    }
}
