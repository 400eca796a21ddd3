/*
 * Declares the view callbacks a cart screen gets from ShopCartNewPresenter, one success and one
 * error method for each request: cart list, delete, contrast cart, comparison and cart error data.
 */
package com.obnorel.client_android.mvp.inter

import com.obnorel.client_android.bean.CartInfoBean
import com.obnorel.client_android.bean.ShopCarDataErrorBean
import com.obnorel.client_android.mvp.MVPBaseInter
import com.obnorel.client_android.request.bean.ShopChatDataOutAll
import com.obnorel.client_android.response.CommonResponse

interface ShopCartNewInter: MVPBaseInter {

    /**
     * isget receives the resetData string given to getBigCart, unchanged.
     */
    fun onGetShopCarListSuccess(response: ArrayList<CartInfoBean>, isget: String?)
    fun onGetShopCarListError(message: String?)
    fun onCartDeleteSuccess(data: Any?)
    fun onCartDeleteError(message: String?)
    fun onContrastBigCartSuccess(data: ArrayList<CartInfoBean>?, cartInfoBean: CartInfoBean?)
    fun onContrastBigCartError(message: String?)
    fun onComparisonSuccess(body: CommonResponse<ShopChatDataOutAll.ShopChatData>, paybyOrder: Boolean)
    fun onComparisonError(o: String?)
    fun onShopcarErrError(o: Any?)
    /**
     * The presenter calls this when the server answers with code 10010, not 10000.
     */
    fun onShopcarErrSuccess(data: ShopCarDataErrorBean?)
}
