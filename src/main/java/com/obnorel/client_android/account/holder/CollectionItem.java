/*
 * Shows one saved shop as a row in an expandable list. onBindViews looks up the row's widgets
 * once. onUpdateViews then fills them from a CollectionBean each time the row is shown, so
 * onBindViews must run first. The text of the price and delivery lines depends on the global
 * MyApplication.is_china flag. A tap on the room container is passed to the inherited
 * itemOnClickListener with the row position.
 */
package com.obnorel.client_android.account.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.bean.CollectionBean;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import studio.sytator.obnorel.R;

public class CollectionItem extends AbstractExpandableAdapterItem {
    /**
     * Used only to read the string templates for the price and delivery text.
     */
    private Context mContext;

    public CollectionItem(Context context) {
        this.mContext = context;
    }

    @Override
    public void onSetViews() {

    }
    ImageView ivBrowseShopContent;
    TextView tvBrowseShopName;
    ImageView ivBrowseShopLogo;
    TextView tvBrowseShopContent;
    TextView tvClose;
    TextView tvBrowseDispatchContent;
    RelativeLayout ral_dining_room;
    LinearLayout xing_linear;
    RelativeLayout rl1;
    TextView tv_price;
    TextView xing_tv;
    TextView pinglun_tv;
    @Override
    public void onBindViews(View view) {
        ivBrowseShopContent = view.findViewById(R.id.img);
        tvBrowseShopName = view.findViewById(R.id.name);
        ivBrowseShopLogo = view.findViewById(R.id.logo);
        tvBrowseShopContent = view.findViewById(R.id.caipin);
        tvClose = view.findViewById(R.id.tv_close);
        tvBrowseDispatchContent = view.findViewById(R.id.rating);
        ral_dining_room = view.findViewById(R.id.ral_dining_room);
        xing_linear =  view.findViewById(R.id.xing_linear);
        rl1 =  view.findViewById(R.id.rl1);
        tv_price =  view.findViewById(R.id.tv_price);
        xing_tv = view.findViewById(R.id.xing_tv);
        pinglun_tv = view.findViewById(R.id.pinglun_tv);
    }

    /**
     * Holds the bean of the most recent bind and is replaced on every onUpdateViews call.
     */
    private CollectionBean storeListBean;

    @Override
    public void onUpdateViews(Object o, int position) {
        super.onUpdateViews(o, position);
        // The cast assumes the adapter gives this item only CollectionBean objects.
        storeListBean = (CollectionBean) o;
        GlideImgManager.glideLoader(storeListBean.getImage_url(), ivBrowseShopContent);
        GlideImgManager.glideLoader(storeListBean.getLogo_url(), ivBrowseShopLogo);
        tvBrowseShopName.setText(storeListBean.getName_zh_cn());
        // Joins the cuisine names with " · ", so "A-B-C" becomes "A · B · C" and a single name
        // stays as it is. spStr is rewritten on each pass so it ends up holding the full join. An
        // empty cuisines string splits into one empty element, so spStr becomes "".
        StringBuilder sb = new StringBuilder();
        String[] split = storeListBean.getCuisines_zh_cn().split("-");
        String spStr = "";
        for (int i = 0; i < split.length; i++) {
            if(i==split.length-1){
                sb.append(split[i]);
            }else {
                sb.append(split[i] + " · ");
            }
            spStr=sb.toString();
        }
        tvBrowseShopContent.setText(spStr);
        // A rating that is exactly "0.0", empty or null hides the rating block and drops the row's
        // minimum height to 0. Any other rating keeps the row at least 60 dp tall and shows the
        // rating and review count. Both branches set the height because rows are reused.
        if("0.0".equals(storeListBean.getRating()) || TextUtils.isEmpty(storeListBean.getRating())) {
            xing_linear.setVisibility(View.GONE);
            rl1.setMinimumHeight(0);
        } else{
            rl1.setMinimumHeight(PxDpUtil.dp2px(60));
            xing_linear.setVisibility(View.VISIBLE);
            xing_tv.setText(storeListBean.getRating());
            pinglun_tv.setText(String.valueOf(storeListBean.getReviews_count()));
        }
        // In this mode the price line combines the minimum price and the delivery fee. The
        // delivery line shows "distance · time" when new_distance is non-empty, and the time alone
        // otherwise. The other branch shows only the minimum price and formats the time with
        // getDistance, not getNew_distance.
        if(MyApplication.is_china){
            tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().
                    getString(R.string.shop_price_detail), storeListBean.getMin_price(), storeListBean.getDelivery_fee())));
            if(TextUtils.isEmpty(storeListBean.getNew_distance())) {
                tvBrowseDispatchContent.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_min),
                        storeListBean.getNew_delivery_time()));
            }else{
                tvBrowseDispatchContent.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_min),
                        storeListBean.getNew_distance()+" · "+storeListBean.getNew_delivery_time()));
            }
        }else{
            tv_price.setText(MoneyUtils.getMoneyStr(StringUtils.format(mContext.getResources().getString(R.string.shop_info_TEMPLATE_startPrice),
                    storeListBean.getMin_price())));
            tvBrowseDispatchContent.setText(StringUtils.format(mContext.getResources().getString(R.string.shop_time_detail), storeListBean.getNew_delivery_time(),
                    storeListBean.getDistance()));
        }
        // Each bind sets a new listener, so the position it reports is always the one from the
        // latest bind. The second argument is always -1.
        ral_dining_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickListener.ItemOnClick(position, -1);
            }
        });
    }

    @Override
    public void onExpansionToggled(boolean expanded) {

    }


    @Override
    public int getLayoutResId() {
        return R.layout.include_search_item;
    }

}
