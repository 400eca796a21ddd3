/*
 * Shows a list of the user's restaurant reviews and lets each one be deleted. initData asks the
 * presenter for the list, and the result arrives in getUserReviewsSuccess. That method either
 * shows an empty-state panel or feeds the list to the row adapter. Each row shows the restaurant,
 * three ratings, expandable comment text and a horizontal strip of images. The delete icon opens a
 * dimming confirmation popup that calls the presenter; a successful delete triggers a full reload.
 * collapsedStatusMap is shared by every row's expandable text and is cleared on each reload.
 */
package com.obnorel.client_android.account;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.main.MainActivity;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.MyReviewListInter;
import com.obnorel.client_android.mvp.presenter.MyReviewListPresenter;
import com.obnorel.client_android.response.bean.RestaurantCommentData;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.ui.ExpandableTextView;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.LanguageUtil;
import com.obnorel.client_android.utils.MoneyUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Acts as both the screen and the view interface its presenter reports back to, so the presenter's
 * results arrive as the success and error callbacks below.
 */
public class MyReviewActivity extends MVPBaseActivity<MyReviewListInter, MyReviewListPresenter> implements MyReviewListInter {

    private RecyclerView recycler_review;
    private myOrderAdapter myOrderAdapter;
    private TextView number_tv;
    private ImageView restaurant_back;
    private PopupWindow popupWindow;
    private LinearLayout layout_linear;
    private LinearLayout type_1;
    private LinearLayout type_2;
    private TextView bu_go_comment;
    /**
     * One map is handed to every row's ExpandableTextView together with that row's mId. It is
     * cleared when a new list arrives, so entries tied to the previous list's positions are
     * dropped.
     */
    private HashMap<Integer, Integer> collapsedStatusMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar is only requested on API 19 and up. Content then draws
        // underneath the status bar, which is why the root layout is padded by the status bar
        // height just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        number_tv = findViewById(R.id.number_tv);
        layout_linear = findViewById(R.id.layout_linear);
        recycler_review = findViewById(R.id.recycler_review);
        restaurant_back = findViewById(R.id.restaurant_back);
        type_1 = findViewById(R.id.type_1);
        type_2 = findViewById(R.id.type_2);
        bu_go_comment = findViewById(R.id.bu_go_comment);

        //把状态栏的高度挖出来
        int statusBarHeight = getStatusBarHeight(MyReviewActivity.this);
        layout_linear.setPadding(0, statusBarHeight, 0, 0);
        collapsedStatusMap = new HashMap<>();
        LinearLayoutManager ordertLayoutManager = new LinearLayoutManager(this);
        recycler_review.setLayoutManager(ordertLayoutManager);
        // Starts with no data; rows appear only once getUserReviewsSuccess calls setNewData.
        myOrderAdapter = new myOrderAdapter(R.layout.review_order_item, null);
        recycler_review.setAdapter(myOrderAdapter);
        restaurant_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bu_go_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyReviewActivity.this, MainActivity.class);
                // The "order" value of jumpType tells MainActivity which section to open; this
                // button lives in the empty-state panel type_2.
                intent.putExtra("jumpType","order");
                startActivity(intent);
            }
        });
    }

    /**
     * @param context 开发者将activity传进来即可
     * @return 状态栏的高度。
     */
    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimension by name. If it is not found the id is 0, the height is 0
        // and the layout gets no top padding.
        int statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return statusBarHeightId > 0 ? resources.getDimensionPixelSize(statusBarHeightId) : 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Starts the load; the outcome comes back asynchronously through getUserReviewsSuccess or
        // getUserReviewsError.
        mPresenter.getUserReviews();
    }

    private void showPopu(String id, int type) {
        // Dismissing any open popup first runs its dismiss listener, which resets the window
        // alpha, before this call dims the window again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        View view = LayoutInflater.from(this).inflate(R.layout.view_order, null);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView popupName = view.findViewById(R.id.popup_name);
        RTextView buttonNo = view.findViewById(R.id.button_no);
        RTextView buttonOk = view.findViewById(R.id.button_ok);
        popupName.setText(getResources().getString(R.string.review_cancle));
        buttonNo.setText(getResources().getString(R.string.button_no_review));
        buttonOk.setText(getResources().getString(R.string.button_ok_review));
        // Touches outside the popup do not close it, so it closes only through its two buttons or
        // onDestroy.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete result comes back through getDeleteReviewsSuccess, which reloads the
                // list.
                mPresenter.deleteOrder(id, type);
                popupWindow.dismiss();
            }
        });
        // 弹窗显示时调暗背景，关闭时恢复
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 70% while the popup is open. The dismiss listener
        // below restores alpha 1.0 and clears the flag on every dismiss path: cancel, confirm, a
        // replacement popup or onDestroy.
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1.0f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        // Centred over the root layout, whatever view was tapped.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy removes the popup window while the activity still
        // exists and restores the dimming attributes.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_review;
    }

    @Override
    protected MyReviewListPresenter createPresenter() {
        return new MyReviewListPresenter();
    }

    @Override
    public void getUserReviewsSuccess(ArrayList<RestaurantCommentData.ListBean> list) {
        // A null or empty list hides the count and the list panel type_1 and shows type_2. It
        // returns before touching the adapter, so the adapter keeps its earlier rows, now hidden.
        if (list == null || list.size() == 0) {
            number_tv.setVisibility(View.GONE);
            type_1.setVisibility(View.GONE);
            type_2.setVisibility(View.VISIBLE);
            return;
        } else {
            type_1.setVisibility(View.VISIBLE);
            type_2.setVisibility(View.GONE);
            number_tv.setVisibility(View.VISIBLE);
            // The count is inserted into the evaluations format string; for example, 3 reviews
            // format with 3. The result then goes through MoneyUtils.getMoneyStr before display.
            number_tv.setText(MoneyUtils.getMoneyStr(StringUtils.format(getResources().getString(R.string.evaluations), list.size())));
        }
        // Clearing the map before renumbering keeps stale expand states from applying to whichever
        // review now holds an old index.
        collapsedStatusMap.clear();
        for (int i = 0; i < list.size(); i++) {
            // mId becomes the row's position in this list: 0, 1, 2 for three reviews. It is used
            // as the expandable-text key and is passed to the delete popup.
            list.get(i).mId = i;
        }
        try {
            // The adapter is fetched again from the RecyclerView. Any exception here is swallowed,
            // so a failure leaves the old rows on screen with no message.
            myOrderAdapter = (myOrderAdapter) recycler_review.getAdapter();
            myOrderAdapter.setNewData(list);
        } catch (Exception e) {
        }
    }

    @Override
    public void getUserReviewsError() {
    }

    @Override
    public void getDeleteReviewsSuccess(int id) {
        // Reloads the whole list instead of removing one row. This also clears the collapsed
        // states and renumbers every mId.
        mPresenter.getUserReviews();
    }

    @Override
    public void getDeleteReviewsError() {
    }

    /**
     * Opens the restaurant detail screen, passing the order id, restaurant id and name, a fixed
     * add_type and an empty restaurant_at as extras.
     */
    private void orderAgain(String orderId, Integer
            restaurantId, String restaurantName) {
        Intent intent = new Intent(this, RestaurantNewDetailActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("add_type", 7);
        intent.putExtra("restaurant_id", restaurantId);
        intent.putExtra("restaurant_name", restaurantName);
        intent.putExtra("restaurant_at", "");
        startActivity(intent);
    }

    //评论列表的适配器
    class myOrderAdapter extends BaseQuickAdapter<RestaurantCommentData.ListBean, BaseViewHolder> {
        public myOrderAdapter(int layoutResId, ArrayList<RestaurantCommentData.ListBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RestaurantCommentData.ListBean item) {
            helper.setText(R.id.item_name, LanguageUtil.getZhEn(item.restaurant_name_zh_cn, item.restaurant_name_en));
            RImageView Itemimage = helper.getView(R.id.item_image);
            GlideImgManager.glideLoader(item.logo_url, Itemimage);
            helper.setText(R.id.item_review_time, item.created_at);
            AppCompatRatingBar rb_1 = helper.getView(R.id.comments_1);
            AppCompatRatingBar rb_2 = helper.getView(R.id.comments_2);
            AppCompatRatingBar rb_3 = helper.getView(R.id.comments_3);
            rb_1.setRating(item.rating);
            rb_2.setRating(item.delivery_rating);
            rb_3.setRating(item.support_rating);
            // Tapping the logo opens the restaurant detail screen with a null order id and the
            // Chinese restaurant name.
            helper.getView(R.id.item_image).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String idStr = null;
                    orderAgain(idStr, item.restaurant_id, item.restaurant_name_zh_cn);
                }
            });
            ExpandableTextView tvExpandable = helper.getView(R.id.review_title);
            // The screen width is read on each bind and given to the expandable text view in
            // pixels, so the full display width is used as its text width.
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            tvExpandable.setTextViewWidthPx(point.x);//设置textview的宽度
            // Passing the shared map together with mId lets a recycled view show the expand state
            // belonging to this item.
            tvExpandable.setCollapsedStatus(collapsedStatusMap);
            tvExpandable.setText(item.comment, item.mId);
            RecyclerView recycler_review = helper.getView(R.id.review_recycler_img);
            // With no images the nested list is hidden. Otherwise a new layout manager and image
            // adapter are set each bind, replacing whatever the recycled row showed before.
            if (item.getReviewsPic().isEmpty()) {
                recycler_review.setVisibility(View.GONE);
            } else {
                recycler_review.setVisibility(View.VISIBLE);
                LinearLayoutManager manager = new LinearLayoutManager(MyReviewActivity.this, LinearLayoutManager.HORIZONTAL, false);
                recycler_review.setLayoutManager(manager);
                myImageAdapter myImageAdapter = new myImageAdapter(R.layout.item_review_img, item.reviewsPic);
                recycler_review.setAdapter(myImageAdapter);

            }
            helper.getView(R.id.item_review_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures this item's id and its position index for the confirmation popup.
                    showPopu(item.id, item.mId);
                }
            });
        }
    }

    //评论图片适配器

    class myImageAdapter extends BaseQuickAdapter<RestaurantCommentData.ListBean.CommentImg, BaseViewHolder> {
        /**
         * Backs each row's horizontal image strip; one instance is created per bind, holding that
         * review's image list.
         */
        public myImageAdapter(int layoutResId, List<RestaurantCommentData.ListBean.CommentImg> list) {
            super(layoutResId, list);
        }
        @Override
        protected void convert(BaseViewHolder helper, RestaurantCommentData.ListBean.CommentImg item) {
            RImageView item_review_img = helper.getView(R.id.item_review_img);
            // Glide is tied to the activity, so loads in progress stop when the activity is
            // destroyed.
            Glide.with(MyReviewActivity.this).load(item.getImage()).into(item_review_img);

        }
    }

}
