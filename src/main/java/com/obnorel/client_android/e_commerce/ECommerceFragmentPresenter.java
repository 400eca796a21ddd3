/*
 * Sends three asynchronous requests through the ApiComment service and hands each result to the
 * attached ECommerceFragmentInter view: getList fetches one ECommerceBean, cartInfo posts a cart
 * request body, and getMarket fetches a product list. Each callback first checks that a view is
 * still attached, so a reply that arrives after the view has gone is dropped. Only error_code
 * 10000 reaches a success callback. In cartInfo and getMarket, any other code, an empty body or a
 * transport failure goes to the matching error callback.
 */
package com.obnorel.client_android.e_commerce;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.MVPBasePresenter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ECommerceFragmentPresenter extends MVPBasePresenter<ECommerceFragmentInter> {
	/*查询列表数据*/
	public void getList(){
		// Retrofit runs the call in the background and invokes the callback later, so by then the
		// view may already be detached; hence the null check first.
		getRetrofit().create(ApiComment.class).e_commerce().enqueue(new Callback<CommonResponse<ECommerceBean>>() {
			@Override
			public void onResponse(Call<CommonResponse<ECommerceBean>> call, Response<CommonResponse<ECommerceBean>> response) {
				if(getViewInterface()==null)
					return;
				// For this request a body whose error_code is not 10000 produces no view callback
				// at all, unlike the two requests below.
				if (response!=null&&response.body()!=null){
					CommonResponse<ECommerceBean> commonResponse=response.body();
					if (commonResponse.error_code==10000){
						getViewInterface().getListSuccess(commonResponse.getData());
					}
				}
			}
			@Override
			public void onFailure(Call<CommonResponse<ECommerceBean>> call, Throwable t) {
				if(getViewInterface()==null)
					return;
				// Transport failures pass the throwable's message to the view, and
				// Throwable.getMessage may return null.
				getViewInterface().getListError(t.getMessage());
			}
		});
	}

	/*购物车请求（加入或查询）*/
	public void cartInfo(CartInfoRequestBean cartInfoRequestBean){
		ApiComment apiComment = getRetrofit().create(ApiComment.class);
		// BaseRequest turns the bean into the posted request body. The same endpoint serves both
		// adding to and querying the cart, depending on which fields the caller set in the bean.
		BaseRequest<CartInfoRequestBean> baseRequest = new BaseRequest<>();
		apiComment.cartInfo(baseRequest.getRequestBody(cartInfoRequestBean)).enqueue(new Callback<CommonListResponse<CartInfoBean>>() {
			@Override
			public void onResponse(Call<CommonListResponse<CartInfoBean>> call, Response<CommonListResponse<CartInfoBean>> response) {
				// The error_code check runs before the view check, but every branch still returns
				// early if the view has detached.
				CommonListResponse<CartInfoBean> infoListResponse = response.body();
				if (infoListResponse!=null){
					if (infoListResponse.getError_code()==10000){
						if (getViewInterface()==null)
							return;
						getViewInterface().onCartInfoSuccess(infoListResponse.getData());
					}else {
						if (getViewInterface()==null)
							return;
						getViewInterface().onCartInfoError(infoListResponse.getMessage());
					}
				}else {
					if (getViewInterface()==null)
						return;
					// A missing body is reported with a null message, the same as a transport
					// failure below.
					getViewInterface().onCartInfoError(null);
				}
			}
			@Override
			public void onFailure(Call<CommonListResponse<CartInfoBean>> call, Throwable t) {
				if (getViewInterface()==null)
					return;
				getViewInterface().onCartInfoError(null);
			}
		});
	}

	/*超市类商品列表*/
	public void getMarket(){
		getRetrofit().create(ApiComment.class).get_e_commerce_zone().enqueue(new Callback<CommonListResponse<ProductBean>>() {
			@Override
			public void onResponse(Call<CommonListResponse<ProductBean>> call, Response<CommonListResponse<ProductBean>> response) {
				// The success branch hands over the whole product list. The caller reads the
				// restaurant id from its first element.
				CommonListResponse<ProductBean> infoListResponse = response.body();
				if (infoListResponse!=null){
					if (infoListResponse.getError_code()==10000){
						if (getViewInterface()==null)
							return;
						getViewInterface().onGetMarketMoreSuccess(infoListResponse.getData());
					}else {
						if (getViewInterface()==null)
							return;
						getViewInterface().onGetMarketMoreError(infoListResponse.getMessage());
					}
				}else {
					if (getViewInterface()==null)
						return;
					getViewInterface().onGetMarketMoreError(null);
				}
			}

			@Override
			public void onFailure(Call<CommonListResponse<ProductBean>> call, Throwable t) {
				if (getViewInterface()==null)
					return;
				getViewInterface().onGetMarketMoreError(null);
			}
		});
	}
}
