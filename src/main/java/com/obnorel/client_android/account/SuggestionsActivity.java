/*
 * Lets a user type a suggestion of at least 20 characters, attach up to three photos from the
 * camera or gallery, and submit it, while a paged list of earlier thanked ideas loads underneath.
 * initView wires the photo grid and the thanks list and asks the presenter for page 1; each
 * non-empty page is appended and advances page. On submit, a text-only suggestion goes straight to
 * sendIdeas. When photos are attached, updatePic Base64-encodes and uploads them first, and
 * updateSuggestion then adds the returned URLs before calling sendIdeas. scaledBitmaps is the
 * shared backing list of the grid, read by the picker limit, the upload and photo removal.
 */
package com.obnorel.client_android.account;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.account.adapter.SuggestionsPicAdapter;
import com.obnorel.client_android.account.adapter.ThanksIdeaAdapter;
import com.obnorel.client_android.account.bean.SuggestionPicBean;
import com.obnorel.client_android.account.bean.ThanksIdeaBean;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.inter.SuggestionsInter;
import com.obnorel.client_android.mvp.presenter.SuggestionsPresenter;
import com.obnorel.client_android.request.bean.AccountUserHeadPortraitRequestBean;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.bean.AccountHeadPortraitData;
import com.obnorel.client_android.ui.DialogUtils;
import com.obnorel.client_android.ui.LoadingDialog;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import studio.sytator.obnorel.R;

/**
 * Acts both as the view for SuggestionsPresenter callbacks and as the footer-click listener of the
 * photo adapter, so every presenter result and every photo removal comes back to this activity.
 */
public class SuggestionsActivity extends MVPBaseActivity<SuggestionsInter, SuggestionsPresenter> implements SuggestionsInter, SuggestionsPicAdapter.OnFootViewClick {

    @BindView(R.id.input_sugg_edt)
    EditText input_sugg_edt;
    @BindView(R.id.thankslist_rv)
    RecyclerView thankslist_rv;
    @BindView(R.id.submit_suggest_bt)
    TextView submit_suggest_bt;
    @BindView(R.id.back_rel)
    RelativeLayout back_rel;
    @BindView(R.id.addpic_rv)
    RecyclerView addpic_rv;
    @BindView(R.id.thanks_title)
    TextView thanks_title;
    @BindView(R.id.thanks_title2)
    TextView thanks_title2;
    ThanksIdeaAdapter thanksIdeaAdapter;

    /**
     * Request code for the camera intent; onActivityResult matches it by the literal 9898, so the
     * two values must change together.
     */
    private int PHONE_CAMERA = 9898;
    /**
     * Uri the camera app writes into; from API 24 it is a FileProvider content Uri and so differs
     * from mUri.
     */
    private Uri imageuri;
    /**
     * Request code for the gallery picker, checked only in the branch for result code 1004.
     */
    private int REQUEST_CODE_SELECT = 8989;
    /**
     * Plain file Uri of the same capture file, used to read the photo back once the camera
     * returns.
     */
    private Uri mUri;
    /**
     * Base64 strings for one upload; cleared at the start of each updatePic and on upload failure,
     * so a retry does not resend earlier images.
     */
    private ArrayList<String> mBase64s = new ArrayList<>();
    SuggestionsPicAdapter suggestionsPicAdapter;
    /**
     * Backing list of the photo grid; entries flagged isAddPic are the add-photo tile and are
     * skipped when counting or encoding real photos.
     */
    private List<SuggestionPicBean> scaledBitmaps = new ArrayList<>();
    /**
     * URLs returned by the image upload, read by updateSuggestion.
     */
    private List<AccountHeadPortraitData> accountHeadPortraitDataList = new ArrayList<>();

    @Override
    public void initView() {
        suggestionsPicAdapter = new SuggestionsPicAdapter(R.layout.item_suggestionpic_rv, scaledBitmaps, this);
        suggestionsPicAdapter.setOnFootViewClickListener(this);
        addpic_rv.setLayoutManager(new GridLayoutManager(this, 3));
        addpic_rv.setAdapter(suggestionsPicAdapter);
        suggestionsPicAdapter.setNewData(scaledBitmaps);
        // A tap on the add-photo tile opens the camera or album chooser; a tap on a real photo
        // shows it enlarged.
        suggestionsPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                suggestionsPicAdapter = (SuggestionsPicAdapter) adapter;
                if (suggestionsPicAdapter.getItem(position).isAddPic()) {
                    showCameraPhotoAlbum();
                } else {
                    new DialogUtils().showBigImage(suggestionsPicAdapter.getItem(position).getBitmap(), SuggestionsActivity.this);
                }
            }
        });

        // The list starts with no data, so the empty view shows until a non-empty page arrives.
        thanksIdeaAdapter = new ThanksIdeaAdapter(R.layout.item_thankslist_rv, null);
        thankslist_rv.setLayoutManager(new LinearLayoutManager(this));
        thankslist_rv.setAdapter(thanksIdeaAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.thanks_empty_view, null);
        thanksIdeaAdapter.setEmptyView(emptyView);
        thanksIdeaAdapter.setEnableLoadMore(true);
        // Load-more asks for the current page, which getThanksListSucc has already moved past the
        // last page received; after page 1 succeeds, page is 2.
        thanksIdeaAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getSuggestList(page);
            }
        });
        // First fetch uses page 1, the field's starting value.
        mPresenter.getSuggestList(page);
    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayoutContentId() {
        return R.layout.activity_suggestions;
    }

    @Override
    protected SuggestionsPresenter createPresenter() {
        return new SuggestionsPresenter();
    }

    @OnClick({R.id.back_rel, R.id.submit_suggest_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rel:
                finish();
                break;
            case R.id.submit_suggest_bt:
                doSubmit();
                break;
        }
    }


    /**
     * 点击提交建议
     */
    private void doSubmit() {

        String sugg = input_sugg_edt.getText().toString();
        if (TextUtils.isEmpty(sugg)) {
            //不能为空
            ToastUtils.showShort(R.string.cantempty);
            return;
        }
        // String length counts UTF-16 units, so 19 characters are rejected and 20 pass.
        if (sugg.length() < 20) {
            //不能少于20个字符
            ToastUtils.showShort(R.string.morethan20);
            return;
        }
        // The loading dialog stays up until sendIdeasSuccess, sendIdeasError or onUpLoadError
        // stops it, or until updatePic catches an exception.
        LoadingDialog.showLoading(this);
        //没有图片
        if (ListUtils.isEmpty(scaledBitmaps) || (scaledBitmaps.size() == 1 && scaledBitmaps.get(0).isAddPic())) {
            // The list counts as having no photos when it is empty or holds only the add-photo
            // tile, so the text is sent without an upload round trip.
            Map<String, String> params = new HashMap<>();
            params.put("content", sugg);
            mPresenter.sendIdeas(params);
        } else {
            // With photos, sending is deferred: updatePic uploads them, and onUpLoadSuccess then
            // calls updateSuggestion to send the text with the URLs.
            updatePic();
        }

    }

    /**
     * Builds the final request from the text and the uploaded URLs: indexes 0, 1 and 2 become
     * image1, image2 and image3, and any further URL is dropped. With two URLs the map holds
     * content, image1 and image2.
     */
    private void updateSuggestion(String sugg) {
        Map<String, String> params = new HashMap<>();
        params.put("content", sugg);
        for (int i = 0; i < accountHeadPortraitDataList.size(); i++) {
            if (i == 0) {
                params.put("image1", accountHeadPortraitDataList.get(0).url);
            } else if (i == 1) {
                params.put("image2", accountHeadPortraitDataList.get(1).url);

            } else if (i == 2) {
                params.put("image3", accountHeadPortraitDataList.get(2).url);
            }
        }
        mPresenter.sendIdeas(params);
    }

    /**
     * Encodes each real photo on one worker thread and blocks the calling thread on a latch until
     * all are done, then uploads the list through the presenter. The latch starts at the full list
     * size and add-photo tiles count down at once; a tile plus two photos gives a count of 3, with
     * one released immediately and two by the tasks.
     */
    public void updatePic() {

        try {
            // 清掉上一次提交留下的图片数据，避免重复上传
            mBase64s.clear();
            // A single-thread executor runs tasks in submission order, so mBase64s keeps the
            // grid's photo order.
            ExecutorService pool = Executors.newSingleThreadExecutor();
            final CountDownLatch latch = new CountDownLatch(scaledBitmaps.size());
            for (int i = 0; i < scaledBitmaps.size(); i++) {
                final SuggestionPicBean suggestionPicBean = scaledBitmaps.get(i);
                if (suggestionPicBean.isAddPic()) {
                    latch.countDown();
                } else {
                    pool.execute(new Runnable() {
                        public void run() {
                            mBase64s.add(getBase64(suggestionPicBean.getBitmap()));
                            latch.countDown();
                        }
                    });
                }

            }
            // shutdown only refuses new tasks; queued encodings still run, and await waits for
            // them.
            pool.shutdown();
            latch.await();
            AccountUserHeadPortraitRequestBean accountUserHeadPortraitRequestBean = new AccountUserHeadPortraitRequestBean();
            accountUserHeadPortraitRequestBean.files = mBase64s;
            mPresenter.UpLoadAddressImageView(accountUserHeadPortraitRequestBean);
        } catch (Exception e) {
            LoadingDialog.stopLoading();
            e.printStackTrace();
        }
    }


    /**
     * Next page to request; starts at 1 and rises by one for each non-empty page.
     */
    int page = 1;

    /**
     * An empty page hides the headings and list only when nothing was loaded before, so an empty
     * later page leaves earlier items visible. A non-empty page shows them, is appended to the
     * existing data and moves page on.
     */
    @Override
    public void getThanksListSucc(List<ThanksIdeaBean> res) {
        if (ListUtils.isEmpty(res)) {
            if (ListUtils.isEmpty(thanksIdeaAdapter.getData())) {
                thanks_title2.setVisibility(View.GONE);
                thanks_title.setVisibility(View.GONE);
                thankslist_rv.setVisibility(View.GONE);
            }
        } else {
            thanks_title2.setVisibility(View.VISIBLE);
            thanks_title.setVisibility(View.VISIBLE);
            thankslist_rv.setVisibility(View.VISIBLE);
            page++;
            List<ThanksIdeaBean> data = thanksIdeaAdapter.getData();
            // Covers the adapter having no data list, since it was created with null.
            if (null == data) data = new ArrayList<>();
            data.addAll(res);
            thanksIdeaAdapter.setNewData(data);
        }
    }

    @Override
    public void getThanksListFailed(String errmsg) {

    }

    /**
     * Clears the upload state so the next submit starts fresh; no message is shown here.
     */
    @Override
    public void onUpLoadError(String error) {
        accountHeadPortraitDataList.clear();
        mBase64s.clear();
        LoadingDialog.stopLoading();
    }

    /**
     * Stores the returned URLs and sends the suggestion, reading the text box again at this moment
     * rather than reusing the text checked in doSubmit.
     */
    @Override
    public void onUpLoadSuccess(CommonListResponse<AccountHeadPortraitData> data) {
        accountHeadPortraitDataList = data.getData();
        updateSuggestion(input_sugg_edt.getText().toString());
    }

    @Override
    public void sendIdeasError(String error) {
        ToastUtils.showShort(error);
        LoadingDialog.stopLoading();
    }

    /**
     * The screen closes only after a successful send.
     */
    @Override
    public void sendIdeasSuccess() {
        LoadingDialog.stopLoading();
        finish();
    }

    /**
     * Shows the source chooser, where position 1 takes a photo and position 2 opens the gallery
     * picker. Each first shows the explanation view from doPermissionDescri and hides it once the
     * permission result arrives, whether granted or not.
     */
    private void showCameraPhotoAlbum() {

        new DialogUtils().showUserHeadPortrait(this, new DialogUtils.OnWhichListener() {
            View view;

            @Override
            public void onConfirmClick(int position) {
                if (position == 1) {
                    {
                        // 照相
                        view = doPermissionDescri(Manifest.permission.CAMERA, getResources().getString(R.string.camera_title), getResources().getString(R.string.camera_content));
                        Observable<Boolean> permissionsRequest = getPermissionsRequest("PER_CAMERA", Manifest.permission.CAMERA);
                        // When no permission Observable is returned, definePermission is called
                        // with false and the camera is not started.
                        if (null == permissionsRequest) {
                            definePermission("PER_CAMERA", false);
                        } else {
                            permissionsRequest.subscribe(_permiss -> {
                                if (_permiss) {
                                    cameraPic();
                                } else {
                                    ToastUtils.showShort(StringUtils.getResString(SuggestionsActivity.this, R.string.comment_quality_overall_photo_ERROR_permissionDenied_TITLE));
                                }
                                if (view != null) {
                                    view.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                } else if (position == 2) {
                    // 相册
                    //动态权限
                    view = doPermissionDescri(Manifest.permission.READ_EXTERNAL_STORAGE, getResources().getString(R.string.read_write_title), getResources().getString(R.string.read_write_content));
                    // Gallery access requests both read and write storage permissions together.
                    Observable<Boolean> permissionsRequest = getPermissionsRequest("PER_STORAGE", Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (null == permissionsRequest) {
                        definePermission("PER_STORAGE", false);
                    } else {
                        permissionsRequest.subscribe(_permiss -> {
                            if (_permiss) {
                                Intent intent = new Intent(SuggestionsActivity.this, ImageGridActivity.class);
                                boolean isAddPic = false;
                                // Keeps the real photos at three at most: with the add-photo tile
                                // present the limit is 4 minus size, so a tile plus one photo
                                // allows 2 more; without a tile it is 3 minus size.
                                for(int i =0;i<scaledBitmaps.size();i++){
                                    if(scaledBitmaps.get(i).isAddPic()){
                                        isAddPic = true;
                                        break;
                                    }
                                }
                                if(isAddPic){
                                    intent.putExtra("selectLimit",4-scaledBitmaps.size());
                                }else{
                                    intent.putExtra("selectLimit",3-scaledBitmaps.size());
                                }
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                            } else {
                                ToastUtils.showShort(StringUtils.getResString(SuggestionsActivity.this, R.string.comment_quality_overall_read_ERROR_permissionDenied_TITLE));
                            }
                            if (view != null) {
                                view.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }
        });
    }

    /* 拍照 */
    private void cameraPic() {
        // The capture always goes to output.png in the external cache, deleted and recreated first
        // so an earlier shot is not read back; a failure here is only logged and the camera still
        // launches.
        File file = new File(getExternalCacheDir(), "output.png");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From API 24, handing a file Uri to another app throws FileUriExposedException, so the
        // camera gets a FileProvider content Uri; older versions get the file Uri directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageuri = FileProvider.getUriForFile(this, "com.jss.fileprovide", file);
        } else {
            imageuri = Uri.fromFile(file);
        }
        // Reading back always uses the plain file Uri, whichever Uri the camera got.
        mUri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageuri);
        startActivityForResult(intent, PHONE_CAMERA);
    }

    /**
     * Adds photos to the grid from either source. A camera result is handled only with RESULT_OK;
     * a picker result only with result code 1004 and REQUEST_CODE_SELECT. Other results are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9898:
                    try {
                        InputStream in = this.getContentResolver().openInputStream(mUri);
                        Bitmap bm = BitmapFactory.decodeStream(in);
                        in.close();
                        // The photo is scaled to 150 by 150 pixels without keeping its aspect
                        // ratio, and only this thumbnail is later encoded and uploaded.
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                                bm, 150,
                                150, true);
                        SuggestionPicBean suggestionPicBean = new SuggestionPicBean();
                        suggestionPicBean.setAddPic(false);
                        suggestionPicBean.setBitmap(scaledBitmap);
                        scaledBitmaps.add(suggestionPicBean);
                        suggestionsPicAdapter.setNewData(scaledBitmaps);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultCode == 1004) {
            // 图片选择器返回的结果
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ListUtils.isEmpty(images)) {
                    for (int index = 0; index < images.size(); index++) {
                        String path = images.get(index).path;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ARGB_4444 halves the memory per pixel of the full-size decode that
                        // happens before scaling.
                        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
                        Bitmap mBitmap = BitmapFactory.decodeFile(path, options);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                                mBitmap, 150,
                                150,
                                true);
                        SuggestionPicBean suggestionPicBean = new SuggestionPicBean();
                        suggestionPicBean.setBitmap(scaledBitmap);
                        suggestionPicBean.setAddPic(false);
                        scaledBitmaps.add(suggestionPicBean);
                    }
                    // The grid is refreshed once, after all picked images are added.
                    suggestionsPicAdapter.setNewData(scaledBitmaps);
                }
            }
        }
    }

    /**
     * PNG is lossless, so compress ignores the quality value 60; Base64.DEFAULT output contains
     * line breaks, and the upload receives the strings in that form.
     */
    public static String getBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String imgString = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return imgString;
    }


    /**
     * Removes the photo at the clicked position and refreshes the grid; an exception such as an
     * out-of-range position is swallowed and the list stays as it was.
     */
    @Override
    public void onFootClick(int position) {
        try {
            scaledBitmaps.remove(position);
            suggestionsPicAdapter.setNewData(scaledBitmaps);
        } catch (Exception e) {
        }
    }
}
