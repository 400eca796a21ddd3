/*
 * Sends cart requests through Retrofit and turns each reply into one success or error callback on
 * the attached view. Each public method builds an ApiComment or AccountSaveInformation service
 * from the inherited retrofit, wraps its bean with BaseRequest.getRequestBody and enqueues the
 * call, so results arrive later in the Callback. A reply counts as success only for its expected
 * error_code: 10000 for list, delete and comparison, and 10010 for cart error data. When no view
 * is attached, no callback reaches it. The comparison and cart-error paths go through private
 * helpers that drop null messages.
 */
package com.obnorel.client_android.mvp.presenter

import com.obnorel.client_android.api.ApiComment
import com.obnorel.client_android.bean.CartInfoBean
import com.obnorel.client_android.bean.ShopCarDataErrorBean
import com.obnorel.client_android.mvp.MVPBasePresenter
import com.obnorel.client_android.mvp.inter.ShopCartNewInter
import com.obnorel.client_android.request.BaseRequest
import com.obnorel.client_android.request.bean.CartDeleteRequestBean
import com.obnorel.client_android.request.bean.CartInfoRequestBean
import com.obnorel.client_android.request.bean.ShopChatDataOutAll
import com.obnorel.client_android.request.retorfit.AccountSaveInformation
import com.obnorel.client_android.response.CommonListResponse
import com.obnorel.client_android.response.CommonResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopCartNewPresenter: MVPBasePresenter<ShopCartNewInter>() {

    /**
     * Loads the cart list. A body with code 10000 passes its data to the view, along with
     * resetData, unchanged. Any other code passes that body's message. A null body or a transport
     * failure passes a null message.
     */
    fun getBigCart(requestBean: CartInfoRequestBean, resetData: String){
        val apiService = retrofit.create(ApiComment::class.java)
        var requestBody: RequestBody = BaseRequest.getRequestBody(requestBean)
        apiService.getLargeCart(requestBody).enqueue(object : Callback<CommonListResponse<CartInfoBean>?> {
            override fun onResponse(
                call: Call<CommonListResponse<CartInfoBean>?>,
                response: Response<CommonListResponse<CartInfoBean>?>
            ) {
                var it = response.body()
                if (it != null) {
                    if (it.error_code == 10000){
                        // Returns early when no view is attached, so the ?. call below always
                        // finds a view.
                        viewInterface?:return
                        viewInterface?.onGetShopCarListSuccess(it.data, resetData)
                    }else{
                        viewInterface?:return
                        viewInterface?.onGetShopCarListError(it.message)
                    }
                } else {
                    viewInterface?:return
                    viewInterface?.onGetShopCarListError(null)
                }
            }
            override fun onFailure(call: Call<CommonListResponse<CartInfoBean>?>, t: Throwable) {
                viewInterface?:return
                viewInterface?.onGetShopCarListError(null)
            }
        })

    }

    /**
     * Uses the same endpoint and the same code checks as getBigCart. The reply goes to the
     * contrast callbacks, and cartInfoBean is handed back unchanged beside the returned list.
     */
    fun getContrastBigCart(requestBean: CartInfoRequestBean, cartInfoBean: CartInfoBean?){
        val apiService = retrofit.create(ApiComment::class.java)
        var requestBody: RequestBody = BaseRequest.getRequestBody(requestBean)
        apiService.getLargeCart(requestBody).enqueue(object : Callback<CommonListResponse<CartInfoBean>?> {
            override fun onResponse(
                call: Call<CommonListResponse<CartInfoBean>?>,
                response: Response<CommonListResponse<CartInfoBean>?>
            ) {
                var it = response.body()
                if (it != null) {
                    if (it.error_code == 10000){
                        viewInterface?:return
                        viewInterface?.onContrastBigCartSuccess(it.data, cartInfoBean)
                    }else{
                        viewInterface?:return
                        viewInterface?.onContrastBigCartError(it.message)
                    }
                } else {
                    viewInterface?:return
                    viewInterface?.onContrastBigCartError(null)
                }
            }
            override fun onFailure(call: Call<CommonListResponse<CartInfoBean>?>, t: Throwable) {
                viewInterface?:return
                viewInterface?.onContrastBigCartError(null)
            }
        })

    }

    /**
     * Deletes cart items. On success the untyped data field goes to the view as it is; errors
     * follow the same three cases as getBigCart.
     */
    fun cartDelete(requestBean: CartDeleteRequestBean?){
        val apiService = retrofit.create(ApiComment::class.java)
        var requestBody: RequestBody = BaseRequest.getRequestBody(requestBean)
        apiService.cartDelete(requestBody).enqueue(object : Callback<CommonResponse<Any>?> {
            override fun onResponse(call: Call<CommonResponse<Any>?>, response: Response<CommonResponse<Any>?>) {
                var it = response.body()
                if (it != null) {
                    if (it.error_code == 10000){
                        viewInterface?:return
                        viewInterface?.onCartDeleteSuccess(it.data)
                    }else{
                        viewInterface?:return
                        viewInterface?.onCartDeleteError(it.message)
                    }
                } else {
                    viewInterface?:return
                    viewInterface?.onCartDeleteError(null)
                }
            }
            override fun onFailure(call: Call<CommonResponse<Any>?>, t: Throwable) {
                viewInterface?:return
                viewInterface?.onCartDeleteError(null)
            }
        })

    }

    /**
     * Unlike the list calls, this one hands the whole body to onComparisonSuccess, which reads the
     * code. paybyOrder is only carried through to the view's success callback.
     */
    fun comparisonShopChatData(data: ShopChatDataOutAll?, paybyOrder: Boolean){
        val accountSaveInformation = retrofit.create(AccountSaveInformation::class.java)
        val requestBody: RequestBody = BaseRequest.getRequestBody(data)
        accountSaveInformation.comparisonShopCatData(requestBody)
            .enqueue(object : Callback<CommonResponse<ShopChatDataOutAll.ShopChatData>?> {
                override fun onResponse(
                    call: Call<CommonResponse<ShopChatDataOutAll.ShopChatData>?>,
                    response: Response<CommonResponse<ShopChatDataOutAll.ShopChatData>?>
                ) {

                    response.body()?.let {
                        onComparisonSuccess(it, paybyOrder)
                    } ?: kotlin.run {
                        // The message is an empty string rather than null so that
                        // onComparisonError does not drop the report.
                        onComparisonError("")
                    }
                }

                override fun onFailure(
                    call: Call<CommonResponse<ShopChatDataOutAll.ShopChatData>?>,
                    t: Throwable
                ) {
                    // A transport failure also reaches the view as an empty message.
                    onComparisonError("")
                }

            })
    }

    /**
     * A null message stops here with no view callback, so callers pass an empty string in its
     * place.
     */
    private fun onComparisonError(o: String?) {
        o ?: return
        viewInterface ?: return
        viewInterface?.onComparisonError(o)
    }

    /**
     * Worked cases: code 10000 sends the body to the view's success callback. Code 10010 reports
     * the text "10010" as the error. Any other code reports body.message, or "" when that is null,
     * so the error still reaches the view.
     */
    private fun onComparisonSuccess(
        body: CommonResponse<ShopChatDataOutAll.ShopChatData>?,
        paybyOrder: Boolean
    ) {
        // Returns before any branch when no view is attached, so no error is reported either.
        viewInterface ?: return
        if (body == null) {
            onComparisonError("")
            return
        }
        if (body.error_code == 10000) {
            viewInterface?.onComparisonSuccess(body, paybyOrder)
        } else if (body.error_code == 10010) {
            onComparisonError(body.error_code.toString())
        } else {
            onComparisonError(body.message ?: "")
        }
    }

    /**
     * Posts a ShopChatDataOutAll bean to the error-data endpoint. A null body passes null to
     * onShopcarErrError, which drops it, so the view hears nothing. A transport failure passes an
     * empty string and does reach the view.
     */
    fun comparisonShopChatErrorData(shopChatDataOutAll: ShopChatDataOutAll){
        val accountInfor = retrofit.create(AccountSaveInformation::class.java)
        accountInfor.comparisonShopCatErrorData(BaseRequest.getRequestBody(shopChatDataOutAll)).enqueue(object: Callback<CommonResponse<ShopCarDataErrorBean>?>{
            override fun onResponse(
                call: Call<CommonResponse<ShopCarDataErrorBean>?>,
                response: Response<CommonResponse<ShopCarDataErrorBean>?>
            ) {
                response.body()?.let {
                    onShopcarErrSuccess(it)
                } ?: kotlin.run {
                    onShopcarErrError(null)
                }

            }

            override fun onFailure(call: Call<CommonResponse<ShopCarDataErrorBean>?>, t: Throwable) {
                onShopcarErrError("")
            }
        })
    }

    /**
     * Here 10010 is the success code, unlike the 10000 used by the other requests, and body.data
     * goes to the view. For any other code body.message is passed on, and a null message is
     * dropped.
     */
    private fun onShopcarErrSuccess(body: CommonResponse<ShopCarDataErrorBean>?) {
        viewInterface ?: return
        if (body == null) {
            onShopcarErrError(null)
            return
        }
        if (body.error_code == 10010) {
            viewInterface?.onShopcarErrSuccess(body.data)
        } else {
            onShopcarErrError(body.message)
        }
    }

    /**
     * Null messages are dropped. Only a response that carries a message, or a transport failure,
     * reports an error.
     */
    private fun onShopcarErrError(message: String?) {
        message?:return
        // There is no separate viewInterface check here; the ?. call alone skips a detached view.
        viewInterface?.onShopcarErrError(message)
    }
}
