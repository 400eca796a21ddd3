/*
 * Shows the signed-in user's shopping cart as a list of restaurant groups (CartInfoBean), each
 * holding products (ProductBean), and turns the checked items into totals, coupon requests and
 * order-submission data. onResume calls doRefresh, which goes through doNet and getShopCarData to
 * the presenter; the reply comes back in onGetShopCarListSuccess, is sorted, optionally has saved
 * check states re-applied, and then passes through calulate/docul, which recomputes every total
 * and the coupon request. Checkout goes through doSetComparison and doComShop to the presenter's
 * comparison call, then onComparisonSuccess opens NewSubmitOrderActivity. A delete mode clears and
 * later restores the checks through the shared pro_checked map. Cart changes are announced to
 * other screens over EventBus.
 */
package com.obnorel.client_android.newshopcar

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obnorel.client_android.bean.AllocationBean
import com.obnorel.client_android.bean.CartInfoBean
import com.obnorel.client_android.bean.HadSubmitOrder
import com.obnorel.client_android.bean.ProductBean
import com.obnorel.client_android.bean.ShopCarDataErrorBean
import com.obnorel.client_android.event.bus.pojo.UpdateCartProductEvent
import com.obnorel.client_android.event.bus.pojo.UpdateDrinkEvent
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent
import com.obnorel.client_android.mvp.MVPBaseActivity
import com.obnorel.client_android.mvp.inter.ShopCartNewInter
import com.obnorel.client_android.mvp.presenter.ShopCartNewPresenter
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity
import com.obnorel.client_android.new_submitorder.widget.TextViewWithoutPaddings
import com.obnorel.client_android.okhttp.base.BaseInterceptor
import com.obnorel.client_android.request.bean.AccountCouponRequestBean
import com.obnorel.client_android.request.bean.CartDeleteRequestBean
import com.obnorel.client_android.request.bean.CartInfoRequestBean
import com.obnorel.client_android.request.bean.OrderSubmitRequest
import com.obnorel.client_android.request.bean.OrderSubmitRestRequest
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq
import com.obnorel.client_android.request.bean.ShopChatDataOutAll
import com.obnorel.client_android.response.CommonResponse
import com.obnorel.client_android.ui.LoadingDialog
import com.obnorel.client_android.ui.SpacesItemDecoration
import com.obnorel.client_android.utils.BigDecimalUtils
import com.obnorel.client_android.utils.LanguageUtil
import com.obnorel.client_android.utils.ListUtils
import com.obnorel.client_android.utils.MoneyUtils
import com.obnorel.client_android.utils.PxDpUtil
import com.obnorel.client_android.utils.SharePreferenceUtil
import com.obnorel.client_android.utils.SoreUtils
import com.obnorel.client_android.utils.StringUtils
import com.obnorel.client_android.utils.ToastUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import studio.sytator.obnorel.R

/**
 * Also acts as the CartAdapter's listener for product and restaurant check changes, quantity
 * changes, single deletes and single-restaurant checkout, so those adapter callbacks land in the
 * override methods below.
 */
class ShopCartNewActivity() :
    MVPBaseActivity<ShopCartNewInter, ShopCartNewPresenter>(), ShopCartNewInter,
    CartAdapter.OnUsercheckCheckBoxListener,CartAdapter.OnPayHasYuYuShopListener,
    CartAdapter.OnUserGoPayOnlyRestaurantListener {

    var mRefreshLayout: SmartRefreshLayout? = null
    var cartItemrv: RecyclerView? = null
    var check_all_tv: TextView? = null
    var pay_linear: RelativeLayout? = null
    var del_linear: RelativeLayout? = null
    var discount_num: TextView? = null
    var restaurant_num: TextView? = null
    /**
     * Sum over checked products of pro_produ_totalprice, which is the price that applies
     * special_number. It is zeroed and rebuilt on every docul pass, shown as the bottom total, and
     * compared with the free-delivery threshold.
     */
    var mtotalPrice: Double = 0.0
    /**
     * Copy of one group's mTotalmoney, taken by payOneOrder. onComparisonSuccess reads it only on
     * the single-restaurant path.
     */
    var moneDetailtotalPrice: Double = 0.0
    var total_count: TextViewWithoutPaddings? = null
    var freight_layout: LinearLayout? = null
    var freight_text: TextView? = null
    /**
     * Difference mPromo_totalPrice minus mtotalPrice, written by docul and shown in discount_num.
     */
    var discount: Double = 0.0
    /**
     * Sum over checked products of produ_totalprice, the promotion-based amount when promotion_on
     * is "1". It is reset on every docul pass.
     */
    var mPromo_totalPrice: Double = 0.0
    var moneDetailPromo_totalPrice:Double=0.0
    /**
     * Set from the "restaurant_id" intent extra only when that extra is non-zero; otherwise it
     * keeps its earlier value, which starts as "".
     */
    var restaurantId: String = ""
    /**
     * "1" asks the server for the combined cart and "2" for one restaurant's cart. doNet picks the
     * value. docul shows the free-delivery line only for "2".
     */
    var isbigcar: String = "2"
    var cartAdapter = CartAdapter(R.layout.cart_produ_item, null)
    /**
     * Filled by docul with one DataEntity per non-empty group, and sent to NewSubmitOrderActivity
     * when the whole cart is checked out.
     */
    val accountCouponRequestBean = AccountCouponRequestBean()
    /**
     * Filled by payOneOrder with the one group being checked out alone, and sent by
     * startToNewSubmitOrderActivity2.
     */
    val oneAccountCouponRequestBean = AccountCouponRequestBean()

    var checkall_ck: ImageView? = null
    var check_all_rel: RelativeLayout? = null
    /**
     * docul sets this to true, then clears it as soon as any sellable product in a group that is
     * not in state "2" or "3" is unchecked. The check-all row sends its negation to
     * onCheckedRestaur.
     */
    var checkall = true
    //del 全选
    var del_checkall = false
    var del_checkall_ck: ImageView? = null
    var del_check_all_rel: RelativeLayout? = null
    //标记是否获取过后台数据
    val syn_lastCheck = "1"
    val notsyn_lastCheck = "2"
    /**
     * One RestaurantBean per doComShop call. doSetComparison clears it before each checkout
     * attempt.
     */
    var distributionFeeList: ArrayList<RestaurantDistributionFeeReq.RestaurantBean>?=null
    /**
     * Comma-joined restaurant ids appended by doComShop, for example "12" after the first group
     * and "12,15" after the second.
     */
    var reservedRestIDs: String?=null
    /**
     * One OrderSubmitRestRequest per group built by doComShop. It becomes the comparison request
     * body.
     */
    var restListReq: ArrayList<OrderSubmitRestRequest>?=null
    /**
     * Holds the same list as restListReq so that onComparisonError can resend it to the error
     * endpoint.
     */
    var request: OrderSubmitRequest?=null//comparison
    //用户保留 店铺商品勾选状态
    var pro_checked = HashMap<String, Boolean>()
    /**
     * Read from the "discount" intent extra on every doNet call. An empty string hides the freight
     * row, and "0" keeps docul from showing it.
     */
    var string_discount:String?=null
    /**
     * Free-delivery threshold from the intent. docul compares the formatted total against it.
     */
    var is_delivery_fee:String?=null
    private var priceChange : Boolean = false
    /**
     * Pickup settings copied from the single group in doSetComparison.
     * startToNewSubmitOrderActivity2 forwards the address, coordinates and logo only when this is
     * "1".
     */
    var is_self_mention: String?=null
    var official_address_zh_cn: String?=null
    var official_address_en: String ?=null
    var logo_url: String?=null
    var latitude: String?=null
    var longitude: String?=null

    override fun getLayoutContentId(): Int {
        enableEventBus()
        return R.layout.activity_shop_cart_new
    }

    override fun createPresenter(): ShopCartNewPresenter {
        return ShopCartNewPresenter()
    }

    /**
     * Binds the views and wires the adapter callbacks. initSubParam runs before any checkout click
     * can reach doSetComparison, because the lists it fills are nullable and the ?. calls would
     * silently skip while they are null. The cart itself is not loaded here; onResume triggers
     * that through doRefresh.
     */
    override fun initData() {
        val title_linearroot = findViewById<LinearLayout>(R.id.titlelinear_root)
        val centertitle = findViewById<TextView>(R.id.center_title)
        val leftmenu = findViewById<ImageView>(R.id.top_menu_left)
        val settingbtn_img = findViewById<ImageView>(R.id.align_right_img)
        val cancel_del = findViewById<TextView>(R.id.cancel_del)
        val settingbtn_text = findViewById<TextView>(R.id.align_right_text)
        val do_del = findViewById<TextView>(R.id.do_del)
        val settingbtn_fl = findViewById<FrameLayout>(R.id.align_right_layout)
        val settingbtn_fltext = findViewById<FrameLayout>(R.id.align_right_layout_text)
        settingbtn_fl.visibility = View.GONE
        settingbtn_fltext.visibility = View.VISIBLE
        total_count = findViewById<TextViewWithoutPaddings>(R.id.total_count)
        check_all_tv = findViewById<TextView>(R.id.check_all_tv)
        discount_num = findViewById<TextView>(R.id.discount_num)
        restaurant_num = findViewById<TextView>(R.id.restaurant_num)
        pay_linear = findViewById<RelativeLayout>(R.id.pay_linear)
        del_linear = findViewById<RelativeLayout>(R.id.del_linear)
        freight_layout = findViewById<LinearLayout>(R.id.freight_layout)
        freight_text = findViewById<TextView>(R.id.freight_text)
        checkall_ck = findViewById<ImageView>(R.id.checkall_ck)
        del_checkall_ck = findViewById<ImageView>(R.id.del_checkall_ck)
        check_all_rel = findViewById<RelativeLayout>(R.id.check_all_rel)
        del_check_all_rel = findViewById<RelativeLayout>(R.id.del_check_all_rel)
        mRefreshLayout = findViewById(R.id.sw)
        mRefreshLayout?.setRefreshHeader(ClassicsHeader(this))
        mRefreshLayout?.setOnRefreshListener { refreshLayout -> doRefresh() }
        title_linearroot.setBackgroundColor(Color.WHITE)
        centertitle.text = getString(R.string.GENERAL_cart)
        leftmenu.setImageResource(R.drawable.fanhui)
        cartItemrv = findViewById<RecyclerView>(R.id.shop_rv)
        cartItemrv?.layoutManager = LinearLayoutManager(this)
        cartItemrv?.adapter = cartAdapter
        leftmenu.setOnClickListener {
            finish()
        }
        cartAdapter.setOnUsercheckCheckBoxListener(this)
        cartAdapter.setOnUserGoPayOnlyRestaurantListener(this)
        cartAdapter.setOnPayHasYuYuShopListener(this)
        cartItemrv?.addItemDecoration(SpacesItemDecoration(PxDpUtil.dp2px(15f), 0, 0, 0, 0))
        initSubParam()
        // Runs one price-comparison fetch on open, whose only visible effect is a price-change
        // toast in onContrastBigCartSuccess.
        getComparisonCarData(null)
        settingbtn_text.setOnClickListener {
            beforeDel()
        }
        findViewById<RelativeLayout>(R.id.topay).setOnClickListener {
            doSetComparison(null)
        }
        cancel_del.setOnClickListener {
            afterDel(false)
        }
        do_del.setOnClickListener {
            showDelDialog()
        }
        // The enabled state of the ImageView mirrors checkall, and later docul passes update it.
        checkall_ck?.setEnabled(checkall)
        check_all_rel?.setOnClickListener {
            // The id "all" makes onCheckedRestaur walk every group instead of looking for one
            // restaurant.
            onCheckedRestaur("all", !checkall)
        }
        del_checkall_ck?.setEnabled(del_checkall)
        del_check_all_rel?.setOnClickListener {
            onSelAllDel(!del_checkall)
        }
        // Language type 0 gets the larger label size.
        if (LanguageUtil.languageType() == 0){
            check_all_tv?.setTextSize(16f)
        }else{
            check_all_tv?.setTextSize(13f)
        }
    }


    private fun initSubParam() {
        distributionFeeList = ArrayList()
        restListReq = ArrayList()
        request = OrderSubmitRequest()
    }

    /**
     * Reloads on every return to the screen, for example after NewSubmitOrderActivity closes, so
     * quantities and prices stay current.
     */
    override fun onResume() {
        super.onResume()
        doRefresh()
    }

    /**
     * While the delete bar is showing, a pull-to-refresh is only ended, so the user's delete
     * selection is not replaced. Otherwise an empty adapter loads with server check states ("2"),
     * and a filled one keeps the user's checks ("1").
     */
    fun doRefresh() {
        if (del_linear?.visibility == View.VISIBLE) {
            mRefreshLayout?.finishRefresh()
            return
        }
        if (cartAdapter.data == null || cartAdapter.data.isEmpty()) {
            doNet(notsyn_lastCheck)
        } else {
            doNet(syn_lastCheck)
        }
    }

    /**
     * get ComparisonShop
     */
    fun getComparisonCarData(cartInfoBean: CartInfoBean?) {
        if (BaseInterceptor.getBaseInterceptor().uid.isEmpty()) {
            return
        }
        val cartInfoRequestBean = CartInfoRequestBean()
        cartInfoRequestBean.setIs_get("2")
        cartInfoRequestBean.setRestaurant_id("")
        cartInfoRequestBean.setIs_bigcar("1")//获取比价车
        mPresenter.getContrastBigCart(cartInfoRequestBean, cartInfoBean)
    }

    /**
     * Reads the intent extras again on every call. Example: restaurant_id 37 gives restaurantId
     * "37" and isbigcar "2", and the freight row is hidden only when the discount extra is "". A
     * missing or zero id selects the combined cart and always hides the freight row.
     */
    fun doNet(resetdata: String) {
        var restaurantIdInt = intent.getIntExtra("restaurant_id", 0)
        string_discount = intent.getStringExtra("discount")
        is_delivery_fee = intent.getStringExtra("is_delivery_fee")
        if (restaurantIdInt != 0) {
            restaurantId = restaurantIdInt.toString()
            isbigcar = "2"
            if (string_discount == "")
                freight_layout?.visibility = View.GONE
        } else {
            //默认获取比价车
            isbigcar = "1"
            freight_layout?.visibility = View.GONE
        }
        getShopCarData(resetdata)
    }

    /**
     * Does nothing without a uid. It shows the loading dialog, which the success, error or
     * showError path stops, and resetData travels through the presenter back into
     * onGetShopCarListSuccess.
     */
    fun getShopCarData(resetData: String) {
        if (BaseInterceptor.getBaseInterceptor().uid.isEmpty()) {
            return
        }
        LoadingDialog.showLoading(this)
        val cartInfoRequestBean = CartInfoRequestBean()
        cartInfoRequestBean.setIs_get("2")
        cartInfoRequestBean.setRestaurant_id(restaurantId)
        cartInfoRequestBean.setIs_bigcar(isbigcar)
        mPresenter.getBigCart(cartInfoRequestBean, resetData)
    }

    /**
     * An empty reply installs the error view as the adapter's empty view and still continues, so
     * setNewData clears the list. The sorted list from SoreUtils.soert is what gets totalled and
     * shown.
     */
    override fun onGetShopCarListSuccess(data: ArrayList<CartInfoBean>, resetData: String?) {
        LoadingDialog.stopLoading()
        if (mRefreshLayout?.isRefreshing == true) {
            mRefreshLayout?.finishRefresh()
        }
        if (data.size == 0) {
            //显示empty
            showError(null)
        }
        //处理数据，含有新的
        val hasNewData = SoreUtils.soert(data)
        // On the "1" path, saved checks are applied before totalling, and notify true posts a
        // notifyDataSetChanged that runs after setNewData. On the "2" path, notify false also
        // makes docul uncheck products of restaurants in state "2".
        if (syn_lastCheck == resetData) {
            calulate(setCheckValue(hasNewData), true)
            cartAdapter.setNewData(hasNewData)
        } else {
            calulate(hasNewData, false)
            cartAdapter.setNewData(hasNewData)
        }
    }

    override fun onGetShopCarListError(message: String?) {
        if (mRefreshLayout?.isRefreshing == true) {
            mRefreshLayout?.finishRefresh()
        }
        showError(message)
    }

    /**
     * del
     */
    fun doNetDeletePro() {
        try {
            val body = CartDeleteRequestBean()
            val data_all = ArrayList<CartDeleteRequestBean.Data_allEntity>()
            for (new_cartInfoBean in cartAdapter.data) {
                new_cartInfoBean.data.forEach {
                    if (it.isNewcart_check && it.isNewcart_isIndel) {
                        updateFairAndDrink(it.restaurant_id)
                        val dataAll = CartDeleteRequestBean.Data_allEntity()
                        dataAll.cart_id = it.cart_id
                        data_all.add(dataAll)
                    }
                }
            }
            body.data_all = data_all
            mPresenter.cartDelete(body)
        } catch (e: Exception) {
        }
    }

    /***
     * 删除购物车
     */
    fun showDelDialog() {
        val del = supportFragmentManager.findFragmentByTag("del_cart")
        if (del != null) return
        val cartDeleteProductDialog = CartDeleteProductDialog()
        cartDeleteProductDialog.setCallBackListener(object : CartDeleteProductDialog.CallBackListener {
            override fun doDel() {
                doNetDeletePro()
                cartDeleteProductDialog.dismiss()
            }
        })
        cartDeleteProductDialog.show(supportFragmentManager, "del_cart")
    }

    /**
     * Stops loading and sets a freshly inflated error view as the adapter's empty view. A null
     * message keeps the layout's default text.
     */
    fun showError(message: String?) {
        LoadingDialog.stopLoading()
        val cartAdapter =
            cartItemrv?.adapter as CartAdapter
        val view_cartError =
            LayoutInflater.from(this).inflate(R.layout.carterror_view, null)
        val error_msg = view_cartError.findViewById<TextView>(R.id.error_msg)
        if (message != null) {
            error_msg.setText(message)
        }
        cartAdapter.setEmptyView(view_cartError)
    }

    /**
     * 设置底部删除按钮点击
     * @param sel_all
     */
    fun onSelAllDel(sel_all: Boolean) {
        try {
            var new_cartInfoBean: CartInfoBean
            val iterator = cartAdapter.data.iterator()
            while (iterator.hasNext()) {
                new_cartInfoBean = iterator.next()
                val iterator = new_cartInfoBean.data.iterator()
                while (iterator.hasNext()) {
                    val productBean = iterator.next()
                    productBean?.isNewcart_check = sel_all
                    productBean?.isNewcart_isIndel = true
                }
            }
            docul(cartAdapter.data as ArrayList<CartInfoBean>, true, true)
        } catch (e: Exception) {
        }
    }

    /**
     * 进入删除模式
     */
    fun beforeDel() {
        del_linear?.visibility = View.VISIBLE
        pay_linear?.visibility = View.GONE
        cartAdapter.setDel(true)
        onSetDel(true)
    }

    /**
     * 设置删除按钮各个购物车内商品展示信息
     * @param indel
     */
    fun onSetDel(indel: Boolean) {
        try {
            var new_cartInfoBean: CartInfoBean
            val iterator1 = cartAdapter.data.iterator()
            while (iterator1.hasNext()) {
                new_cartInfoBean = iterator1.next()
                val iterator = new_cartInfoBean.data.iterator()
                var productBean: ProductBean
                while (iterator.hasNext()) {
                    productBean = iterator.next()
                    //进入删除时取消勾选，退出时恢复保存的勾选状态
                    if (indel) {
                        productBean?.isNewcart_check = false
                    } else {
                        // A product id missing from pro_checked, such as an unsold product, keeps
                        // its current check state.
                        val aBoolean = pro_checked[productBean?.getId().toString()]
                        if (aBoolean != null) productBean?.isNewcart_check = aBoolean
                    }
                    productBean?.isNewcart_isIndel = indel
                }
            }
            docul(cartAdapter.data as ArrayList<CartInfoBean>, true, indel)
        } catch (e: Exception) {
        }
    }

    /**
     * 删除商品成功后返回数据
     * @param o
     */
    override fun onCartDeleteSuccess(o: Any?) {
        afterDel(true)
    }

    /**
     * A failed delete only leaves delete mode and restores the saved checks, without reloading.
     */
    override fun onCartDeleteError(message: String?) {
        afterDel(false)
    }

    /**
     * 结束删除
     * @param update
     */
    fun afterDel(update: Boolean) {
        del_linear?.visibility = View.GONE
        pay_linear?.visibility = View.VISIBLE
        cartAdapter.setDel(false)
        if (update) {
            doNet(syn_lastCheck)
        } else {
            onSetDel(false)
        }
    }

    /**
     * The adapter has already changed the product's flag, so only totals and the view need
     * recomputing.
     */
    override fun onCheckedProdu() {
        //如果选择商品，不需要 更新购物车数据
        calulate(cartAdapter.data as ArrayList<CartInfoBean>, true)
    }

    /**
     * A group whose restaurant_id equals restaurantid has all its products set to z, and the loop
     * then stops. With "all", every group reached is set. docul then recomputes totals, group
     * check flags and the check-all state.
     */
    override fun onCheckedRestaur(restaurantid: String, z: Boolean) {
        try {
            //标记商家选择状态，槽点同时遍历二层数据
            var new_cartInfoBean: CartInfoBean
            val iterator1 = cartAdapter.data.iterator()
            w@ while (iterator1.hasNext()) {
                new_cartInfoBean = iterator1.next()
                if (new_cartInfoBean?.restaurant_id.equals(restaurantid)) {
                    val iterator = new_cartInfoBean.data.iterator()
                    while (iterator.hasNext()) {
                        val productBean = iterator.next()
                        productBean?.isNewcart_check = z
                    }
                    break
                }
                if ("all" == restaurantid) {
                    val iterator = new_cartInfoBean.data.iterator()
                    while (iterator.hasNext()) {
                        val productBean = iterator.next()
                        productBean?.isNewcart_check = z
                    }
                }
            }
            calulate(cartAdapter.data as ArrayList<CartInfoBean>, true)
        } catch (e: Exception) {
        }
    }

    /**
     * The normal (non-delete) entry point to docul.
     */
    fun calulate(groups: ArrayList<CartInfoBean>, notify: Boolean) {
        docul(groups, notify, false)
    }

    /**
     * Recomputes all totals, group flags, coupon request data and the bottom labels from the
     * current check states. The whole pass is inside a try, and an exception ends it with whatever
     * totals were reached.
     */
    fun docul(groups: ArrayList<CartInfoBean>, notify: Boolean, indel: Boolean) {
        try {
            // Totals are zeroed first, so each pass gives sums of the current checked state and
            // never adds to an earlier pass.
            mtotalPrice = 0.0
            total_packingFee = 0.0
            mPromo_totalPrice = 0.0
            discount = 0.0
            val data = ArrayList<AccountCouponRequestBean.DataEntity>()
            // Both flags start true and are cleared by any unchecked sellable product in an open
            // group.
            checkall = true
            del_checkall = true
            var restaurantnums = 0
            groups.forEach { group ->
                if (group == null) return@forEach
                if (ListUtils.isEmpty(group.data)) return@forEach
                val evEntity =  AccountCouponRequestBean.DataEntity()
                val comboArrsEntity: MutableList<AccountCouponRequestBean.DataEntity.CategorieArrBean> = ArrayList()
                val normalArrsEntity: MutableList<AccountCouponRequestBean.DataEntity.ProductArrBean> = ArrayList()
                //单餐厅合计
                var todoubleTotalPrice = 0.0
                var promo_todoubleTotalPrice = 0.0
                var group_packingFee = 0.0
                var Restaurant_all_checked = true
                // Recomputed below; it stays false unless a checked product outside delete mode is
                // found.
                group.isHascheckedpro = false

                group.data.forEach {
                    // Unsold or unpublished products add nothing to totals, are not checked or
                    // unchecked here, and do not clear checkall.
                    if (it.is_sell != 1 || !it.published.equals("1"))
                        return@forEach

                    // Copies the group's state, id and names onto each product, so later code such
                    // as doComShop can read them per product.
                    it.restaurants_states = group.restaurants_states
                    it.setRestaurant_id(group.restaurant_id.toInt())
                    it.restaurant_name = group.restaurant_name
                    it.restaurant_name_de = group.restaurant_name_de
                    it.restaurant_name_en = group.restaurant_name_en
                    // The snapshot is taken only outside delete mode and only for products not
                    // flagged for deletion, so delete-mode changes never overwrite the saved
                    // checks.
                    if (!indel) {
                        if (!it.isNewcart_isIndel) {
                            pro_checked.put(it.id.toString(), it.isNewcart_check)
                        }
                    }
                    //计算单个商品的选项总价格
                    var optionprice = culProduOptionsPrice(it)
                    var produ_totalprice = 0.0
                    var pro_produ_totalprice = 0.0
                    // With promotion_on "1", produ_totalprice uses promotion_price. Example: price
                    // 10, promotion 8, options 1, quantity 5, special_number 2 gives produ = 9×5 =
                    // 45. Because quantity exceeds special_number, pro_produ = 11×2 + 9×3 = 49.
                    // With quantity 2, pro_produ = 11×2 = 22.
                    if (it.promotion_on == "1") {
                        produ_totalprice = BigDecimalUtils.mul(
                            StringUtils.convertToDouble(it.promotion_price, 0.0) + optionprice,
                            it.quantity.toDouble(), 2
                        )
                        if (it.quantity > it.special_number && it.special_number > 0) {
                            pro_produ_totalprice = BigDecimalUtils.mul(
                                StringUtils.convertToDouble(
                                    it.getPrice(),
                                    0.0
                                ) + optionprice, it.special_number.toDouble(), 2
                            ) + BigDecimalUtils.mul(
                                StringUtils.convertToDouble(
                                    it.promotion_price,
                                    0.0
                                ) + optionprice, (it.quantity - it.special_number).toDouble(), 2
                            )
                        } else {
                            pro_produ_totalprice = BigDecimalUtils.mul(
                                StringUtils.convertToDouble(
                                    it.getPrice(),
                                    0.0
                                ) + optionprice, it.quantity.toDouble(), 2
                            )
                        }

                    } else {
                        produ_totalprice = BigDecimalUtils.mul(
                            StringUtils.convertToDouble(it.getPrice(), 0.0) + optionprice,
                            it.quantity.toDouble(), 2
                        )
                        pro_produ_totalprice = produ_totalprice
                    }
                    // The stored fields are crossed: produ_totalMoney receives
                    // pro_produ_totalprice (49 in the example above), and pro_produ_totalMoney
                    // receives produ_totalprice (45).
                    it.produ_totalMoney = StringUtils.doubleToString(pro_produ_totalprice, 2)
                    it.pro_produ_totalMoney = StringUtils.doubleToString(produ_totalprice, 2)
                    //打样期间，店铺关闭不能结算或为打烊时商品不能结算
                    if (it.restaurants_states == "2" && !notify && !indel && !it.isNewcart_isIndel) {
                        Restaurant_all_checked = false
                        it.isNewcart_check = false
                        group.isHascheckedpro = false
                        pro_checked.put(it.id.toString(), it.isNewcart_check)
                    } else if (it.restaurants_states == "3" && !indel && !it.isNewcart_isIndel) {
                        Restaurant_all_checked = false
                        it.isNewcart_check = false
                        group.isHascheckedpro = false
                        pro_checked.put(it.id.toString(), it.isNewcart_check)
                    } else {
                        // Only checked products in open restaurants reach the totals and the
                        // coupon data.
                        if (it.isNewcart_check) {
                            if (!indel && !it.isNewcart_isIndel) {
                                group.isHascheckedpro = true
                            }
                            //dish fee
                            val pro_packingFee = BigDecimalUtils.mul(
                                StringUtils.convertToDouble(
                                    it.packing_fee,
                                    0.0
                                ), it.quantity.toDouble(),2
                            )
                            total_packingFee += pro_packingFee
                            group_packingFee += pro_packingFee

                            //原金额累加
                            mPromo_totalPrice = BigDecimalUtils.add(mPromo_totalPrice, produ_totalprice)
                            promo_todoubleTotalPrice = BigDecimalUtils.add(promo_todoubleTotalPrice, produ_totalprice)
                            mtotalPrice = BigDecimalUtils.add(mtotalPrice, pro_produ_totalprice)
                            todoubleTotalPrice = BigDecimalUtils.add(todoubleTotalPrice, pro_produ_totalprice)
                            // Adds one category entry per checked product, so duplicates are
                            // possible. The product price uses getPrice, not the promotion price:
                            // (10 + 1) × 3 = 33.0 is sent as "33.0".
                            val categorieArrBean = AccountCouponRequestBean.DataEntity.CategorieArrBean()
                            categorieArrBean.setCategorie_id(it.category_id)
                            comboArrsEntity.add(categorieArrBean)
                            val productArrBean = AccountCouponRequestBean.DataEntity.ProductArrBean()
                            productArrBean.setCategorie_id(it.category_id)
                            val price = StringUtils.convertToDouble(it.getPrice(),0.0)
                            val mulPadding = BigDecimalUtils.mul(BigDecimalUtils.add(price,optionprice),it.quantity.toDouble())
                            productArrBean.setPrice(mulPadding.toString())
                            productArrBean.setProduct_id(it.id)
                            normalArrsEntity.add(productArrBean)
                        } else {
                            // Any unchecked sellable product in an open restaurant clears the
                            // group flag and both check-all flags.
                            Restaurant_all_checked = false
                            checkall = false
                            del_checkall = false
                        }
                    }
                }
                // The group total is its product sum plus its packing fee, for example 33 + 6 =
                // 39. A DataEntity is added even for a group with nothing checked, with total 0
                // and empty arrays.
                evEntity.setR_id(group.restaurant_id.toString())
                evEntity.setTotal(BigDecimalUtils.add(todoubleTotalPrice,group_packingFee).toString())
                evEntity.setCategorie_arr(comboArrsEntity)
                evEntity.setProduct_arr(normalArrsEntity)
                data.add(evEntity)
                // Counts the groups that have at least one checked product outside delete mode;
                // the count feeds the check_restnums label.
                if (group.isHascheckedpro) {
                    restaurantnums += 1
                }
                // Stores the group's all-checked flag and both subtotals. payOneOrder later reads
                // the subtotals, so they are only as current as the last docul pass.
                group.setNewcart_checkall(Restaurant_all_checked)
                group.setmTotalmoney(todoubleTotalPrice)
                group.setmProto_totalmoney(promo_todoubleTotalPrice)
            }
            checkall_ck?.setEnabled(checkall)
            del_checkall_ck?.setEnabled(del_checkall)
            accountCouponRequestBean.setData(data)
            var m_totaltext = StringUtils.format(
                resources
                    .getString(R.string.browse_details_menu_item_price),
                StringUtils.doubleToString(mtotalPrice, 2)
            )
            total_count?.setText(MoneyUtils.getMoneyStr(m_totaltext))
            // Same formula the comparison step uses later: mPromo_totalPrice minus mtotalPrice.
            discount = mPromo_totalPrice- mtotalPrice
            var discount_text = StringUtils.format(
                resources
                    .getString(R.string.browse_details_menu_item_price),StringUtils.doubleToString(discount,2))
            discount_num?.setText(MoneyUtils.getMoneyStr(discount_text))
            restaurant_num?.setText(StringUtils.format(getString(R.string.check_restnums), restaurantnums))
            // The posted Runnable runs on a later main-loop turn, so in onGetShopCarListSuccess it
            // comes after setNewData has installed the new list.
            if (notify) {
                Handler().post{
                    cartAdapter.notifyDataSetChanged()
                }
            }
            // The freight row appears only with a non-empty threshold, a discount extra other than
            // "0", and a single-restaurant cart. When BigDecimalUtils.compare returns true for the
            // total against the threshold, the free-delivery text is shown; otherwise the
            // remainder is shown, for example threshold 50 with total 32.5 gives 17.5.
            if(!is_delivery_fee?.isEmpty()!! && string_discount!="0" && "2"==isbigcar){
                freight_layout!!.visibility=View.VISIBLE
                if (BigDecimalUtils.compare(StringUtils.doubleToString(mtotalPrice, 2),is_delivery_fee)){
                    freight_text?.setText(StringUtils.format(resources
                        .getString(R.string.free_delivery_fees), is_delivery_fee))
                }else{
                    setIsDeliveryFee(BigDecimalUtils.sub(is_delivery_fee!!.toDouble(), mtotalPrice).toString())
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Formats the is_delivery_fee template with a ¥-prefixed amount and colours that amount. The
     * span starts where "%1$s" sits in the unformatted template and spans the inserted text's
     * length. Example: placeholder at 4 and "¥17.5" give span 4 to 9. This needs the placeholder
     * present and no text substituted before it.
     */
    private fun setIsDeliveryFee(is_deliveryfee: String) {
        var source =resources.getString(R.string.is_delivery_fee)
        var display = "\u00A5" + is_deliveryfee
        var originText = String.format(source, display)
        var spannableString = SpannableString(originText)
        var index = source.indexOf("%1\$s")
        val length = display.length
        val lastIndex =  index + length
        var color = resources.getColor(R.color.FFFC581B)
        spannableString.setSpan(ForegroundColorSpan(color), index, lastIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        freight_text?.setText(spannableString)
    }

    /**
     * Packing-fee sum for the one group passed to payOneOrder; startToNewSubmitOrderActivity2
     * forwards it.
     */
    var oneDetail_packingFee:Double =0.0
    /**
     * Packing-fee sum over all checked products, rebuilt by docul and forwarded by
     * startToNewSubmitOrderActivity.
     */
    var total_packingFee:Double = 0.0


    /**
     * 计算单个商品选项总价格
     * @param good
     * @return
     */
    fun culProduOptionsPrice(good: ProductBean): Double {
        var optionsPrice = 0.0
        if (good.product_option != null) {
            for (item in good.product_option) {
                if (item.value != null) {
                    for (value in item.value) {
                        if (value.checked == "1") {
                            var quantity = value.quantity
                            optionsPrice += BigDecimalUtils.mul(
                                StringUtils.convertToDouble(value.amount, 0.0),quantity.toDouble(),2)
                        }
                    }
                }
            }
        }
        return optionsPrice
    }
    /**
     * Builds oneAccountCouponRequestBean for a single group in the same shape docul uses. The
     * group total comes from the group's mTotalmoney plus this pass's packing fees, for example 33
     * + 6 = 39. It must run before the comparison reply, because onComparisonSuccess reads
     * moneDetailtotalPrice and moneDetailPromo_totalPrice.
     */
    fun payOneOrder(group: CartInfoBean?) {
        if (group==null)  return
        var m_total_packingFee = 0.0
        oneDetail_packingFee = 0.0
        var optionprice = 0.0
        val data = ArrayList<AccountCouponRequestBean.DataEntity>()
        val evEntity =  AccountCouponRequestBean.DataEntity()
        val comboArrsEntity: MutableList<AccountCouponRequestBean.DataEntity.CategorieArrBean> = ArrayList()
        val normalArrsEntity: MutableList<AccountCouponRequestBean.DataEntity.ProductArrBean> = ArrayList()

        group.data.forEach {
            // Reset for each product, so one product's option prices never carry into the next
            // product's price.
            optionprice = 0.0
            if (it.isNewcart_check) {
                //计算单个商品的选项价格
                if (it.product_option != null) {
                    for (item in it.product_option) {
                        if (item.value != null) {
                            for (value in item.value) {
                                if (value.checked == "1") {
                                    var quantity = value.quantity
                                    optionprice += BigDecimalUtils.mul(
                                        StringUtils.convertToDouble(
                                            value.amount,
                                            0.0
                                        ), quantity.toDouble(),2
                                    )
                                }
                            }
                        }
                    }
                }
                //dish fee
                m_total_packingFee = BigDecimalUtils.mul(
                    StringUtils.convertToDouble(it.packing_fee,0.0),
                    it.quantity.toDouble(),2)
                oneDetail_packingFee += m_total_packingFee
                val categorieArrBean = AccountCouponRequestBean.DataEntity.CategorieArrBean()
                categorieArrBean.setCategorie_id(it.category_id)
                comboArrsEntity.add(categorieArrBean)
                val productArrBean = AccountCouponRequestBean.DataEntity.ProductArrBean()
                productArrBean.setCategorie_id(it.category_id)
                val price = StringUtils.convertToDouble(it.getPrice(),0.0)
                val mulPadding = BigDecimalUtils.mul(BigDecimalUtils.add(price,optionprice),it.quantity.toDouble())
                productArrBean.setPrice(mulPadding.toString())
                productArrBean.setProduct_id(it.id)
                normalArrsEntity.add(productArrBean)
            }
        }
        //餐厅总价加上打包费 oneDetail_packingFee
        evEntity.setR_id(group.restaurant_id.toString())
        evEntity.setTotal(BigDecimalUtils.add(group.getmTotalmoney(),oneDetail_packingFee).toString())
        evEntity.setCategorie_arr(comboArrsEntity)
        evEntity.setProduct_arr(normalArrsEntity)
        data.add(evEntity)
        moneDetailPromo_totalPrice = group.getmProto_totalmoney()
        moneDetailtotalPrice = group.getmTotalmoney()
        oneAccountCouponRequestBean.setData(data)
    }


    /**
     * 更新商品信息
     */
    override fun updateProduNum(
        id: String?,
        resname: String?,
        resname_en: String?,
        resname_de: String?,
        item: ProductBean?,
        type: Int
    ) {
        try {
            LoadingDialog.showLoading(this)
            val cartInfoRequestBean = CartInfoRequestBean()
            cartInfoRequestBean.setAddtype(8)
            cartInfoRequestBean.setIs_get("1")
            cartInfoRequestBean.setRestaurant_id(id)
            cartInfoRequestBean.setIs_bigcar(isbigcar)
            val cart_dataEntity = CartInfoRequestBean.Cart_dataEntity()
            cart_dataEntity.data = item?.clone()
            cart_dataEntity.restaurant_id = id
            cart_dataEntity.restaurant_name = resname
            cart_dataEntity.restaurant_name_en = resname_en
            cart_dataEntity.restaurant_name_de = resname_de
            val quantity = cart_dataEntity.data.quantity
            when (type) {
                0 -> cart_dataEntity.data.quantity = quantity + 1
                1 -> cart_dataEntity.data.quantity = quantity - 1
            }
            cartInfoRequestBean.setCart_data(cart_dataEntity)
            mPresenter.getBigCart(cartInfoRequestBean, syn_lastCheck)
            updateFairAndDrink(if ( id==null) 0 else id.toInt())
        } finally {
        }
    }

    /**
     * 删除一个商品
     */
    override fun onDeleteListener(product_id: String?) {
        val del = supportFragmentManager.findFragmentByTag("del_cart")
        if (del != null) return
        val cartDeleteProductDialog = CartDeleteProductDialog()
        cartDeleteProductDialog.setCallBackListener(object : CartDeleteProductDialog.CallBackListener {
            override fun doDel() {
                try {
                    val body = CartDeleteRequestBean()
                    body.data_all = listOf(CartDeleteRequestBean.Data_allEntity().also { it ->
                        it.cart_id = product_id
                    })
                    mPresenter.cartDelete(body)
                } catch (e: Exception) {
                }
                cartDeleteProductDialog.dismiss()
            }
        })
        cartDeleteProductDialog.show(supportFragmentManager, "del_cart")
    }
    /**
     * 标记商品选择的商品
     * @param carts
     * @return
     */
    fun setCheckValue(carts: ArrayList<CartInfoBean>): ArrayList<CartInfoBean> {
        try {
            carts.forEach {
                it.data.forEach {
                    // A product not yet in pro_checked, for example one added since the last pass,
                    // keeps the server's check state.
                    val aBoolean = pro_checked[it.id.toString()]
                    if (aBoolean != null) it.isNewcart_check = aBoolean
                }
            }
        } catch (e: Exception) {
        }
        return carts
    }



    /**
     * 当用户点击当个餐厅的结算购物车，则直接前往结算支付界面
     */
    override fun userGoPay(id: String?, resname: String?, resname_en: String?, resname_de: String?, cartInfoBean: CartInfoBean?, type: Int) {
        payOneOrder(cartInfoBean)
        doSetComparison(cartInfoBean)
    }

    /**
     * 前往结算界面之前，先请求比价接口比较商品总价格(comparison shop)
     */
    fun doSetComparison(cartInfoBean: CartInfoBean?) {
        restListReq?.clear()
        distributionFeeList?.clear()
        if (cartInfoBean==null){
            //获取总价值比较对象
            var defcheck_group: CartInfoBean? = null
            var yuyuestate = 0
            cartAdapter.data.forEach { cartInfoBean ->
                if (cartInfoBean == null) return@forEach
                if (ListUtils.isEmpty(cartInfoBean?.data) || !cartInfoBean.isHascheckedpro) return@forEach
                if (cartInfoBean.restaurants_states == "2" && yuyuestate == 0) {
                    defcheck_group = cartInfoBean
                    yuyuestate = 2
                } else {
                    yuyuestate = 1
                }
                // doComShop runs for every checked group even when the dialog path returns
                // afterwards; the next call clears those lists again.
                doComShop(cartInfoBean)
            }
            when {
                yuyuestate == 2 -> {
                    showYuYueMessDialog(
                        defcheck_group?.restaurant_id,
                        defcheck_group?.restaurant_name,
                        defcheck_group?.restaurant_name_en,
                        defcheck_group?.restaurant_name_de,
                        defcheck_group,
                        1
                    )
                    return
                }
                yuyuestate == 0 -> {
                    val mess = getString(R.string.checknone)
                    showErrorMessDialog(mess)
                    return
                }
            }
        }else{
            is_self_mention = cartInfoBean.is_self_mention
            //自提地址
            official_address_en=cartInfoBean.official_address_en
            official_address_zh_cn=cartInfoBean.official_address_zh_cn
            logo_url=cartInfoBean.logo_url
            latitude=cartInfoBean.latitude
            longitude=cartInfoBean.longitude
            // The single-restaurant path skips the yuyuestate checks and sends only this group.
            doComShop(cartInfoBean!!)
        }
        LoadingDialog.showLoading(this)
        // The body and request share the restListReq list. paybyOrder is true for a single group,
        // which picks the single-restaurant branch in onComparisonSuccess.
        val body = ShopChatDataOutAll()
        body.data.data = restListReq
        request?.data = restListReq
        mPresenter.comparisonShopChatData(body, cartInfoBean != null)
    }

    /**
     * 构建每个餐厅订单数据 || payonecart
     */
    fun doComShop(group: CartInfoBean) {
        val restaurantBean = RestaurantDistributionFeeReq.RestaurantBean()
        restaurantBean.id = group.restaurant_id.toInt()
        distributionFeeList?.add(restaurantBean)
        if(TextUtils.isEmpty(reservedRestIDs)) reservedRestIDs = group.restaurant_id
        else reservedRestIDs += "," + group.restaurant_id
        val restaurantsBean = OrderSubmitRestRequest()
        val ProductBeans = ArrayList<OrderSubmitRestRequest.DataBean>()
        restaurantsBean.setRestaurant_name(group.restaurant_name)
        restaurantsBean.setRestaurant_id(group.restaurant_id)
        group.data.forEach {
            if (it.quantity == 0 || !it.isNewcart_check || it.is_sell != 1 || !it.published.equals("1"))
                return@forEach
            val dataBean = OrderSubmitRestRequest.DataBean()
            dataBean.category_id = it.category_id
            dataBean.description_en = it.description_en
            dataBean.description_zh_cn = it.description_zh_cn
            dataBean.id = it.id
            dataBean.image = it.image
            dataBean.name_en = it.name_en
            dataBean.name_zh_cn = it.name_zh_cn
            dataBean.quantity = it.quantity
            dataBean.price = it.getPrice()
            dataBean.label_id = it.label_id
            dataBean.restaurant_id = group.restaurant_id.toInt()
            dataBean.packing_fee = it.packing_fee
            dataBean.promotion_on = it.promotion_on
            dataBean.promotion_price = it.promotion_price
            dataBean.is_sell = it.is_sell
            dataBean.special_number = it.special_number
            dataBean.product_activity_id = it.product_activity_id
            dataBean.is_discount = it.is_discount
            if (!ListUtils.isEmpty(it?.product_option)) {
                val optionsBeans: MutableList<OrderSubmitRestRequest.DataBean.OptionsBean> = ArrayList()
                for (i in it.product_option.indices) {
                    val option = it.product_option[i]
                    val optionsBean = OrderSubmitRestRequest.DataBean.OptionsBean()
                    optionsBean.id = option.id
                    optionsBean.product_id = option.product_id
                    optionsBean.max_select = option.max_select
                    optionsBean.min_select = option.min_select
                    optionsBean.name_zh_cn= option.name_zh_cn
                    optionsBean.setName_en(option.name_en)
                    optionsBean.setQuantity(option.quantity)
                    if (!ListUtils.isEmpty(option?.value)) {
                        val valueBeans: MutableList<OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean> = ArrayList()
                        for (k in option.value.indices) {
                            val value = option.value[k]
                            val valueBean = OrderSubmitRestRequest.DataBean.OptionsBean.ValueBean()
                            valueBean.id = value.id
                            valueBean.amount = value.amount
                            valueBean.name_zh_cn= value.name_zh_cn
                            valueBean.setName_en(value.name_en)
                            // An option value is marked checked from its quantity, not its checked
                            // flag. Quantity 2 gives "1" and 0 gives "0".
                            if (value.quantity != 0) {
                                valueBean.setChecked("1")
                            } else {
                                valueBean.setChecked("0")
                            }
                            valueBean.setQuantity(value.quantity)
                            valueBean.setProduct_option_type_id(value.product_option_type_id)
                            valueBeans.add(valueBean)
                        }
                        optionsBean.setValue(valueBeans)
                    }
                    optionsBeans.add(optionsBean)
                }
                dataBean.setProduct_option(optionsBeans)
            }
            ProductBeans.add(dataBean)
            restaurantsBean.setData(ProductBeans)
        }
        restListReq?.add(restaurantsBean)
    }

    /**
     * Keeps the reply for doPostCart. The discount is sent as "" when it is exactly 0.0 and
     * otherwise as 2-place text. The server's package_fees is parsed with 0.0 as the fallback and
     * added to the local packing sum in the started activity.
     */
    override fun onComparisonSuccess(
        body: CommonResponse<ShopChatDataOutAll.ShopChatData>,
        paybyOrder: Boolean
    ) {
        LoadingDialog.stopLoading()
        mShopChatData = body.data
        if (paybyOrder){
            //优惠价格
            var discount = moneDetailPromo_totalPrice - moneDetailtotalPrice
            if(discount==0.0){
                startToNewSubmitOrderActivity2("",
                    StringUtils.convertToDouble(mShopChatData?.package_fees,0.0))
            }else{
                var discount_text=StringUtils.doubleToString(discount,2)
                startToNewSubmitOrderActivity2(discount_text,
                    StringUtils.convertToDouble(mShopChatData?.package_fees,0.0))
            }
        }else{
            //优惠价格
            var discount = mPromo_totalPrice - mtotalPrice
            if(discount==0.0){
                startToNewSubmitOrderActivity("",
                    StringUtils.convertToDouble(mShopChatData?.package_fees,0.0))
            }else{
                var discount_text=StringUtils.doubleToString(discount,2)
                startToNewSubmitOrderActivity(discount_text,
                    StringUtils.convertToDouble(mShopChatData?.package_fees,0.0))
            }
        }
    }

    /**
     * Error "10010" resends the stored order data to the error endpoint, whose reply reaches
     * onShopcarErrSuccess. Two fixed rest-state messages map to a localized toast, and any other
     * text is shown as-is. Every path reloads the cart.
     */
    override fun onComparisonError(o: String?) {
        LoadingDialog.stopLoading()
        if(o=="10010"){
            val shopChatDataOutAll = ShopChatDataOutAll()
            shopChatDataOutAll.data.data = request!!.data
            mPresenter.comparisonShopChatErrorData(shopChatDataOutAll)
        }else if(o=="该商户当前为休息状态，暂不能接单" || o=="The restaurant is currently in a state of rest and cannot take orders at this time"){
            ToastUtils.showLong(resources.getString(R.string.shop_close_err))
        }else{
            ToastUtils.showLong(o)
        }
        doRefresh()
    }

    /**
     * The "error_mess" tag keeps a second copy of this dialog from opening; the text reaches it
     * through the "mess" argument.
     */
    fun showErrorMessDialog(mess: String) {
        LoadingDialog.stopLoading()
        val del = supportFragmentManager.findFragmentByTag("error_mess")
        if (del != null) return
        val cartDeleteProductDialog = CartErrorMessageDialog()
        val bundle = Bundle()
        bundle.putString("mess", mess)
        cartDeleteProductDialog.setArguments(bundle)
        cartDeleteProductDialog.show(supportFragmentManager, "error_mess")
    }

    /**
     * 预约商家提示弹窗，确认后前往结算 yu yue
     */
    override fun showYuYueMessDialog(
        id: String?,
        resname: String?,
        resname_en: String?,
        resname_de: String?,
        cartInfoBean: CartInfoBean?,
        type: Int
    ) {
        val del = supportFragmentManager.findFragmentByTag("cart_gopay")
        if (del != null) return
        val cartDeleteProductDialog = CartYuYueRestaurDialog()
        cartDeleteProductDialog.setCallBackListener(object : CartYuYueRestaurDialog.CallBackListener {
            override fun doPay() {
                cartDeleteProductDialog.dismiss()
                userGoPay(id, resname, resname_en,
                    resname_de, cartInfoBean, type)
            }
        })
        cartDeleteProductDialog.show(supportFragmentManager, "cart_gopay")
    }

    /**
     * 下单成功，需要通知购物车更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun submitOrder(hadSubmitOrder: HadSubmitOrder) {
        if ("shopcar" == hadSubmitOrder.getType()) {
            updateFairAndDrink()
        }
    }

    /**
     * The no-argument overload posts a fresh UpdateFairEvent and a fresh UpdateDrinkEvent.
     */
    private fun updateFairAndDrink() {
        //通知榷益中心
        val changeProEvent = UpdateFairEvent()
        EventBus.getDefault().post(changeProEvent)
        val changeProEvent1 = UpdateDrinkEvent()
        EventBus.getDefault().post(changeProEvent1)
    }

    /**
     * The Int overload posts one UpdateCartProductEvent carrying the restaurant id; deletions and
     * quantity changes use it.
     */
    private fun updateFairAndDrink(restaurant_id: Int) {
        //通知榷益中心
        val changeProEvent = UpdateCartProductEvent()
        changeProEvent.setRestaurant_id(restaurant_id)
        EventBus.getDefault().post(changeProEvent)
    }


    //比價頁面跳轉到結賬頁面
    var mShopChatData: ShopChatDataOutAll.ShopChatData?=null

    /**
     * Replies to an AllocationBean of type "shopcar" by posting the stored comparison data on the
     * bus. Nothing is posted before a comparison has succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doPostCart(allocationBean: AllocationBean) {
        if (mShopChatData != null && "shopcar" == allocationBean.getType())  EventBus.getDefault().post(mShopChatData)
    }


    /**
     * Whole-cart checkout. "pakingfee" is docul's packing sum plus the server's package fees, and
     * "is_ecommerce" is "1" only when the stored city type is "1".
     */
    private fun startToNewSubmitOrderActivity(promotion_price: String?,packagefees:Double) {
        val intent = Intent(this, NewSubmitOrderActivity::class.java)
        intent.putExtra("pakingfee",total_packingFee+packagefees)
        intent.putExtra("promotion_price",promotion_price)
        intent.putExtra("request_coupon_bean",accountCouponRequestBean as Parcelable)
        intent.putExtra("type","shopcar")
        val getCityType = SharePreferenceUtil.getCityType()
        Log.e("lll",getCityType)
        if (getCityType.equals("1")){
            intent.putExtra("is_ecommerce","1")
        }else{
            intent.putExtra("is_ecommerce","0")
        }
        startActivity(intent)
    }

    /**
     * Single-restaurant checkout. It uses the one-group packing sum and coupon data, and adds
     * pickup address, coordinates and logo only when is_self_mention is "1".
     */
    private fun startToNewSubmitOrderActivity2(promotion_price: String?,packagefees:Double) {
        val intent = Intent(this, NewSubmitOrderActivity::class.java)
        intent.putExtra("pakingfee",oneDetail_packingFee+packagefees)
        intent.putExtra("type","shopcar")
        intent.putExtra("promotion_price", promotion_price)
        intent.putExtra("request_coupon_bean",oneAccountCouponRequestBean as Parcelable)
        intent.putExtra("is_self_mention",is_self_mention)
        val getCityType = SharePreferenceUtil.getCityType()
        if (getCityType.equals("1")){
            intent.putExtra("is_ecommerce","1")
        }else{
            intent.putExtra("is_ecommerce","0")
        }
        if ("1".equals(is_self_mention)){
            intent.putExtra("official_address", LanguageUtil.getZhEn(official_address_zh_cn,official_address_en))
            intent.putExtra("official_long", longitude)
            intent.putExtra("official_lat", latitude)
            intent.putExtra("official_icon", logo_url)
        }
        startActivity(intent)
    }

    /**
     * Zeroes the totals after the base teardown. Each docul or payOneOrder pass rebuilds them
     * anyway.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        mtotalPrice = 0.0
        discount = 0.0
        mPromo_totalPrice = 0.0
        total_packingFee = 0.0
        oneDetail_packingFee = 0.0
        moneDetailtotalPrice = 0.0
        moneDetailPromo_totalPrice =0.0
    }

    override fun initView() {

    }

    /**
     * Shows the price_change toast when a sellable product has a non-empty old_price. The break
     * only leaves the product loop, so each group can add one toast; two changed groups give two
     * toasts.
     */
    override fun onContrastBigCartSuccess(data: ArrayList<CartInfoBean>?, cartInfoBean: CartInfoBean?) {
        LoadingDialog.stopLoading()
        if (ListUtils.isEmpty(data)) return
        for (item in data!!){
            for (value in item.data){
                if(value.is_sell == 1 && value.published.equals("1")){
                    val old_price = value.old_price
                    if (old_price.isNotEmpty()){
                        ToastUtils.showShort(getString(R.string.price_change))
                        break
                    }
                }
            }
        }
    }

    /**
     * A failed comparison fetch falls back to a normal cart reload.
     */
    override fun onContrastBigCartError(message: String?) {
        LoadingDialog.stopLoading()
        doRefresh()
    }




    /**
     * Builds one line per error entry: codes 1 to 5 pick a template, formatted with the product's
     * name_zh_cn. The trimIndent block yields the name followed by a newline, so entries A and B
     * toast as "A\nB\n". A null bean shows nothing.
     */
    override fun onShopcarErrSuccess(shopcarErrBean: ShopCarDataErrorBean?) {
        LoadingDialog.stopLoading()
        if (shopcarErrBean == null) return
        var message = ""
        shopcarErrBean.data.forEach {
            var title = ""
            when (it.code) {
                1 -> {
                    title = resources.getString(R.string.order_error_info_sellout)
                }
                2 -> {
                    title = resources.getString(R.string.order_error_info_sell_price)
                }
                3 -> {
                    title = resources.getString(R.string.order_error_info_price)
                }
                4 -> {
                    title = resources.getString(R.string.order_error_info_match)
                }
                5 -> {
                    title = resources.getString(R.string.order_error_info_sale_time)
                }
            }
            val s_err_name = StringUtils.format(title, it.error_product.name_zh_cn)
            message += """
                $s_err_name
                
                """.trimIndent()
        }
        ToastUtils.showLong(message)
    }

    override fun onShopcarErrError(o: Any?) {

    }
}
