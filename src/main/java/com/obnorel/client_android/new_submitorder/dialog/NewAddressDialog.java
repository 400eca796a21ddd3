/*
 * Lets the user pick an address for the hosting NewSubmitOrderActivity, or go on to create a new
 * one. It requests the address list from the server using the activity's allocation bean, shows a
 * loader until the reply arrives, and fills the adapter from the response. A tapped address
 * reaches the activity's initAddress only when its code is 10000 and its is_valid is not "0";
 * other taps show a toast. The create button starts NewAddressActivity and closes the dialog.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.account.NewAddressActivity;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.new_submitorder.activity.NewSubmitOrderActivity;
import com.obnorel.client_android.new_submitorder.adapter.NewSubmitAddressAdapter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.RestaurantDistributionFeeReq;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class NewAddressDialog extends BaseFragmentDialog implements View.OnClickListener {
    TextView title, button;
    RecyclerView rv;
    LinearLayout loading;
    Context context;
    NewSubmitAddressAdapter addressAdapter;
    int checkPosition = 0;
    /**
     * Holds the last list received from the server and stays unset until a request succeeds.
     */
    List<UserAddressData> list;
    NewSubmitOrderActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_newaddress_layout, null);
        // A missing arguments bundle, or a host that is not a NewSubmitOrderActivity, throws here;
        // the empty catch then returns the inflated view without an adapter or listeners.
        try {
            Bundle arguments = getArguments();
            // select_now is handed to the adapter unchanged and is -1 when absent.
            int select_now = arguments.getInt("select_now", -1);
            activity = (NewSubmitOrderActivity) context;
            RestaurantDistributionFeeReq allocationbean = activity.getAllocationbean();
            // The request starts before the views are looked up. Retrofit delivers the callback on
            // the main thread after onCreateView returns, and by then addressAdapter and loading
            // are assigned.
            doNetGetList(allocationbean);
            title = view.findViewById(R.id.title);
            rv = view.findViewById(R.id.recycle_view);
            loading = view.findViewById(R.id.loading);
            loading.setVisibility(View.VISIBLE);
            button = view.findViewById(R.id.create_address_bt);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            // list is still unset here, so the rows appear only when the callback calls
            // setNewData.
            addressAdapter = new NewSubmitAddressAdapter(R.layout.dialog_address_rv_item, list, select_now, activity);
            rv.setAdapter(addressAdapter);
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    UserAddressData userAddressData = (UserAddressData) adapter.getItem(position);
                    Log.d("lll", userAddressData.getCode() + "----------");
                    // A code of 10000 is the only selectable case. Within it, an is_valid of "0"
                    // shows add_valid_mess and keeps the dialog open; any other code shows
                    // out_of_range.
                    if (userAddressData.getCode() == 10000) {
                        if ("0".equals(userAddressData.getIs_valid())) {
                            ToastUtils.showShort(getString(R.string.add_valid_mess));
                        } else {
                            activity.initAddress(userAddressData);
                            dismiss();
                        }

                    } else {
                        ToastUtils.showShort(getString(R.string.out_of_range));
                    }

                }
            });
            button.setOnClickListener(this);
        } catch (Exception e) {

        }
        return view;
    }

    private void doNetGetList(RestaurantDistributionFeeReq allocationbean) {
        AccountSaveInformation accountSaveInformation = HttpUtil.getInstance().getRetrofit().create(AccountSaveInformation.class);
        Call<CommonResponse<AccountAddressData>> call = accountSaveInformation.threadUserAddress_v2(BaseRequest.getRequestBody(allocationbean));
        call.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                try {
                    // A null body shows no message but still hides the loader. An error_code other
                    // than 10000 shows the server's message and leaves the rows as they were.
                    if (response.body() != null) {
                        if (response.body().error_code == 10000) {
                            AccountAddressData data = response.body().getData();
                            list = data.getList();
                            addressAdapter.setNewData(list);
                        } else {
                            ToastUtils.showShort(response.body().message);
                        }
                    }
                    loading.setVisibility(View.GONE);
                } catch (Exception e) {

                }

            }


            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable t) {
                try {
                    // A failed call only hides the loader; the list stays empty and no message is
                    // shown.
                    loading.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewAddressActivity.class);
        // Passes the extra "type" with the value 3 to NewAddressActivity; the dialog closes right
        // after starting it.
        intent.putExtra("type", 3);
        activity.startActivity(intent);
        dismiss();
    }
}
