/*
 * Lists the stores where a coupon can be used. initData binds the views, reads the title and
 * restaurant extras and, when restaurant is present, posts that value together with the saved
 * latitude, longitude and country. The Retrofit callback either refills the shared list and
 * redraws it, or shows a toast with the server message, a fixed error text or the exception
 * message. initView builds the adapter over that same list, and tapping a row passes the store to
 * the adapter's restaurantSelect.
 */
package com.obnorel.client_android.coupon

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnorel.client_android.MyApplication
import com.obnorel.client_android.api.ApiComment
import com.obnorel.client_android.mvp.BaseActivity
import com.obnorel.client_android.newhome.adapter.MyAdapter
import com.obnorel.client_android.request.BaseRequest
import com.obnorel.client_android.response.CommonListResponse
import com.obnorel.client_android.response.bean.ShopListBean
import com.obnorel.client_android.utils.HttpUtil
import com.obnorel.client_android.utils.SharePreferenceUtil
import com.obnorel.client_android.utils.ToastUtils

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import studio.sytator.obnorel.R

/**
 * 优惠券使用方式多商家的页面
 */
class CouponsActivity:BaseActivity(){
    lateinit var mut_rv:RecyclerView
    lateinit var center_title: TextView
    lateinit var top_menu_left: ImageView

    /**
     * The adapter made in initView holds this same instance, so results are copied into it in
     * place rather than by assigning a new list, which the adapter would never see.
     */
    var list: MutableList<ShopListBean.StoreListBean> = ArrayList()
    override fun getLayoutContentId(): Int {
        return R.layout.activity_mutlist_shop
    }

    /**
     * Uses top_menu_left and mut_rv, which are only assigned in initData, so initData has to run
     * first or these lateinit reads throw.
     */
    override fun initView() {
        top_menu_left.setImageResource(R.drawable.icon_back)

        top_menu_left.setOnClickListener {
            finish()
        }
        val adapter=MyAdapter(list,15)
        mut_rv.layoutManager=LinearLayoutManager(this)
        mut_rv.adapter=adapter
        adapter.setOnItemClickListener { adapter2, view, position ->
            var bean = adapter2.getItem(position) as ShopListBean.StoreListBean
            // The last argument is true only for stores whose is_distance is 0; for example,
            // is_distance 1 gives false.
            adapter.restaurantSelect(this, bean, false, bean.is_distance == 0)
        }
    }

    override fun initData() {
        mut_rv = findViewById(R.id.mut_rv)
        center_title = findViewById(R.id.center_title)
        top_menu_left = findViewById(R.id.top_menu_left)

        val title= intent.getStringExtra("title")
        val restaurant= intent.getStringExtra("restaurant")
        // Without a restaurant extra no request is sent and the list stays empty.
        restaurant?.apply {
            doNet(restaurant)
        }

        // A missing title extra passes null here, which leaves the title blank.
        center_title.setText(title)
    }

    /**
     * 获取商家列表
     */
    fun doNet(restaurant: String) {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["restaurant"] = restaurant
        // Coordinates come from saved preferences rather than a fresh location fix, so the request
        // carries the last stored position.
        val lat: String = SharePreferenceUtil.getNowLat()
        val lng: String = SharePreferenceUtil.getNowLong()
        bodyMap["longitude"] = lng
        bodyMap["latitude"] = lat
        val country: String = MyApplication.country
        bodyMap["country"] = country
        val httpUtil = HttpUtil.getInstance()
        val retrofit = httpUtil.retrofit
        val comment = retrofit.create(ApiComment::class.java)
        val body = BaseRequest.getRequestBody(bodyMap)
        val call = comment.get_Coupon_Mulrestaurants(body)
        call.enqueue(object : Callback<CommonListResponse<ShopListBean.StoreListBean>> {
            override fun onResponse(call: Call<CommonListResponse<ShopListBean.StoreListBean>>, response: Response<CommonListResponse<ShopListBean.StoreListBean>>) {
                val bean = response.body()
                if (bean != null) {
                    // 10000 is the only code treated as success, and data!! throws if such a reply
                    // has no data.
                    if (bean.error_code == 10000) {
                        getCouponRestaurantsSuccess(bean.data!!)
                    } else {
                        getCouponRestaurantsFailed(bean.message)
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx replies, so HTTP errors end up here.
                    getCouponRestaurantsFailed("获取数据异常")
                }
            }

            override fun onFailure(call: Call<CommonListResponse<ShopListBean.StoreListBean>> , throwable: Throwable) {
                throwable.printStackTrace()
                getCouponRestaurantsFailed(throwable.localizedMessage)
            }
        })
    }

    /**
     * 获取优惠券的商家列表成功
     */
     fun getCouponRestaurantsSuccess(lists: List<ShopListBean.StoreListBean>) {
        // Clearing first makes each successful reply replace the shown stores instead of adding to
        // them.
        list.clear()
        for (bean in lists) {
            list.add(bean!!)
        }
        for (bean in list) {
            if (bean == null) {
                continue
            }
            // Every item's weight_type is overwritten with "-1" before the adapter redraws the
            // rows.
            bean.weight_type = "-1"
        }
        // Redraws the whole list in one step, because the contents were cleared and refilled
        // rather than changed item by item.
        mut_rv.adapter?.notifyDataSetChanged()
    }

    /**
     * 获取优惠券的商家列表失败
     */
    fun getCouponRestaurantsFailed(mess:String){
        ToastUtils.showShort(mess)
    }
}
