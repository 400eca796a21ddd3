/*
 * Shows a screen titled with the address picker string, with house, contact and two phone inputs
 * and a five-row list that uses item_run_address. No presenter is created and initData does
 * nothing. The list rows are bound to empty strings, and convert fills nothing in them. The back
 * icon closes the screen via finish.
 */
package com.obnorel.client_android.run;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obnorel.client_android.mvp.MVPBaseActivity;
import com.obnorel.client_android.mvp.MVPBasePresenter;

import java.util.ArrayList;
import java.util.List;

import studio.sytator.obnorel.R;

public class RunAddressActivity extends MVPBaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_house)
    EditText etHouse;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.area_code_tv)
    TextView areaCodeTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.area_code_tv_spare)
    TextView areaCodeTvSpare;
    @BindView(R.id.more_tv_spare)
    TextView moreTvSpare;
    @BindView(R.id.et_phone_spare)
    EditText etPhoneSpare;
    @BindView(R.id.phone_layout_spare)
    RelativeLayout phoneLayoutSpare;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private List<String> addressList = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected MVPBasePresenter createPresenter() {
        // This activity supplies no presenter.
        return null;
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_run_address;
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.PICKER_address_TITLE));
        // Empties the right-hand title text.
        tvRight.setText("");

        // The overriding layout manager reports that it cannot scroll vertically, so the list does
        // not scroll by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Five entries give five rows; every string is empty.
        addressList.add("");
        addressList.add("");
        addressList.add("");
        addressList.add("");
        addressList.add("");
        setAdapter();
    }

    private void setAdapter() {
        // The adapter wraps addressList itself, so adding to that list and notifying the adapter
        // would change the rows.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_run_address, addressList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        };

        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.area_code_tv, R.id.more_tv
            , R.id.area_code_tv_spare, R.id.more_tv_spare, R.id.btn_save})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; these ids match the @OnClick list above.
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this activity and returns to the previous screen.
                finish();
                break;
            case R.id.tv_address:

                break;
            case R.id.area_code_tv:

                break;
            case R.id.more_tv:

                break;
            case R.id.area_code_tv_spare:

                break;
            case R.id.more_tv_spare:

                break;
            case R.id.btn_save:

                break;

        }
    }


}
