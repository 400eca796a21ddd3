/*
 * Collects three star ratings, a text comment and optional photos for one order and submits them
 * as a review through the presenter. initData reads the order and restaurant extras and builds the
 * photo adapter, and initView wires the rating listener that enables the submit button. On submit,
 * doUpLoadFiles either Base64-encodes the photos on a worker thread and uploads them, then
 * onUpLoadSuccess sends the review with the returned paths, or it sends the review at once.
 * Presenter callbacks post message codes to mHandler, which updates the loading dialog and button
 * label and, on success, swaps the form for the result view.
 */
package com.obnorel.client_android.order.comments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.obnorel.client_android.adapter.ImagePickerAdapter;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.CommentsInter;
import com.obnorel.client_android.mvp.presenter.CommentsPresenter;
import com.obnorel.client_android.request.bean.SubmitCommentsBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.upload.UpLoadDialog;
import com.obnorel.client_android.utils.GlideImgManager;
import com.obnorel.client_android.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import studio.sytator.obnorel.R;

/**
 * Implements CommentsInter so the presenter can report upload and review results back here, and
 * the adapter listener so taps and deletes on photo slots reach this activity.
 */
public class CommentsActivity extends MVPBaseActivity<CommentsInter, CommentsPresenter> implements
        CommentsInter, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * The extra keys here are shared by getStartIntent and initData, while "Position", "LOGO" and
     * "name" are literal keys that must match in both places.
     */
    private static final String RESTAURANT_ID = "restaurant_id";
    private static final String ORDER_ID = "order_id";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.comments_1)
    AppCompatRatingBar comments_1;
    @BindView(R.id.restaurant_comment)
    EditText restaurant_comment;
    @BindView(R.id.commit_coments)
    RTextView commit_coments;
    @BindView(R.id.comments_2)
    AppCompatRatingBar comments_2;
    @BindView(R.id.comments_3)
    AppCompatRatingBar comments_3;
    @BindView(R.id.comments_1_text)
    TextView comments_1_text;
    @BindView(R.id.comments_2_text)
    TextView comments_2_text;
    @BindView(R.id.comments_3_text)
    TextView comments_3_text;
    @BindView(R.id.layout_linear)
    LinearLayout layout_linear;
    @BindView(R.id.restaurant_img)
    RImageView restaurant_img;
    @BindView(R.id.restaurant_name)
    RTextView restaurant_name;
    @BindView(R.id.restaurant_back)
    ImageView restaurant_back;
    @BindView(R.id.layout_type1)
    LinearLayout layout_type1;
    @BindView(R.id.layout_type2)
    LinearLayout layout_type2;
    @BindView(R.id.bu_ok)
    TextView bu_ok;
    @BindView(R.id.image_gif)
    ImageView image_gif;
    /**
     * Created in initData and attached to recyclerView in initView, so initView depends on
     * initData having run first.
     */
    private ImagePickerAdapter adapter;
    private String logo;

    private String name;
    /**
     * Both restaurant_id and order_sn come from the launch Intent, and doUpLoadFiles does nothing
     * at all unless both are non-null.
     */
    private String restaurant_id;
    private String order_sn;
    /**
     * Created in initView, so each handler case null-checks it before use.
     */
    private UpLoadDialog ld;
    /**
     * Read from the extra "Position", with -1 when the short getStartIntent overload was used.
     */
    private int position;

    /**
     * Every UI change after a submit is routed through this Handler as a message code, so the
     * dialog, button and layouts change on the thread this Handler is bound to, even when the work
     * began on the photo-encoding thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by doUpLoadFiles once all three ratings are above zero; it opens the
                // loading dialog and shows the loading text on the button.
                case 100:
                    if (ld != null) {
                        ld.setLoadingText(R.string.GENERAL_loading);
                        ld.show();
                    }
                    if (commit_coments != null) {
                        commit_coments.setText(R.string.GENERAL_loading);
                    }
                    break;

                // Sent by commentsSuccess. It plays the evaluatesuccess drawable in image_gif and
                // hides the form (layout_type1) in favour of the result view (layout_type2).
                case 101:
                    if (ld != null) {
                        ld.loadSuccess();
                    }
                    Glide.with(CommentsActivity.this)
                            .load(R.drawable.evaluatesuccess).listener(new RequestListener<Integer, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                            .into(new GlideDrawableImageViewTarget(image_gif, 1));
                    layout_type2.setVisibility(View.VISIBLE);
                    layout_type1.setVisibility(View.GONE);
                    break;
                // Sent after the photos upload and before the review request goes out; it restores
                // the button label while the dialog stays open.
                case 102:
                    if (ld != null) {
                        ld.setLoadingText(R.string.GENERAL_loading);
                    }
                    if (commit_coments != null) {
                        commit_coments.setText(R.string.BUTTON_submit);
                    }
                    break;
                // Sent for both a failed upload and a failed review; it marks the dialog as failed
                // and puts the submit label back so the user can try again.
                case 103:
                    if (ld != null) {
                        ld.loadFailed();
                    }
                    if (commit_coments != null) {
                        commit_coments.setText(R.string.BUTTON_submit);
                    }
                    break;
                case 104:
                    Toast.makeText(CommentsActivity.this, "111111", Toast.LENGTH_SHORT).show();
                    RTextViewHelper helper = commit_coments.getHelper();
                    helper.setTextColorNormal(0x00333333);
                    helper.setBackgroundColorNormal(0x00FFD909);
                    break;
            }
        }
    };

    /**
     * Passed to UpLoadDialog in initView, together with style.
     */
    UpLoadDialog.Speed speed = UpLoadDialog.Speed.SPEED_TWO;
    private int style = 1;
    private int ratingCount = 0;
    public boolean is_comments_2 = false;
    public boolean is_comments_1 = false;
    public boolean is_comments_3 = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * With this overload, initData finds no name or logo extras and position falls back to -1.
     */
    public static Intent getStartIntent(Context context, String order_id, String resId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(ORDER_ID, order_id);
        intent.putExtra(RESTAURANT_ID, resId);
        return intent;
    }

    /**
     * Also carries the list position, the logo URL and the name shown in the restaurant header.
     */
    public static Intent getStartIntent(Context context, int Position, String order_id, String resId, String logo, String name) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(ORDER_ID, order_id);
        intent.putExtra("Position", Position);
        intent.putExtra(RESTAURANT_ID, resId);
        intent.putExtra("LOGO", logo);
        intent.putExtra("name", name);
        return intent;

    }

    @Override
    protected CommentsPresenter createPresenter() {
        return new CommentsPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status bar lets content draw under the bar, so the next step pads
        // layout_linear down by the bar height to keep the header visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        layout_linear.setPadding(0, getStatusBarHeight(this), 0, 0);
        layout_type2.setVisibility(View.GONE);
        layout_type1.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the platform dimen "status_bar_height" by name. getIdentifier returns 0 when it is
     * not found, and the method then returns 0, so no padding is added.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            restaurant_id = getIntent().getStringExtra(RESTAURANT_ID);
            order_sn = getIntent().getStringExtra(ORDER_ID);
            position = getIntent().getIntExtra("Position", -1);
            name = getIntent().getStringExtra("name");
            logo = getIntent().getStringExtra("LOGO");
        }
        // logo and name are null when the short getStartIntent overload was used.
        GlideImgManager.glideLoader(logo, restaurant_img);
        restaurant_name.setText(name);
        // The adapter receives this same list object, which onItemDel later removes from.
        images = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, images, 3);
        adapter.setOnItemClickListener(this);
    }


    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        ld = new UpLoadDialog(this);
        ld.setLoadSpeed(speed).setLoadStyle(style);

        // A single listener serves all three bars, telling them apart by view id so each bar
        // updates its own label.
        RatingBar.OnRatingBarChangeListener ratingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                switch (ratingBar.getId()) {
                    case R.id.comments_1:
                        setRatingText(rating, comments_1_text);
                        break;
                    case R.id.comments_2:
                        setRatingText(rating, comments_2_text);
                        break;
                    case R.id.comments_3:
                        setRatingText(rating, comments_3_text);
                        break;
                }
                // Submit is enabled only on a user change that leaves all three bars non-zero. For
                // example, with ratings 3, 0 and 5 it stays disabled, and setting the middle bar
                // to 2 enables it. Nothing in this class disables it again afterwards.
                if (fromUser && comments_1.getRating() != 0 && comments_2.getRating() != 0 && comments_3.getRating() != 0) {
                    commit_coments.setEnabled(true);
                    commit_coments.setTextColor(getResources().getColor(R.color.C333333));
                    commit_coments.getHelper().setBackgroundColorNormal(getResources().getColor
                            (R.color.FFD909));
                }

            }
        };
        comments_1.setOnRatingBarChangeListener(ratingBarChangeListener);
        comments_2.setOnRatingBarChangeListener(ratingBarChangeListener);
        comments_3.setOnRatingBarChangeListener(ratingBarChangeListener);
        //进入界面的时候 的按钮 敏感色
        commit_coments.setEnabled(false);
    }

    /**
     * The float rating is truncated, so 2.5 becomes 2 and shows RATING_2. A rating of 0, or any
     * value outside 1–5, leaves the previous text in place.
     */
    private void setRatingText(float rating, TextView textView) {
        switch ((int) rating) {
            case 0:
                break;
            case 1:
                textView.setText(R.string.RATING_1);
                break;
            case 2:
                textView.setText(R.string.RATING_2);
                break;
            case 3:
                textView.setText(R.string.RATING_3);
                break;
            case 4:
                textView.setText(R.string.RATING_4);
                break;
            case 5:
                textView.setText(R.string.RATING_5);
                break;
        }
    }

    /**
     * Stays null until initData runs, and onActivityResult replaces it with the picker's result.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled. Request code 100 matches the one used in onItemClick.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // The field now points at the picker's list, so later deletes in onItemDel act on
                // this new list.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                adapter.setImages(images);
            } else {
                // Shown when result 1004 arrives without data or with some other request code.
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * restaurant_back opens a confirmation popup instead of leaving at once, and bu_ok on the
     * result view closes the screen.
     */
    @OnClick({R.id.commit_coments, R.id.restaurant_back, R.id.bu_ok})
    void btOnClick(View v) {
        switch (v.getId()) {
            case R.id.commit_coments:

                doUpLoadFiles();
                break;
            case R.id.restaurant_back:
                showPopu();
                break;
            case R.id.bu_ok:
                finish();
                break;

        }
    }

    /**
     * The work is posted to mHandler, so it runs after the current click returns. A missing
     * restaurant or order id makes it do nothing, and any bar at zero shows the evaluation_Star
     * toast instead of submitting.
     */
    private void doUpLoadFiles() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                {
                    MobclickAgent.onEvent(CommentsActivity.this, "kTapOrderReviewBtnEvent");
                    if (restaurant_id != null && order_sn != null) {
                        if (comments_1.getRating() <= 0 || comments_2.getRating() <= 0 || comments_3.getRating() <= 0) {
                            ToastUtils.showShort(R.string.evaluation_Star);
                        } else {
                            mHandler.sendEmptyMessage(100);
                            // The snapshot lets the worker thread iterate a list that onItemDel or
                            // a new pick can no longer change underneath it.
                            if (images != null && images.size() > 0) {
                                final ArrayList<ImageItem> picked = new ArrayList<>(images);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final ArrayList<String> pastList = new ArrayList<>();
                                        for (ImageItem item : picked) {
                                            // A file that fails to encode is only logged and
                                            // skipped, so pastList may be shorter than picked. If
                                            // every file fails, an empty list is still uploaded.
                                            try {
                                                String str = encodeBase64File(item.path);
                                                pastList.add(str);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The encoded list is handed back through mHandler, so the
                                        // upload call is started from the Handler's thread rather
                                        // than the worker thread.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null != mPresenter && mPresenter instanceof CommentsPresenter) {
                                                }
                                                mPresenter.UpLoadHeadPortrait(pastList);
                                            }
                                        });
                                    }
                                }).start();
                            } else {
                                // With no photos picked, the review is sent straight away without
                                // an image list. The upload step and message 102 are skipped.
                                SubmitCommentsBean request = new SubmitCommentsBean();
                                request.setRestaurant_id(restaurant_id);
                                request.setOrder_sn(order_sn);
                                request.setRestaurant_rating((int) comments_1.getRating());
                                request.setDelivery_rating((int) comments_2.getRating());
                                request.setSupport_rating((int) comments_3.getRating());
                                request.setRestaurant_comment(restaurant_comment.getText().toString());
                                mPresenter.reviewSubmit(request);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Reads the file into a buffer sized by file.length(). Base64.DEFAULT output contains line
     * breaks. Exceptions such as a missing file propagate to the caller, which skips that image.
     */
    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /**
     * Second stage of a submit with photos. The path of each uploaded item becomes the review's
     * image list, and the ratings and comment are read again at this point, not taken from when
     * submit was pressed.
     */
    @Override
    public void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> result) {

        if (mHandler != null) {
            mHandler.sendEmptyMessage(102);
        }
        ArrayList<String> path_arr = new ArrayList<>();
        for (int i = 0; i < result.getData().size(); i++) {
            path_arr.add(result.getData().get(i).path);
        }
        SubmitCommentsBean request = new SubmitCommentsBean();
        request.setRestaurant_id(restaurant_id);
        request.setOrder_sn(order_sn);
        request.setRestaurant_rating((int) comments_1.getRating());
        request.setDelivery_rating((int) comments_2.getRating());
        request.setSupport_rating((int) comments_3.getRating());
        request.setRestaurant_comment(restaurant_comment.getText().toString());
        request.setImage(path_arr);
        mPresenter.reviewSubmit(request);
    }

    @Override
    public void onUpLoadError() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(103);
        }
    }

    @Override
    public void commentsSuccess() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(101);
        }
    }


    @Override
    public void commentsError() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(103);
        }
    }


    /**
     * Opens the image grid with the current list under "IMAGES" using request code 100, which
     * onActivityResult checks. The tapped position is not used.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(CommentsActivity.this, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onItemDel(int postion) {
        if (postion >= 0 && images != null && images.size() > postion) {
            images.remove(postion);
        }
    }

    /**
     * Asks before leaving the review: the OK button closes the activity, and the other button only
     * closes the popup.
     */
    private void showPopu() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.view_order, null);
        PopupWindow popupWindow = new PopupWindow(popupView);
        //设置宽、高
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView popup_name = (TextView) popupView.findViewById(R.id.popup_name);
        RTextView button_no = (RTextView) popupView.findViewById(R.id.button_no);
        RTextView button_ok = (RTextView) popupView.findViewById(R.id.button_ok);
        popup_name.setText(getResources().getString(R.string.comment_order));
        button_no.setText(getResources().getString(R.string.comment_button_no));
        button_ok.setText(getResources().getString(R.string.comment_button_ok));
        //设置好参数之后再show()
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                popupWindow.dismiss();
            }
        });
        // The activity window is dimmed to alpha 0.7 while the popup shows, and the dismiss
        // listener restores alpha 1 and clears the dim flag. That reset also runs on the OK path,
        // because it dismisses after finish().
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(() -> {
            final WindowManager.LayoutParams lp1 = getWindow().getAttributes();
            lp1.alpha = 1f;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp1);
        });
        // The popup is centred over the layout_linear root.
        popupWindow.showAtLocation((View) findViewById(R.id.layout_linear), Gravity.CENTER,0,0);


    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_comments;
    }
}
