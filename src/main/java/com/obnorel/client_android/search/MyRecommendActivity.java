/*
 * Collects a recommendation name and pictures, then posts the recommendation, first uploading the
 * pictures when there are any. The screen's labels depend on the type extra read in initData, and
 * that type is sent with the request. Pictures come from the camera or a picker through
 * onActivityResult, are scaled to 150 by 150 and kept in scaledBitmaps, the same list the grid
 * adapter shows. On submit, doSubmit either sends the name at once or runs updatePic, which
 * encodes the pictures to Base64 and uploads them; both upload callbacks then call sendIdeas, with
 * the first returned URL or with none. The loading dialog opened in doSubmit is closed when the
 * request chain ends, and of its outcomes only a success code finishes the screen.
 */
package com.obnorel.client_android.search;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.account.adapter.SuggestionsPicAdapter;
import com.obnorel.client_android.account.bean.SuggestionPicBean;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.request.retorfit.AccountUpLoadHeadPortraitDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * 推荐界面
 */
public class MyRecommendActivity extends BaseActivity implements SuggestionsPicAdapter.OnFootViewClick {
    /**
     * ButterKnife sets these fields through MyRecommendActivity_ViewBinding; they hold null before
     * binding and after unbind.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.recommend_now_bt)
    TextView recommend_now_bt;
    @BindView(R.id.addpic_rv)
    RecyclerView addpic_rv;
    @BindView(R.id.recommend_name)
    EditText recommend_name;
    @BindView(R.id.name_title_tv)
    TextView name_title_tv;
    @BindView(R.id.pic_value_title)
    TextView pic_value_title;
    /**
     * Grid adapter built on scaledBitmaps; the item-click listener replaces this reference with
     * the adapter it is handed.
     */
    private SuggestionsPicAdapter suggestionsPicAdapter;
    /**
     * Base64 strings for the current upload, filled by updatePic in list order and cleared at the
     * start of each upload and on upload error.
     */
    private ArrayList<String> mBase64s = new ArrayList<>();
    /**
     * Entries shown in the grid and sent on submit, each picture scaled to 150 by 150; entries
     * marked as add-pic are tiles, not pictures, and are skipped when encoding.
     */
    private List<SuggestionPicBean> scaledBitmaps = new ArrayList<>();
    /**
     * Request codes that onActivityResult uses to tell picker results from camera results.
     */
    private static final int REQUEST_CODE_SELECT = 30001;
    private static final int PHONE_CAMERA = 30002;
    /**
     * Entries returned by the upload; onUpLoadSuccess replaces the list and onUpLoadError empties
     * it.
     */
    private List<AccountHeadPortraitData> accountHeadPortraitDataList = new ArrayList<>();
    /**
     * Sent as the "type" field; initData overwrites this default with the intent extra.
     */
    String type = "1";

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_my_recommend;
    }

    @Override
    public void initData() {
        // The callers put type as an int; a missing extra gives "0", the same as any value other
        // than "1".
        type = String.valueOf(getIntent().getIntExtra("type", 0));
        // "1" selects the shop wording; every other value, including a missing extra, selects the
        // other set of strings.
        if ("1".equals(type)) {
            title_name.setText(R.string.recommend_shop);
            name_title_tv.setText(R.string.recommend_name);
            pic_value_title.setText(R.string.recommend_image);
            recommend_name.setHint(R.string.input_recomendname);
        } else {
            title_name.setText(R.string.recommend_rest);
            name_title_tv.setText(R.string.recommend_foodname);
            pic_value_title.setText(R.string.recommendfood_image);
            recommend_name.setHint(R.string.input_food_recomendname);
        }
    }

    @Override
    public void initView() {
        // The adapter gets scaledBitmaps itself, so changing the list and then calling setNewData
        // refreshes the grid.
        suggestionsPicAdapter = new SuggestionsPicAdapter(R.layout.item_suggestionpic_rv, scaledBitmaps, this);
        suggestionsPicAdapter.setOnFootViewClickListener(this);
        addpic_rv.setLayoutManager(new GridLayoutManager(this, 3));
        addpic_rv.setAdapter(suggestionsPicAdapter);
        suggestionsPicAdapter.setNewData(scaledBitmaps);
        suggestionsPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                suggestionsPicAdapter = (SuggestionsPicAdapter) adapter;
                // A tapped add-pic tile opens the camera/album chooser; a tapped picture opens its
                // bitmap enlarged.
                if (((SuggestionPicBean) suggestionsPicAdapter.getItem(position)).isAddPic()) {
                    showCameraPhotoAlbum();
                } else {
                    DialogUtils dialogUtils = new DialogUtils();
                    dialogUtils.showBigImage(((SuggestionPicBean) suggestionsPicAdapter.getItem(position)).getBitmap(), MyRecommendActivity.this);
                }
            }
        });
    }

    /**
     * 相机或者相册
     */
    private void showCameraPhotoAlbum() {
        DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showUserHeadPortrait(this, new DialogUtils.OnWhichListener() {
            @Override
            public void onConfirmClick(int which) {
                // which is 1 for the camera and 2 for the album; other values do nothing.
                switch (which) {
                    case 1:
                        // Camera, write and read permissions are requested together, and the
                        // capture starts only when the subscriber receives true; false shows a
                        // permission-denied toast.
                        Observable permissionRequest = getPermissionsRequest("PER_CAMERA", Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        // When no permission Observable comes back, definePermission is called
                        // with the same key instead of opening the camera.
                        if (permissionRequest == null) {
                            definePermission("PER_CAMERA", false);
                        } else {
                            permissionRequest.subscribe((Consumer<Boolean>) aBoolean -> {
                                if (aBoolean)
                                    cameraPic();
                                else
                                    ToastUtils.showShort(StringUtils.getResString(MyRecommendActivity.this, R.string.comment_quality_overall_photo_ERROR_permissionDenied_TITLE));
                            });
                        }
                        break;
                    case 2:
                        Intent intent = new Intent(MyRecommendActivity.this, ImageGridActivity.class);
                        // Whether any entry is an add-pic tile decides how the picker's limit is
                        // counted.
                        boolean isAddPic = false;
                        for (int i = 0; i < scaledBitmaps.size(); i++) {
                            if (scaledBitmaps.get(i).isAddPic()) {
                                isAddPic = true;
                                break;
                            }
                        }
                        // The limit leaves room for three pictures in all, not counting the tile:
                        // with a tile and two pictures, size 3 gives 4 - 3 = 1; with two pictures
                        // and no tile, 3 - 2 = 1.
                        intent.putExtra("selectLimit", isAddPic ? 4 - scaledBitmaps.size() : 3 - scaledBitmaps.size());
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        });
    }

    /**
     * 相机
     */
    private void cameraPic() {
        // Each capture reuses output.png in the external cache dir: any old file is deleted and an
        // empty one created; failures here are only printed.
        File outputImage = new File(getExternalCacheDir(), "output.png");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            //7.0调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
            imageuri = FileProvider.getUriForFile(this, "com.jss.fileprovide", outputImage);
        } else {
            imageuri = Uri.fromFile(outputImage);
        }
        // mUri is the plain file Uri of the same file; onActivityResult reads the photo back
        // through it, while imageuri is only handed to the camera.
        mUri = Uri.fromFile(outputImage);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        startActivityForResult(intent, PHONE_CAMERA);
    }

    /**
     * Both are set by cameraPic before the camera starts and point at the same output.png.
     */
    private Uri imageuri;
    private Uri mUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera is handled only on RESULT_OK; the picker reports its result with code 1004,
        // which the else branch checks.
        if (resultCode == RESULT_OK) {
            if (requestCode == PHONE_CAMERA) {
                try {
                    // The photo is decoded at full size and then scaled to exactly 150 by 150, so
                    // a 4000 by 3000 photo becomes a square and loses its aspect ratio.
                    InputStream is = getContentResolver().openInputStream(mUri);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                    SuggestionPicBean suggestionPicBean = new SuggestionPicBean();
                    suggestionPicBean.setAddPic(false);
                    suggestionPicBean.setBitmap(scaledBitmap);
                    scaledBitmaps.add(suggestionPicBean);
                    // The same list object is handed back so the grid shows the new entry.
                    suggestionsPicAdapter.setNewData(scaledBitmaps);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (resultCode == 1004) {
                if (data != null && requestCode == REQUEST_CODE_SELECT) {
                    // The picker returns its choices as a serializable ArrayList of ImageItem
                    // under "extra_result_items".
                    ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    if (!ListUtils.isEmpty(imageList)) {
                        for (int i = 0; i < imageList.size(); i++) {
                            ImageItem image = imageList.get(i);
                            String imagePath = image.path;
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // ARGB_4444 uses two bytes per pixel, half of ARGB_8888, for the
                            // full-size decode before scaling.
                            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                            Bitmap bt = BitmapFactory.decodeFile(imagePath, options);
                            // A file that cannot be decoded gives null and is skipped, so fewer
                            // pictures may be added than were picked.
                            if (bt == null) {
                                continue;
                            }
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bt, 150, 150, true);
                            SuggestionPicBean suggestionPicBean = new SuggestionPicBean();
                            suggestionPicBean.setBitmap(scaledBitmap);
                            suggestionPicBean.setAddPic(false);
                            scaledBitmaps.add(suggestionPicBean);
                        }
                        // The grid is refreshed once, after all chosen pictures are added.
                        suggestionsPicAdapter.setNewData(scaledBitmaps);
                    }
                }
            }
        }
    }

    /**
     * Encodes a bitmap as PNG bytes in Base64; PNG is lossless, so the quality argument 60 has no
     * effect, and Base64.DEFAULT breaks the output into lines.
     */
    public static String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 多张图片base64
     */
    public void updatePic() {
        try {
            // Cleared first so strings from an earlier attempt are not sent again.
            mBase64s.clear();
            // A single worker thread runs the tasks in submission order, so mBase64s keeps the
            // order of scaledBitmaps.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            // One count per entry: tiles count down at once and each picture after its encoding,
            // so await returns only when all are done. Example: a tile plus two pictures gives 3;
            // the tile brings it to 2 and the two tasks to 0.
            CountDownLatch cd = new CountDownLatch(scaledBitmaps.size());
            for (int i = 0; i < scaledBitmaps.size(); i++) {
                SuggestionPicBean suggestionPicBean = scaledBitmaps.get(i);
                if (suggestionPicBean.isAddPic()) {
                    cd.countDown();
                } else {
                    executorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            mBase64s.add(getBase64(suggestionPicBean.getBitmap()));
                            cd.countDown();
                        }
                    });
                }
            }
            // Blocks the calling thread, which for a submit click is the UI thread, until the
            // latch reaches zero.
            cd.await();
            AccountUserHeadPortraitRequestBean accountHeadPortraitBean = new AccountUserHeadPortraitRequestBean();
            accountHeadPortraitBean.files = mBase64s;
            UpLoadAddressImageView(accountHeadPortraitBean);
        } catch (Exception e) {
            LoadingDialog.stopLoading();
            e.printStackTrace();
        }
    }

    /**
     * 传照片
     */
    public void UpLoadAddressImageView(AccountUserHeadPortraitRequestBean accountHeadPortraitBean) {
        // Sends the Base64 list as the files field; error code 10000 goes to onUpLoadSuccess, and
        // any other code, a missing body or a network failure goes to onUpLoadError.
        AccountUpLoadHeadPortraitDaoInter accountUserHeadPortraitDaoInter =
                HttpUtil.getInstance().getRetrofit().create(AccountUpLoadHeadPortraitDaoInter.class);
        BaseRequest<AccountUserHeadPortraitRequestBean> baseRequestBean = new BaseRequest<>();
        Call<CommonListResponse<AccountHeadPortraitData>> call = accountUserHeadPortraitDaoInter.uploagData(BaseRequest.getRequestBody(accountHeadPortraitBean));
        call.enqueue(new Callback<CommonListResponse<AccountHeadPortraitData>>() {
            @Override
            public void onResponse(Call<CommonListResponse<AccountHeadPortraitData>> call, Response<CommonListResponse<AccountHeadPortraitData>> response) {
                CommonListResponse<AccountHeadPortraitData> modelResponse = response.body();
                if (modelResponse != null) {
                    if (modelResponse.error_code == 10000) {
                        onUpLoadSuccess(modelResponse);
                    } else {
                        onUpLoadError(modelResponse.message);
                    }
                } else {
                    onUpLoadError(null);
                }
            }

            @Override
            public void onFailure(Call<CommonListResponse<AccountHeadPortraitData>> call, Throwable t) {
                onUpLoadError(null);
            }
        });
    }

    /**
     * An upload failure does not stop the submit: the upload state is reset and the recommendation
     * is sent without an image, with the loading dialog already closed before that request starts.
     */
    public void onUpLoadError(String message) {
        //图片上传失败
        accountHeadPortraitDataList.clear();
        mBase64s.clear();
        LoadingDialog.stopLoading();
        sendIdeas(recommend_name.getText().toString(), null, type);
    }

    /**
     * Only the first returned URL is sent: with three pictures uploaded and three entries
     * returned, the other two URLs are dropped; a null or empty list sends no image.
     */
    public void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> modelResponse) {
        //图片上传成功
        accountHeadPortraitDataList = modelResponse.getData();
        String name = recommend_name.getText().toString();
        if (!ListUtils.isEmpty(accountHeadPortraitDataList) && accountHeadPortraitDataList.size() > 0) {
            sendIdeas(name, accountHeadPortraitDataList.get(0).url, type);
        } else {
            sendIdeas(name, null, type);
        }
    }

    private void doSubmit() {
        String name = recommend_name.getText().toString();
        // The loading dialog is shown before any path. It is closed by sendRecmendSucc,
        // sendRecmendError, the upload error paths or an empty name.
        LoadingDialog.showLoading(this);
        if (!ListUtils.isEmpty(scaledBitmaps)) {
            // A list holding only the add-pic tile has no pictures, so it skips the upload like an
            // empty list.
            if (scaledBitmaps.size() == 1 && scaledBitmaps.get(0).isAddPic()) {
                sendIdeas(name, null, type);
            } else {
                updatePic();
            }
        } else {
            sendIdeas(name, null, type);
        }
    }

    /**
     * 发送推荐
     */
    private void sendIdeas(String name, String image, String type) {
        // The name is checked only here, after any upload, so with an empty name the pictures may
        // already be uploaded before the toast appears.
        if (TextUtils.isEmpty(name)) {
            LoadingDialog.stopLoading();
            ToastUtils.showShort(getString(R.string.input_recomendname));
            return;
        }
        // Body fields are name and type, plus image only when a URL is known.
        Map<String, String> baseRequest = new HashMap<>();
        baseRequest.put("name", name);
        if (!TextUtils.isEmpty(image)) {
            baseRequest.put("image", image);
        }
        baseRequest.put("type", type);
        doNetsendIdeas(baseRequest);
    }

    private void doNetsendIdeas(Map<String, String> baseRequest) {
        // Posts the recommendation; error code 10000 leads to sendRecmendSucc, and every other
        // outcome to sendRecmendError with the best message at hand.
        ApiComment apiComment = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = apiComment.recommendLogs(BaseRequest.getRequestBody(baseRequest));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
                CommonResponse<Object> commonResponse = response.body();
                // A response with no body is handled as a failure: the dialog closes and the
                // screen stays open.
                if (commonResponse == null) {
                    sendRecmendError(response.message());
                    return;
                }
                if (commonResponse.error_code == 10000) {
                    sendRecmendSucc();
                } else {
                    sendRecmendError(commonResponse.message);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable t) {
                sendRecmendError(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Closes the loading dialog and shows the message; the screen stays open so the user can retry.
     */
    private void sendRecmendError(String message) {
        LoadingDialog.stopLoading();
        ToastUtils.showShort(message);
    }

    private void sendRecmendSucc() {
        // Success closes the dialog and then finishes the screen.
        LoadingDialog.stopLoading();
        finish();
    }

    @OnClick({R.id.back, R.id.recommend_now_bt})
    public void onClick(View view) {
        // back closes without sending; recommend_now_bt starts the submit.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.recommend_now_bt:
                doSubmit();
                break;
        }
    }

    @Override
    public void onFootClick(int position) {
        try {
            // Removes the entry at the given position and refreshes the grid; an exception such as
            // an out-of-range position is swallowed and leaves the list as it was.
            scaledBitmaps.remove(position);
            suggestionsPicAdapter.setNewData(scaledBitmaps);
        } catch (Exception exception) {
        }
    }
}
