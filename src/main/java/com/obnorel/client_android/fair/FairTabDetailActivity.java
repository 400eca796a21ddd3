/*
 * Shows the products of one special-offer category for a restaurant, with a category list, a
 * product list, a draggable floating cart button and a delivery-fee hint. initData reads the
 * launch extras, initView builds both adapters and the drag handler, and onResume asks the
 * presenter for the category's products and for the cart. The plus and minus buttons and the
 * product dialog all send cart changes through updateProductNum, and each cart response from the
 * presenter lands in onCartInfoSuccess, which recomputes totals, the badge count and the delivery
 * hint. The is_update flag is shared between the plus/minus handlers and the cart callbacks so
 * that those buttons send one cart update at a time.
 */
package com.obnorel.client_android.fair;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CartInfoBean;
import com.obnorel.client_android.bean.ECommerceBean;
import com.obnorel.client_android.bean.FairBean;
import com.obnorel.client_android.bean.FairProductClassifyBean;
import com.obnorel.client_android.bean.FairSpecialProductBean;
import com.obnorel.client_android.bean.InfoListBean;
import com.obnorel.client_android.bean.MarketBean;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.bean.ProductOptionBean;
import com.obnorel.client_android.fair.ProductOptionValueBean;
import com.obnorel.client_android.event.bus.pojo.UpdateFairEvent;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.newshopcar.ShopCartNewActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.request.bean.AccountCouponRequestBean;
import com.obnorel.client_android.request.bean.CartInfoRequestBean;
import com.obnorel.client_android.request.bean.DistanceRevealRequest;
import com.obnorel.client_android.request.bean.FairProductRequestBean;
import com.obnorel.client_android.response.bean.DistanceRevealBean;
import com.obnorel.client_android.response.bean.MarketNoticeBean;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewCallBack;
import com.obnorel.client_android.restaurant.dialog.SideDishesNewDialog;
import com.obnorel.client_android.search.SearchActivity;
import com.obnorel.client_android.shopcar.ShopCartActivity;
import com.obnorel.client_android.utils.BigDecimalUtils;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.ScreenUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lzy.imagepicker.util.Utils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import studio.sytator.obnorel.R;

/**
 * View side of the FairNewProductInter contract; the presenter calls back into the on… and get…
 * methods below, and the callbacks this screen does not use are left empty.
 */
public class FairTabDetailActivity extends MVPBaseActivity<FairNewProductInter, FairNewProductPresenter> implements FairNewProductInter {


    //顶部搜索框
    @BindView(R.id.et_search)
    TextView etSearch;
    //商品分类title
    @BindView(R.id.tv_classify_title)
    RTextView tvClassifyTitle;
    //商品分类列表
    @BindView(R.id.rv_classify)
    RecyclerView rvClassify;
    //商品列表
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    //浮窗
    @BindView(R.id.ll_shopcart)
    RelativeLayout llShopcart;
    /**
     * Delivery-fee hint text, set either to the free-delivery message or to the remaining amount
     * by setIsDeliveryFee.
     */
    @BindView(R.id.freight_text)
    TextView freight_text;

    //浮窗商品数量
    @BindView(R.id.tv_num)
    RTextView tvNum;
    /**
     * Container of the delivery hint; hidden whenever discount is "0" and shown again by
     * onCartInfoSuccess once a fee threshold is known.
     */
    @BindView(R.id.freight_layout)
    LinearLayout freight_layout;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The three restaurant names are not displayed here; updateProductNum copies them into every
     * cart update.
     */
    private String mRestaurantName;
    private String mRestaurantName_en;
    private String mRestaurantName_de;
    /**
     * Kept as a string built from the int extra, and turned back into an Integer when launching
     * the cart or search screens.
     */
    private String mRestaurantId;
    /**
     * type_id is the category to open first; "-1" means the caller passed none.
     */
    private String type_id, type_name;
    private String discount = "";//不等于0時表示有运费
    /**
     * Parsed with Double.valueOf in onCartInfoSuccess and compared with the cart total; an empty
     * value turns the hint off.
     */
    private String is_deliveryfee = "";//配送费，大于是免配送费

    /**
     * Backing list of goodsAdapter; onGetProductSuccess clears and refills this same list so the
     * adapter keeps its reference.
     */
    private List<ProductBean> goodsList = new ArrayList<>();
    /**
     * Replaced in initData by the list from the extras; its positions are the positions of the
     * category rows.
     */
    private List<FairProductClassifyBean> tabList = new ArrayList<>();
    private ArrayList<ProductBean> cartInfoList = new ArrayList<>();
    /**
     * Replaced by the server's cart data on each cart response; only items in it count toward the
     * totals and badge.
     */
    private ArrayList<ProductBean> cartProductList;
    private BaseQuickAdapter<ProductBean, BaseViewHolder> goodsAdapter;
    private BaseQuickAdapter<FairProductClassifyBean, BaseViewHolder> classifyAdapter;
    /**
     * totalNum, totalPrice and pakingFee are reset to zero and rebuilt on every cart response.
     */
    private int totalNum;
    private double totalPrice;
    private int tabIndex = 0;//记录被选中的分类
    private double pakingFee;
    /**
     * Update lock: cleared when a plus/minus tap sends a cart change and set again when any cart
     * response or error arrives, so taps made in between are ignored.
     */
    private boolean is_update = true;
    private int deviceWidth;//屏幕宽度
    private int deviceHeight;//屏幕高度
    private int num = 0;
    private int index;
    /**
     * True once the user has picked a category here; after that reloads use the selected row's id
     * instead of type_id.
     */
    private boolean clicked;


    private SpannableString spannableString;
    /**
     * First cart of the latest cart response, or an empty bean when the response list is empty.
     */
    private CartInfoBean cartInfoBean;

    @Override
    protected FairNewProductPresenter createPresenter() {
        return new FairNewProductPresenter();
    }

    /**
     * Add type passed by the caller, -1 when absent, and sent unchanged with every cart update.
     */
    int addtype = -1;

    /**
     * 加载参数
     */
    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        addtype = bundle.getInt("add_type",-1);
        mRestaurantName = bundle.getString("restaurant_name");
        mRestaurantName_en = bundle.getString("restaurant_name_en");
        mRestaurantName_de = bundle.getString("restaurant_name_de");
        // restaurant_id arrives as an int and is stored as a string for the request beans.
        mRestaurantId = String.valueOf(bundle.getInt("restaurant_id"));
        tabList = bundle.getParcelableArrayList("tab_list");
        type_id = bundle.getString("type_id", "-1");//查看哪个特惠分类
        type_name = bundle.getString("type_name", "");//查看哪个特惠分类
        is_deliveryfee = bundle.getString("is_delivery_fee");
        discount = bundle.getString("discount");//有运费
        DistanceRevealRequest re = new DistanceRevealRequest();
        // A discount of "0" means no delivery fee applies, so the hint stays hidden from the
        // start.
        if (discount.equals("0")){
            freight_layout.setVisibility(View.GONE);
        }
        // Created empty so onCartInfoSuccess can clear it even before the first response.
        cartProductList = new ArrayList<>();
        //设置默认选中的tabIndex
        for (int i = 0; i < (tabList == null ? 0 : tabList.size()); i++) {

            if (type_id.equals(tabList.get(i).getCategories_id())) {
                tabIndex = i;
                break;
            }
        }
        // When no category was passed, the id of the row at tabIndex (row 0 here) becomes type_id,
        // so onResume has a real id to load.
        if ("-1".equals(type_id)) {//未传入分类时取当前选中的分类
            type_id = tabList.get(tabIndex).getCategories_id();
        }

    }

    /**
     * Formats the "amount still needed" string with "¥" plus the amount and colours that amount.
     * The span start is the placeholder's offset in the unformatted template, which matches
     * because the text before it is unchanged; e.g. template "差%1$s免配送费" and change "¥8.0" colour
     * offsets 1 to 5.
     */
    private void setIsDeliveryFee(String is_deliveryfee) {

        String values = getResources().getString(R.string.is_delivery_fee);
        String change = "¥" + is_deliveryfee;
        String setStr = String.format(values,change);
        spannableString = new SpannableString(setStr);

        int start = values.indexOf("%1$s");
        int end = start + change.length();

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.FFFC581B)), start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        freight_text.setText(spannableString);
    }

    @Override
    public void initView() {
        // The classify adapter must exist before moveToPosition looks at the category rows, and
        // the goods adapter before onResume delivers products.
        rvClassify.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        setClassifyAdapter();
        moveToPosition(tabIndex);
        setGoodsAdapter();
        // Screen size bounds the floating cart button while it is dragged.
        deviceWidth = ScreenUtil.getScreenWidth(this);
        deviceHeight = ScreenUtil.getScreenHeight(this);
        // One listener tells a drag from a tap, because it consumes every event itself.
        llShopcart.setOnTouchListener(new View.OnTouchListener() {
            // startX/startY follow the last event so each move applies only its own delta;
            // startX1/startY1 keep the press point for the tap test on release.
            int startX, startY;
            int startX1;
            int startY1;
            int left, top, right, bottom;
            boolean is_move = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        startX1 = (int) event.getRawX();
                        startY1 = (int) event.getRawY();
                        // x and y keep the very first press point of the screen and are only
                        // written while x is still 0.
                        if (x == 0) {//存储原始坐标
                            x = (int) event.getRawX();
                            y = (int) event.getRawY();
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) event.getRawX() - startX;
                        int dy = (int) event.getRawY() - startY;
                        // A move beyond 20 px on either axis marks the gesture as a drag, which
                        // makes the release store the new position.
                        if (Math.abs(dx) > 20 || Math.abs(dy) > 20) {
                            is_move = true;
                        }
                        left = v.getLeft() + dx;
                        top = v.getTop() + dy;
                        right = v.getRight() + dx;
                        bottom = v.getBottom() + dy;

                        // Clamps the button inside the screen while keeping its size; e.g. left
                        // -15 becomes 0 and right becomes the view width.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > deviceWidth) {
                            right = deviceWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > deviceHeight) {
                            bottom = deviceHeight;
                            top = bottom - v.getHeight();
                        }
                        // layout() only moves the view until the next layout pass; the release
                        // step copies the position into margins so it persists.
                        v.layout(left, top, right, bottom);
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        if (is_move) {
                            is_move = false;
                            // The status-bar height is added to the top margin; on SDK 27 and
                            // below it is also added to the bottom margin.
                            int statusHeight = Utils.getStatusHeight(FairTabDetailActivity.this);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llShopcart.getLayoutParams();
                            params.height = llShopcart.getHeight();
                            // 给布局设置指定位置
                            if (Build.VERSION.SDK_INT > 27) {
                                params.setMargins(left, top + statusHeight,
                                        deviceWidth - right,
                                        deviceHeight - bottom);
                            } else {
                                params.setMargins(left, top + statusHeight,
                                        deviceWidth - right,
                                        deviceHeight - bottom + statusHeight);
                            }

                            llShopcart.setLayoutParams(params);
                        }

                        int up_x = (int) event.getRawX();
                        int up_y = (int) event.getRawY();
                        // Release within 10 px of the press point on both axes counts as a tap and
                        // opens the cart; e.g. press (100,200), release (105,207) opens it.
                        if (Math.abs(up_x - startX1) < 10 && Math.abs(up_y - startY1) < 10) {
                            // MyApplication.openNewCart picks which cart screen opens; the
                            // restaurant id and the is_update_fair flag go with it.
                            Intent intent = new Intent(FairTabDetailActivity.this, MyApplication.openNewCart ? ShopCartNewActivity.class : ShopCartActivity.class);
                            intent.putExtra("restaurant_id", Integer.valueOf(mRestaurantId));
                            intent.putExtra("is_update_fair", true);
                            startActivity(intent);
                        }


                        break;

                    default:
                        break;
                }

                // Returning true consumes every touch, so the tap test above is the only way this
                // button opens the cart.
                return true;
            }
        });
    }

    /**
     * First press coordinates recorded by the drag handler.
     */
    private int x, y;

    //平滑滚动分类列表到指定item位置
    public void moveToPosition(int position) {
        int firstItem = rvClassify.getChildLayoutPosition(rvClassify.getChildAt(0));
        int lastItem = rvClassify.getChildLayoutPosition(rvClassify.getChildAt(rvClassify.getChildCount() - 1));
        if (position <= lastItem && position >= firstItem) {
            int top = rvClassify.getChildAt(position - firstItem).getTop();
            rvClassify.smoothScrollBy(0, top);
        } else {
            rvClassify.smoothScrollToPosition(position);
        }
    }

    /**
     * 设置View在RelativeLayout中的位置
     */
    private void setRelativeViewLocation(View v, int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(right - left, bottom - top);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.setMargins(left, top, 0, 0);
        v.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, such as coming back from the cart, so products and
        // cart totals are reloaded each time.
        super.onResume();
        //更新页面
        getProductList(Integer.valueOf(clicked ? tabList.get(tabIndex).getCategories_id() : type_id));
        //获取购物车信息
        getShopCarData();
    }

    //获取商品列表
    private void getProductList(int categories_id) {
        // The category id is sent as a string together with the restaurant id; the answer arrives
        // in onGetProductSuccess or onGetProductError.
        FairProductRequestBean bean = new FairProductRequestBean();
        bean.setCategories_id(String.valueOf(categories_id));
        bean.setRestaurant_id(mRestaurantId);
        mPresenter.getProduct(bean);
    }

    //商品列表adapter
    private void setGoodsAdapter() {
        // Binds one product row: name, description, price labels, offer text, quantity controls,
        // sold-out state and image.
        goodsAdapter = new BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_fair_tab_goods, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, final ProductBean dataBean) {
                helper.setText(R.id.tv_name, dataBean.getName_zh_cn()).setText(R.id.tv_count, dataBean.getDescription_zh_cn());

                TextView oldView = helper.getView(R.id.tv_old_price);
                // With promotion_on "1" the promotion price is shown struck through in the
                // old-price label, and left blank when that price is empty.
                if (dataBean.getPromotion_on().equals("1")) {
                    if (!TextUtils.isEmpty(dataBean.getPromotion_price())) {
                        oldView.setPaintFlags(oldView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);   //划掉的线
                        helper.setText(R.id.tv_old_price, MoneyUtils.getMoneyStr("¥" + dataBean.getPromotion_price()));//设置促销价
                    } else {
                        helper.setText(R.id.tv_old_price, "");//设置促销价
                    }
                    // The localized offer text appears only when special_number is above 0 and a
                    // promotion is on.
                    if (dataBean.getSpecial_number() > 0) {
                        helper.getView(R.id.tv_only_count).setVisibility(View.VISIBLE);
                        ((TextView) helper.getView(R.id.tv_only_count)).setText(LanguageUtil.getZhEn(dataBean.getSpecial_value_zh(), dataBean.getSpecial_value_en(),dataBean.getSpecial_value_de()));
                    } else {
                        helper.getView(R.id.tv_only_count).setVisibility(View.GONE);
                    }

                } else {
                    helper.getView(R.id.tv_only_count).setVisibility(View.GONE);
                    helper.setText(R.id.tv_old_price, "");//设置促销价
                }
                //折
                String discount1 = dataBean.getDiscount1();
                // INVISIBLE rather than GONE keeps the row layout the same whether or not a
                // discount label exists.
                if (!TextUtils.isEmpty(discount1)) {
                    helper.getView(R.id.discount_title).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.discount_title)).setText(discount1);
                } else {
                    helper.getView(R.id.discount_title).setVisibility(View.INVISIBLE);
                }

                helper.setText(R.id.tv_price, MoneyUtils.getMoneyStr("¥" + dataBean.getPrice()));//设置原价
                ImageView view = helper.getView(R.id.minus_number);
                // A positive quantity shows the count and the minus button; zero blanks the count
                // and hides the minus button.
                if (dataBean.getQuantity() > 0) {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }
                    helper.setText(R.id.iv_browse_details_menu_num, dataBean.getQuantity() + "");
                } else {
                    helper.setText(R.id.iv_browse_details_menu_num, "");
                    if (view.getVisibility() != View.GONE) {
                        view.setVisibility(View.GONE);
                    }
                }
                // Stock 0 hides the add controls and shows the sold-out image; languageType 0
                // picks the first image, any other value the second.
                if (dataBean.getStock() == 0) {//售罄
                    helper.getView(R.id.tv_sold_out_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_sold_out).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_add).setVisibility(View.GONE);
                    if (LanguageUtil.languageType() == 0) {
                        helper.setImageResource(R.id.tv_sold_out_img,R.drawable.sold_out);
                    } else {
                        helper.setImageResource(R.id.tv_sold_out_img,R.drawable.sold_out_en);
                    }
                } else {
                    helper.getView(R.id.layout_add).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_sold_out).setVisibility(View.GONE);
                    helper.getView(R.id.tv_sold_out_img).setVisibility(View.GONE);
                }
                GlideImgManager.glideRoundAngle(dataBean.getImage(), (ImageView) helper
                        .getView(R.id.iv_logo), 5);
                helper.addOnClickListener(R.id.card_view_browse_details_menu);
                //数量加
                helper.getView(R.id.add_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //未登录
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {
                                }
                            });
                            return;
                        }
                        if (NetWorkUtils.isNetworkAvailable(FairTabDetailActivity.this, true)) {
                            // Drops the tap while an earlier cart change is still waiting for its
                            // response.
                            if (!is_update) {
                                return;
                            }
                            is_update = false;
                            TextView textViewNumber = helper.getView(R.id.iv_browse_details_menu_num);
                            ImageView buttonReduction = helper.getView(R.id.minus_number);

                            // Products with options are not changed by this button; the lock is
                            // released and the options are chosen through the row's dialog.
                            if (dataBean.getProduct_option() != null && dataBean.getProduct_option().size() > 0) {
                                //有规格时不发请求，释放更新锁
                                is_update = true;
                                return;
                            } else {
                                //没规格
                                int dataNum = StringUtils.convertToInt(textViewNumber.getText().toString(), 0);
                                int addNum = dataNum + 1;
                                dataBean.setQuantity(addNum);

                                if (buttonReduction.getVisibility() != View.VISIBLE) {
                                    buttonReduction.setVisibility(View.VISIBLE);
                                }
                                textViewNumber.setText(dataBean.getQuantity() + "");
                            }
                            //服务器请求
                            updateProductNum(dataBean);
                        }
                    }
                });
                //数量减
                helper.getView(R.id.minus_number).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //未登录
                        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
                            gotoLogin(new BaseActivity.OnLoginFinishListenerInter() {
                                @Override
                                public void loginSucc() {
                                }
                            });
                            return;
                        }
                        if (NetWorkUtils.isNetworkAvailable(FairTabDetailActivity.this, true)) {
                            if (!is_update) {
                                return;
                            }
                            is_update = false;
                            ImageView buttonReduction = helper.getView(R.id.minus_number);
                            TextView textViewNumber = helper.getView(R.id.iv_browse_details_menu_num);

                            int dataNum = StringUtils.convertToInt(textViewNumber.getText().toString(), 0);
                            // A count of 1 or less drops to 0, blanks the label and hides the
                            // minus button; e.g. "3" becomes 2 and "1" becomes 0.
                            if (dataNum <= 1) {
                                textViewNumber.setText("");
                                if (buttonReduction.getVisibility() != View.GONE) {
                                    buttonReduction.setVisibility(View.GONE);
                                }
                                dataBean.setQuantity(0);
                            } else {
                                dataNum--;
                                dataBean.setQuantity(dataNum);
                                textViewNumber.setText(dataBean.getQuantity() + "");
                            }

                            // Same request path as adding; the server gets the bean with the
                            // lowered quantity.
                            updateProductNum(dataBean);
                        }
                    }
                });
            }
        };
        rvGoods.setAdapter(goodsAdapter);
        //添加item点监听器
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean bean = goodsList.get(position);

                ProductBean productBean = goodsList.get(position);
                String restaurantId = mRestaurantId;
                SideDishesNewCallBack info = new SideDishesNewCallBack() {
                    @Override
                    public void haveSideDishes(List<ProductOptionBean> productOptionBeans, int numCount) {
                        productBean.setQuantity(numCount);
                        productBean.setProduct_option(productOptionBeans);
                        updateProductNum(productBean);
                        goodsAdapter.notifyDataSetChanged();
                    }

                    // Left empty; this screen uses only the other two callbacks.
                    @Override
                    public void haveSideDishes1(List<InfoListBean.ListBean.ProductBean.ProductOptionBean> productOptionBeans, int numCount) {
                    }

                    @Override
                    public void noSideDishes(int numCount) {
                        productBean.setQuantity(numCount);
                        updateProductNum(productBean);
                        goodsAdapter.notifyDataSetChanged();
                    }
                };

                new SideDishesNewDialog(1, FairTabDetailActivity.this, bean, restaurantId, info).show();


            }
        });
    }

    //分类列表adapter
    private void setClassifyAdapter() {

        // The title shows the row selected at start.
        tvClassifyTitle.setText(tabList.get(tabIndex).getName_zh_cn());
        classifyAdapter =
                new BaseQuickAdapter<FairProductClassifyBean, BaseViewHolder>(
                        R.layout.item_fair_tab_classify, tabList) {
                    @Override
                    protected void convert(BaseViewHolder helper, final FairProductClassifyBean bean) {
                        TextView textView = helper.getView(R.id.tv_name);
                        textView.setText(bean.getName_zh_cn());
                        // The row at tabIndex is shown checked and selected; when tabIndex is -1
                        // row 0 is shown that way instead.
                        if (tabIndex != -1) {
                            if (tabIndex == helper.getAdapterPosition()) {
                                helper.setChecked(R.id.tv_name, true);
                                helper.getView(R.id.tv_name).setClickable(true);
                                helper.getView(R.id.tv_name).setSelected(true);
                            } else {
                                helper.setChecked(R.id.tv_name, false);
                                helper.getView(R.id.tv_name).setClickable(false);
                                helper.getView(R.id.tv_name).setSelected(false);
                            }

                        } else {
                            if (helper.getAdapterPosition() == 0) {
                                helper.setChecked(R.id.tv_name, true);
                                helper.getView(R.id.tv_name).setClickable(true);
                                helper.getView(R.id.tv_name).setSelected(true);
                            } else {
                                helper.setChecked(R.id.tv_name, false);
                                helper.getView(R.id.tv_name).setClickable(false);
                                helper.getView(R.id.tv_name).setSelected(false);
                            }
                        }
                        // The selected row is drawn bold and the others normal.
                        textView.setTypeface(helper.getView(R.id.tv_name).isSelected() ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                };
        rvClassify.setAdapter(classifyAdapter);

        // A tap stores the new index, sets clicked so later reloads follow it, redraws every row
        // for the highlight and loads that category's products.
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tabIndex = position;
                clicked = true;
                classifyAdapter.notifyDataSetChanged();
                tvClassifyTitle.setText(tabList.get(tabIndex).getName_zh_cn());
                getProductList(Integer.valueOf(tabList.get(position).getCategories_id()));
            }
        });

    }

    /**
     * Back closes the screen, the search field opens the search screen and the clear icon empties
     * the field; other bound views fall through the switch.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear_search, R.id.et_search, 2131297647})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                SearchDiningRoomContent();
                break;
            case R.id.iv_clear_search:
                etSearch.setText("");
                break;
        }
    }

    private void SearchDiningRoomContent() {
        // The search screen gets the restaurant id plus flags saying it is not a restaurant search
        // and comes from this flow.
        if (!TextUtils.isEmpty(mRestaurantId)) {
            Intent intent = new Intent(FairTabDetailActivity.this,
                    SearchActivity.class);
            intent.putExtra("restaurant_id", Integer.valueOf(mRestaurantId));
            intent.putExtra("is_restaurant", false);
            intent.putExtra("fromFair", true);
            startActivity(intent);
        }

    }

    @Override
    public void onGetProductSuccess(List<ProductBean> bean) {
        // Replaces the contents in place and redraws, so quantities shown come from the new
        // product data.
        goodsList.clear();
        goodsList.addAll(bean);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Ignored; the list keeps its previous products.
     */
    @Override
    public void onGetProductError(String msg) {

    }

    /**
     * Receives the answers to both the cart query and the cart updates, since both go through
     * mPresenter.cartInfo.
     */
    @Override
    public void onCartInfoSuccess(List<CartInfoBean> bean) {
        //刷新购物车
        cartProductList.clear();
        if (!ListUtils.isEmpty(bean)) {
            // Only the first cart in the response is used.
            cartInfoBean = bean.get(0);
            // On API 24 and up, reversing the combined comparator puts higher is_sell first and,
            // within equal is_sell, later published strings first; older devices keep the server
            // order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cartInfoBean.getData().sort(Comparator.comparing(ProductBean::getIs_sell)
                        .thenComparing(ProductBean::getPublished).reversed());
            }
            cartProductList = cartInfoBean.getData();
        } else {
            // With an empty response cartProductList stays cleared, so totals and badge become 0.
            cartInfoBean = new CartInfoBean();
        }
        pakingFee = 0;
        totalPrice = 0;
        totalNum = 0;
        // Only the plus and minus handlers clear is_update, so the event follows their responses;
        // a plain cart query with the flag already true posts nothing.
        if (!is_update) {//is_update为false时，才更新首页
            UpdateFairEvent event = new UpdateFairEvent();
            EventBus.getDefault().post(event);
        }
        is_update = true;
        //计算购物车合计
        AccountCouponRequestBean.DataEntity dataEntity = new AccountCouponRequestBean.DataEntity();
        ArrayList<AccountCouponRequestBean.DataEntity.CategorieArrBean> categorie_arr = new ArrayList<>();
        ArrayList<AccountCouponRequestBean.DataEntity.ProductArrBean> product_arr = new ArrayList<>();
        for (ProductBean bean1 : cartProductList) {
            // Per-unit option price: amount times quantity of each checked value; e.g. checked
            // values 2.00×1 and 1.50×2 add 5.00 to every unit.
            double option_Price = 0;
            if (bean1.getProduct_option() != null) {
                for (ProductOptionBean product_option : bean1.getProduct_option()) {
                    if (product_option.getValue() != null) {
                        for (ProductOptionValueBean value : product_option.getValue()) {
                            if (value.getChecked().equals("1")) {//有选中的时候才增加
                                option_Price += BigDecimalUtils.mul(StringUtils.convertToDouble(value.getAmount(), 0), value.getQuantity(), 2);//累加选中规格的价格
                            }
                        }
                    }
                }
            }
            // Only items with is_sell 1 and published "1" add to price, packing fee and the coupon
            // data; totalNum below still counts every item.
            if (bean1.getIs_sell() == 1 && bean1.getPublished().equals("1")) {//在售且已上架
                if (bean1.getPromotion_on().equals("1")) {//有特价，并且达到特价数量
                    // Once quantity reaches special_number, that many units cost the regular price
                    // and the rest the promotion price. Example: price 10, promotion 6,
                    // special_number 2, quantity 5, no options gives 2×10 + 3×6 = 38.
                    if (bean1.getQuantity() >= bean1.getSpecial_number() && bean1.getSpecial_number() > 0) {
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(bean1.getPrice(),
                                0d) + option_Price, bean1.getSpecial_number(), 2));
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(bean1.getPromotion_price(),
                                0d) + option_Price, (bean1.getQuantity()) - bean1.getSpecial_number(), 2));
                    } else {
                        totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(bean1.getPrice(),
                                0d) + option_Price, (bean1.getQuantity()), 2));
                    }
                } else {
                    totalPrice = BigDecimalUtils.add(totalPrice, BigDecimalUtils.mul(StringUtils.convertToDouble(bean1.getPrice(),
                            0d) + option_Price, (bean1.getQuantity()), 2));
                }
                // Packing fee is the per-unit fee times quantity, summed over sellable items.
                pakingFee += BigDecimalUtils.mul(StringUtils.convertToDouble(bean1.getPacking_fee(), 0), bean1.getQuantity(), 2);
                AccountCouponRequestBean.DataEntity.CategorieArrBean categorie_bean = new AccountCouponRequestBean.DataEntity.CategorieArrBean();
                categorie_bean.setCategorie_id(bean1.getCategory_id());
                categorie_arr.add(categorie_bean);

                AccountCouponRequestBean.DataEntity.ProductArrBean map = new AccountCouponRequestBean.DataEntity.ProductArrBean();
                map.setCategorie_id(bean1.getCategory_id());
                // Product entry price is price times quantity plus option_Price added once; e.g.
                // price 10, quantity 3, options 2 gives 32.
                map.setPrice(String.valueOf(BigDecimalUtils.add(BigDecimalUtils.mul(Double.valueOf(bean1.getPrice()), Double.valueOf(bean1.getQuantity())), option_Price)));
                map.setProduct_id((bean1.getId()));
                product_arr.add(map);

            }
            // Every cart item adds to the badge count, sellable or not.
            totalNum += bean1.getQuantity();
        }
        // Coupon total is goods plus packing fee; e.g. 38 plus 2 gives 40.
        dataEntity.setTotal(String.valueOf(BigDecimalUtils.add(totalPrice, pakingFee)));
        // INVISIBLE keeps the badge's space when the cart is empty.
        if (totalNum == 0) {
            tvNum.setVisibility(View.INVISIBLE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(totalNum + "");
        //更新运费提示
        if (is_deliveryfee.isEmpty() || discount.equals("0"))
            return;
        freight_layout.setVisibility(View.VISIBLE);
        // Only a total strictly above the threshold gets the free-delivery text; otherwise the
        // difference is shown, e.g. threshold "30" and total 22 show "¥8.0".
        if (totalPrice > Double.valueOf(is_deliveryfee)) {
            freight_text.setText(StringUtils.format(getResources().getString(R.string.free_delivery_fees),is_deliveryfee));

        }else{
            double v = BigDecimalUtils.sub(Double.valueOf(is_deliveryfee), totalPrice);
            setIsDeliveryFee(String.valueOf(v));
        }
    }

    @Override
    public void onCartInfoError(String msg) {
        ToastUtils.showLong(msg);
        is_update = true;
        //出错时，请求获取商品列表；
        getProductList(Integer.valueOf(clicked ? tabList.get(tabIndex).getCategories_id() : type_id));
    }

    @Override
    public void onGetDistanceRevealSuccess(DistanceRevealBean bean) {
        discount = bean.getDiscount();
        is_deliveryfee = bean.getIs_deliveryfee();
        if (discount.equals("0")){
            freight_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDistanceRevealError(String msg) {

    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_fair_tab_detail;
    }

    /**
     * 增减购物车
     */
    public void updateProductNum(ProductBean dataBean) {
        // is_get "2" marks a change; getShopCarData sends "1" for a query. is_bigcar "2" is used
        // by both, and the cart data carries the restaurant names and the changed bean.
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setAddtype(addtype);
        bean.setIs_bigcar("2");//特惠
        bean.setIs_get("2");
        bean.setRestaurant_id(mRestaurantId);

        CartInfoRequestBean.Cart_dataEntity data = new CartInfoRequestBean.Cart_dataEntity();
        data.setData(dataBean);
        data.setRestaurant_id(mRestaurantId);
        data.setRestaurant_name(mRestaurantName);
        data.setRestaurant_name_en(mRestaurantName_en);
        data.setRestaurant_name_de(mRestaurantName_de);
        bean.setCart_data(data);

        mPresenter.cartInfo(bean);
    }

    /**
     * 获取购物车信息
     */
    public void getShopCarData() {
        // Without a logged-in user no query is sent, so the badge and totals keep their last
        // values.
        if (BaseInterceptor.getBaseInterceptor().getUid().isEmpty()) {
            return;
        }
        CartInfoRequestBean bean = new CartInfoRequestBean();
        bean.setIs_bigcar("2");//特惠
        bean.setIs_get("1");
        bean.setRestaurant_id(mRestaurantId);
        mPresenter.cartInfo(bean);
    }

    /**
     * The callbacks from here down are part of the interface and do nothing on this screen.
     */
    @Override
    public void getMarketSuccess(MarketBean bean) {

    }

    @Override
    public void getMarketError(String msg) {

    }

    @Override
    public void getListSuccess(List<ECommerceBean.ListBean> bean) {

    }

    @Override
    public void getListError(String msg) {

    }

    @Override
    public void fairSuccess(FairBean bean) {

    }

    @Override
    public void fairError(String msg) {

    }

    @Override
    public void onSpecialProductSuccess(FairSpecialProductBean bean) {

    }

    @Override
    public void onSpecialProductError(String msg) {

    }

    @Override
    public void onMarketNoticeSuccess(MarketNoticeBean bean) {

    }

    @Override
    public void onMarketNoticeError(String msg) {

    }
}
