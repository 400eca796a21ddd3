/*
 * Shows a two-column grid of market products, reloaded through the presenter's getMarket on every
 * resume and on pull-to-refresh. The first product's restaurant id becomes mRestaurantId and
 * triggers a cart query, and that query's reply sets the cart badge total. Tapping a product's add
 * button raises its quantity on screen at once and sends a cart update. is_update and the pending
 * fields block further taps until the reply arrives, and they restore the old quantity on error.
 * Tapping the card opens a detail dialog whose result is sent the same way.
 */
package com.obnorel.client_android.e_commerce;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.ui.CommonUtilTextView;
import com.obnorel.client_android.ui.OffTextView;
import com.obnorel.client_android.ui.RefreshLayoutInitialize;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.RecyclerItemDecoration;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

//电商门店以及商品规格弹窗
public class ECommerceSortProductListActivity extends MVPBaseActivity<ECommerceFragmentInter, ECommerceFragmentPresenter> implements BaseQuickAdapter.OnItemChildClickListener,ECommerceFragmentInter {
	@BindView(R.id.refresh)
	TwinklingRefreshLayout refresh;
	@BindView(R.id.top_menu_left)
	ImageView topMenuLeft;

	@BindView(R.id.left_menu_tv)
	TextView leftMenuTv;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;
	//购物车数量
	@BindView(R.id.tv_num)
	TextView tvNum;
	@BindView(R.id.ll_shopcart)
	LinearLayout llShopcart;
	private BaseQuickAdapter<ProductBean, BaseViewHolder> productAdapter;
	/**
	 * Sent as the add type on every cart update; nothing in this class changes it from 0.
	 */
	int addtype = 0;
	private String ad_id;
	private String title;//标题

	private List<ProductBean> productList = new ArrayList<>();//商品列表
	private String mRestaurantId;

	/**
	 * While false a cart request is in flight: add taps are ignored, and the next successful reply
	 * posts an UpdateFairEvent.
	 */
	private boolean is_update = true;//来防止加载回调和菜单中商品数量变动造成的相互影响
	/**
	 * The product and its quantity just before an add tap, kept so onCartInfoError can put the
	 * quantity back.
	 */
	private ProductBean pendingProduct;
	private int pendingQuantity;

	private String mRestaurantName = "JSS电商";
	private String mRestaurantName_en = "JSS ECommerce";
	private String mRestaurantName_de = "JSS ECommerce";

	/**
	 * Replaced by the data list of the first CartInfoBean in each successful cart reply.
	 */
	private ArrayList<ProductBean> cartInfoList = new ArrayList<>();
	private CartInfoBean cartInfoBean;
	/**
	 * Total quantity across all cart items, shown on the badge; the cart button opens the cart
	 * only while it is above 0.
	 */
	private int num = 0;
	private View foot_view;

	private ImageView iv_banner;
	@Override
	protected ECommerceFragmentPresenter createPresenter() {
		return new ECommerceFragmentPresenter();
	}

	@Override
	public void getListSuccess(ECommerceBean body) {

	}

	@Override
	public void getListError(String message) {

	}

	@Override
	public void initData() {
		title= getIntent().getStringExtra("title");
	}

	@Override
	public void initView() {
		// Must run before setProductAdapter, which attaches header_view and foot_view to the
		// adapter.
		initHeader();
		RefreshLayoutInitialize.initDefaultRefreshLayoutHeaderStyle(this,refresh);
		topMenuLeft.setImageResource(R.drawable.icon_back);
		leftMenuTv.setText(title);
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
		// The decoration is added before the layout manager and adapter are set;
		// RecyclerItemDecoration's arguments are passed as they stand.
		recyclerView.addItemDecoration(new RecyclerItemDecoration(0,2));
		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		setProductAdapter();
		recyclerView.setAdapter(productAdapter);
		refresh.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				// finishRefreshing is called in both market callbacks, so the spinner stops
				// whether the reload succeeds or fails.
				mPresenter.getMarket();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes quantities after returning from the cart or login
		// screen.
		mPresenter.getMarket();
	}

	private void initHeader() {
		foot_view = LinearLayout.inflate(this, R.layout.footer_white, null);
		header_view = LinearLayout.inflate(this, R.layout.header_sort_product_list, null);
		iv_banner = header_view.findViewById(R.id.iv_pic);
	}

	View header_view;
	private void setProductAdapter() {
		// Each ProductBean in productList fills one item_new_employee row. The add button's
		// listener is set inside convert, so it captures that row's item and holder.
		productAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_new_employee, productList) {
			@Override
			protected void convert(BaseViewHolder helper, ProductBean item) {
				//菜名
				helper.setText(R.id.tv_browse_details_menu_name, item.getName_zh_cn());
				//描述
				helper.setText(R.id.tv_browse_details_menu_info, item.getDescription_zh_cn());
				//特价时间
				CommonUtilTextView purchaseLimitTv = helper.getView(R.id.purchase_limit_tv);
				purchaseLimitTv.purchaseLimit(LanguageUtil.getZhEn(item.getSpecial_value_zh(), item.getSpecial_value_en(), item.getSpecial_value_de()), item.getPromotion_on());
				//设置折扣
				String discountStr = item.getDiscount();
				OffTextView textView = helper.getView(R.id.discount_title);
				textView.setText(discountStr);
				//原价
				TextView tv_old_price = helper.getView(R.id.tv_old_price);
				// With promotion_on equal to "1" and a non-empty promotion price, that price fills
				// the old-price slot with a strike-through; in every other case the slot is
				// emptied.
				if (item.getPromotion_on().equals("1")) {//有打折
					if (!TextUtils.isEmpty(item.getPromotion_price())) {
						helper.setText(R.id.tv_old_price, MoneyUtils.getMoneyStr("¥" + item.getPromotion_price()));
						tv_old_price.setPaintFlags(tv_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						helper.setText(R.id.tv_old_price, "");
					}
				} else {
					helper.setText(R.id.tv_old_price, "");
				}
				//是否有库存
				if (item.getStock() == 0) {//售完
					//0为中文，根据语言环境判断售完图标
					if (LanguageUtil.languageType() == 0) {
						helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out);
					} else {//其他语言显示英文的
						helper.setImageResource(R.id.tv_sold_out, R.drawable.sold_out_en);
					}
					// Language type 0 picks the sold_out image and any other type picks
					// sold_out_en, before the overlay is made visible.
					helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
				} else {
					helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
				}
				//现价
				helper.setText(R.id.tv_browse_details_menu_price, MoneyUtils.getMoneyStr("¥" + item.getPrice()));
				//数量
				if (item.getQuantity() > 0) {
					// A positive quantity shows as a badge; otherwise the badge is hidden and
					// emptied, so a reused row shows no stale count.
					helper.setVisible(R.id.iv_browse_details_menu_num,true);
					helper.setText(R.id.iv_browse_details_menu_num, item.getQuantity() + "");
				} else {
					helper.setGone(R.id.iv_browse_details_menu_num,false);
					helper.setText(R.id.iv_browse_details_menu_num, "");
				}

				//菜品图
				GlideImgManager.glideLoader(item.getImage(), (ImageView) helper.getView(R.id.iv_browse_details_menu_content));
				helper.addOnClickListener(R.id.card_view_browse_details_menu);
				helper.getView(R.id.layout_add).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//判断是否登录
						if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
							// Without a user id the tap only opens login; the empty listener means
							// nothing is added after login succeeds.
							gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
								@Override
								public void loginSucc() {

								}
							});
							return;
						}
						if (!NetWorkUtils.isNetworkAvailable(ECommerceSortProductListActivity.this, true)) {
							return;
						}
						// An earlier cart request has not been answered yet, so this tap is
						// dropped instead of stacking updates.
						if (!is_update) {
							return;
						}
						TextView tt = helper.getView(R.id.iv_browse_details_menu_num);
						// Only products without options are added from the grid; for products with
						// options this button does nothing, and they go through the card's dialog.
						if (item.getProduct_option() == null || item.getProduct_option().size() <= 0) {//无规格
							// The next count comes from the badge text, with 0 as the fallback
							// passed to convertToInt. Example: badge "2" gives 3, and an empty
							// badge gives 1.
							int num = StringUtils.convertToInt(tt.getText().toString(), 0);

							is_update = false;
							pendingProduct = item;
							// The stored quantity, not the badge text, is what onCartInfoError
							// restores if the request fails.
							pendingQuantity = item.getQuantity();
							item.setQuantity(num + 1);
							tt.setText(String.valueOf(item.getQuantity()));
							// The new quantity is already on screen before the server answers.
							updateProductNum(item);
						}
					}
				});
			}
		};
		// Card taps arrive through onItemChildClick because convert registers
		// card_view_browse_details_menu as a child click target.
		productAdapter.setOnItemChildClickListener(this);
		productAdapter.addHeaderView(header_view);
		//底部占位
		productAdapter.addFooterView(foot_view);
	}

	@OnClick({R.id.ll_shopcart, R.id.top_menu_left})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_shopcart:

				// num only becomes positive after a cart reply, which needs mRestaurantId from a
				// market load, so Integer.valueOf has a value to parse here.
				if (num > 0) {
					Intent intent = new Intent(this, MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
					intent.putExtra("restaurant_id", Integer.valueOf(mRestaurantId));
					intent.putExtra("is_update_fair",true);
					startActivity(intent);
				}
				break;
			case R.id.top_menu_left://返回键
				finish();
				break;
		}
	}

	// 更新购物车， 看是否更新购物车
	public void updateProductNum(ProductBean productBean) {
		// Copies the new quantity onto every list entry with the same id and redraws the list for
		// each match.
		for (ProductBean productBean1 : productList) {
			if (productBean.getId() == productBean1.getId()) {
				productBean1.setQuantity(productBean.getQuantity());
				productAdapter.notifyDataSetChanged();
			}
		}
		//电商的不存在多个商家并号的可能，所以这里取 mRestaurantId 作为餐厅id
		CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
		// Unlike getShopCarData, this request carries cart data and sets is_get to "2".
		cartInfoRequestBean.setAddtype(addtype);
		cartInfoRequestBean.setIs_bigcar("2");
		cartInfoRequestBean.setIs_get("2");
		//购物车上报餐厅id
		cartInfoRequestBean.setRestaurant_id(mRestaurantId);

		CartInfoRequestBean.Cart_dataEntity cart_dataEntity = new CartInfoRequestBean.Cart_dataEntity();
		// The whole ProductBean goes in the cart data, including any options set by the detail
		// dialog.
		cart_dataEntity.setData(productBean);
		cart_dataEntity.setRestaurant_id(mRestaurantId);
		cart_dataEntity.setRestaurant_name(mRestaurantName);
		cart_dataEntity.setRestaurant_name_en(mRestaurantName_en);
		cart_dataEntity.setRestaurant_name_de(mRestaurantName_de);
		cartInfoRequestBean.setCart_data(cart_dataEntity);
		mPresenter.cartInfo(cartInfoRequestBean);
	}

	public void getShopCarData() {
		// Without a logged-in user no cart query is sent, so num and the badge keep their previous
		// values.
		if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
			return;
		}
		//查询购物车
		CartInfoRequestBean cartInfoRequestBean = new CartInfoRequestBean();
		cartInfoRequestBean.setIs_bigcar("2");
		cartInfoRequestBean.setIs_get("1");//是否获取购物车中的购物车信息
		cartInfoRequestBean.setRestaurant_id(mRestaurantId);
		mPresenter.cartInfo(cartInfoRequestBean);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		if (view.getId() == R.id.card_view_browse_details_menu) {
			//商品详情弹窗
			ProductBean productBean = productList.get(position);
			// The dialog receives productList.get(position) again; the callbacks below update
			// productBean or that same entry.
			new SideDishesNewDialog(1, this, productList.get(position), mRestaurantId, new SideDishesNewCallBack() {
				// 多规格条件满足
				@Override
				public void haveSideDishes(List<ProductOptionBean> product_option, int quantity) {
					// Clearing is_update here blocks grid add taps until the cart reply arrives,
					// as with the add button.
					is_update = false;
					productBean.setQuantity(quantity);
					productBean.setProduct_option(product_option);
					updateProductNum(productBean);
					adapter.notifyDataSetChanged();
				}

				@Override
				public void noSideDishes(int quantity) {
					is_update = false;
					productList.get(position).setQuantity(quantity);
					updateProductNum(productList.get(position));
					adapter.notifyDataSetChanged();
				}

				@Override
				public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> p, int quantity) {

				}
			}).show();
		}
	}


	//购物车请求成功的消息
	@Override
	public void onCartInfoSuccess(ArrayList<CartInfoBean> body) {
		// An UpdateFairEvent is posted only when the reply answers an update from this screen, not
		// a plain cart query from getShopCarData.
		if (!is_update){
			UpdateFairEvent updateFairEvent = new UpdateFairEvent();
			EventBus.getDefault().post(updateFairEvent);
		}
		is_update = true;
		pendingProduct = null;
		cartInfoList.clear();
		// An empty or missing body leaves cartInfoList empty, so the badge resets to 0.
		if (!ListUtils.isEmpty(body)&&body.size()>0){
			cartInfoBean = body.get(0);
			cartInfoList = cartInfoBean.getData();
		}
		num = 0;

		// Example: two cart items with quantities 2 and 3 give num 5 and the badge text "5".
		for (ProductBean productBean : cartInfoList) {
			num = num + productBean.getQuantity();
		}
		tvNum.setText(num + "");
	}

	@Override
	public void onCartInfoError(String msg) {
		ToastUtils.showLong(msg);
		// The quantity is rolled back only for an add-button tap, since only that path sets
		// pendingProduct.
		if (!is_update && pendingProduct != null) {
			pendingProduct.setQuantity(pendingQuantity);
			productAdapter.notifyDataSetChanged();
		}
		pendingProduct = null;
		// Unlocking happens after the rollback, so a new tap cannot start while the old value is
		// being restored.
		is_update = true;
	}


	@Override
	public void onGetMarketMoreSuccess(ArrayList<ProductBean> body) {
		// The restaurant id comes from the first product; with an empty list mRestaurantId keeps
		// its last value and no cart query is sent.
		if (body.size() > 0) {
			mRestaurantId = String.valueOf(body.get(0).getRestaurant_id());
			getShopCarData();
		}
		refresh.finishRefreshing();
		productList.clear();
		productList.addAll(body);
		productAdapter.notifyDataSetChanged();
		// The banner inside the header view stays hidden after every successful load.
		iv_banner.setVisibility(View.GONE);
	}

	@Override
	public void onGetMarketMoreError(String msg) {
		refresh.finishRefreshing();
		ToastUtils.showLong(msg);
	}

	@Override
	public int getLayoutContentId() {
		return R.layout.activity_ecommerce_sort_product_list;
	}
}
