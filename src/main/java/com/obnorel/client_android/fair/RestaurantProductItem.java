/*
 * Draws one ProductBean row in an expandable recycler list and handles its three tap targets.
 * onUpdateViews fills in the image, name, description, price, an optional struck-through promotion
 * price, a sold-out state and the quantity counter. Taps on the card, add and minus report to
 * itemOnClickListener with codes 1 (card, or add on a product with options), 2 (added) and 3
 * (removed). Add and minus act only while the shared static DrinkFragment.is_update is true, and
 * they set it to false. Further taps are then ignored until something sets it back to true.
 */
package com.obnorel.client_android.fair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.ProductBean;
import com.obnorel.client_android.mvp.BaseFragment;
import com.obnorel.client_android.newlogin.NewLoginUIActivity;
import com.obnorel.client_android.okhttp.base.BaseInterceptor;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.NetWorkUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import studio.sytator.obnorel.R;

public class RestaurantProductItem extends AbstractAdapterItem {
    @BindView(R.id.tv_browse_details_menu_name)
    TextView name_tv;
    @BindView(R.id.tv_browse_details_menu_info)
    TextView info_tv;
    @BindView(R.id.tv_browse_details_menu_price)
    TextView price_tv;
    @BindView(R.id.iv_browse_details_menu_num)
    TextView number_tv;
    @BindView(R.id.iv_browse_details_menu_content)
    ImageView product_img;
    @BindView(R.id.add_number)
    ImageView add_number;
    @BindView(R.id.minus_number)
    ImageView minus_number;
    @BindView(R.id.promotion_price)
    TextView promotion_price;
    @BindView(R.id.tv_sold_out)
    TextView tv_sold_out;

    @BindView(R.id.layout_add)
    LinearLayout layout_add;



    private ProductBean productData;

    private int position;

    private Context context;

    private BaseFragment fragment;


    /**
     * Built this way, fragment stays null, so a logged-out add tap starts NewLoginUIActivity from
     * this context.
     */
    public RestaurantProductItem(Context context) {
        this.context = context;
    }

    /**
     * Built this way, context stays null, so login always goes through fragment.gotoLogin.
     */
    public RestaurantProductItem(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_employee;
    }

    @Override
    public void onBindViews(View root) {
        // Fills the @BindView fields and attaches the @OnClick handler through
        // RestaurantProductItem_ViewBinding. This must run before onUpdateViews touches any view.
        ButterKnife.bind(this, root);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {

        // Any other model type is ignored, so the views keep whatever the last ProductBean put in
        // them.
        if (model instanceof ProductBean) {
            productData = (ProductBean) model;
            this.position = position;

            GlideImgManager.glideLoader(productData.getImage(), product_img);
            name_tv.setText(productData.getName_zh_cn());
            info_tv.setText(productData.getDescription_zh_cn());
            price_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price),String.valueOf(productData.getPrice() ) )));
            // getPromotion_price must be non-null here, because it is called with isEmpty. When it
            // is non-empty, the strike-through flag is added to the view's paint flags.
            if(!productData.getPromotion_price().isEmpty()){
                promotion_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(StringUtils.getResString(R.string.browse_details_menu_item_price), String.valueOf(productData.getPromotion_price()))));
                promotion_price.getPaint().setFlags(promotion_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
            }else{
                promotion_price.setText(null);
            }

            // Zero stock hides the add/minus controls and shows the sold-out label instead. Any
            // other stock value shows the controls.
            if(productData.getStock()==0){
                tv_sold_out.setVisibility(View.VISIBLE);
                layout_add.setVisibility(View.GONE);
            }else{
                layout_add.setVisibility(View.VISIBLE);
                tv_sold_out.setVisibility(View.GONE);
            }
            // Only products without options show a count and the minus button. A product with
            // options always shows a blank counter, and its add tap forwards code 1 instead of
            // changing the count.
            if(productData.getProduct_option()==null||productData.getProduct_option().size()==0){
                if(productData.getQuantity()==0){
                    number_tv.setText(null);
                    minus_number.setVisibility(View.GONE);
                }else{
                    number_tv.setText(String.valueOf(productData.getQuantity()));
                    minus_number.setVisibility(View.VISIBLE);
                }

            }else{
                number_tv.setText(null);
                if(minus_number.getVisibility()!=View.GONE){
                    minus_number.setVisibility(View.GONE);
                }

            }

        }


    }

    @OnClick({R.id.card_view_browse_details_menu, R.id.add_number, R.id.minus_number})
    void onClick(View v) {

        switch (v.getId()) {
            case R.id.card_view_browse_details_menu:
                if (itemOnClickListener != null)
                    itemOnClickListener.ItemOnClick(position, 1);
                break;
            case R.id.add_number: {

                String uid = BaseInterceptor.getBaseInterceptor().getUid();

                // An empty uid stops the add and starts login. The loginSucc callback is empty, so
                // the tapped add is not replayed after login.
                if (uid.isEmpty()) {
                    if (fragment != null) {
                        fragment.gotoLogin(new BaseFragment.OnLoginFinishListenerInter() {
                            @Override
                            public void loginSucc() {

                            }
                        });
                    } else {
                        context.startActivity(new Intent(context,NewLoginUIActivity.class));
                    }
                    return;
                }

                // Without a network the tap is dropped and nothing changes.
                if (!NetWorkUtils.isNetworkAvailable(MyApplication.mContext, true)) {
                    return;
                }
                // The flag is cleared before any work, so a second tap is ignored until the flag
                // is set true again.
                if (DrinkFragment.is_update) {
                    DrinkFragment.is_update = false;

                    if (productData.getProduct_option() != null && productData.getProduct_option().size() > 0) {
                        if (itemOnClickListener != null)
                            itemOnClickListener.ItemOnClick(position, 1);
                    } else {
                        // The new count comes from the displayed text, not from productData, and
                        // blank text converts to 0. So on a blank counter the first tap stores 1;
                        // with "2" shown it stores 3 and reports code 2.
                        int old_number = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                        int new_number = old_number + 1;
                        productData.setQuantity(new_number);
                        if (minus_number.getVisibility() != View.VISIBLE)
                            minus_number.setVisibility(View.VISIBLE);
                        number_tv.setText(String.valueOf(productData.getQuantity()));
                        if (itemOnClickListener != null)
                            itemOnClickListener.ItemOnClick(position, 2);
                    }

                }
                break;
            }
            case R.id.minus_number:
                // Unlike add, minus does not check the login state.
                if (!NetWorkUtils.isNetworkAvailable(MyApplication.mContext, true)) {
                    return;
                }
                if (DrinkFragment.is_update) {
                    DrinkFragment.is_update = false;
                    // A count of 1 or less clears the counter, hides minus and stores 0; for
                    // example, "1" becomes blank. Otherwise it goes down by one, so "3" becomes 2.
                    // Code 3 is reported in both cases.
                    int old_number = StringUtils.convertToInt(number_tv.getText().toString(), 0);
                    if (old_number <= 1) {
                        number_tv.setText("");
                        if (minus_number.getVisibility() != View.GONE)
                            minus_number.setVisibility(View.GONE);
                        productData.setQuantity(0);
                    } else {
                        int new_number = old_number - 1;
                        productData.setQuantity(new_number);
                        number_tv.setText(String.valueOf(productData.getQuantity()));
                    }
                    if (itemOnClickListener != null)
                        itemOnClickListener.ItemOnClick(position, 3);
                }
                break;


        }
    }

}
