/*
 * Fetches the user's saved addresses, lists them, and reports a choice to a listener after a
 * second confirmation dialog. onCreateView starts the request, then builds the list with a visible
 * loading indicator and wires the row and button clicks. The asynchronous callback hides the
 * indicator and fills the adapter. Tapping a row opens SureSelAddressDialog, whose confirm passes
 * the address id to onCheckAddress and closes this dialog. The create button instead calls
 * onClickCreanteAddress and also closes the dialog.
 */
package com.obnorel.client_android.newshidou.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.account.bean.UserAddressData;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.newshidou.adapter.AddressAdapter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.AccountUserAddressRequestBean;
import com.obnorel.client_android.request.retorfit.AccountSaveInformation;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.AccountAddressData;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class AddressDialog extends BaseFragmentDialog implements View.OnClickListener {
    TextView title;
    RecyclerView rv;
    LinearLayout loading;
    TextView button;


    AddressAdapter addressAdapter;
    Context context;
    /**
     * The adapter is constructed with this field; fetched rows are installed later through
     * setNewData rather than by assigning it.
     */
    List<UserAddressData> list;

    /**
     * May be null; each call site checks it before use.
     */
    private OnCheckedAddressListener onCheckedAddressListener;


    public void setOnCheckedAddressListener(OnCheckedAddressListener onCheckedAddressListener) {
        this.onCheckedAddressListener = onCheckedAddressListener;
    }

    /**
     * Callbacks to the host. onCheckAddress receives the chosen address id as a string, and
     * onClickCreanteAddress is called when the create button is tapped. Each is followed by
     * dismissing this dialog.
     */
    public interface OnCheckedAddressListener {
        void onCheckAddress(String choosedAddressId);

        void onClickCreanteAddress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_newaddress_layout, null);
        try {
            AccountUserAddressRequestBean bean = new AccountUserAddressRequestBean();
            // The callback that uses loading and addressAdapter runs asynchronously, after the
            // assignments below. Its try block absorbs a null if either was never set.
            doNetGetList(bean);

            title = view.findViewById(butterknife.R.id.title);
            rv = view.findViewById(R.id.recycle_view);
            loading = view.findViewById(R.id.loading);
            // The indicator stays visible until the request either returns or fails.
            loading.setVisibility(View.VISIBLE);
            button = view.findViewById(R.id.create_address_bt);
            rv.setLayoutManager
                    (new LinearLayoutManager(getContext()));

            addressAdapter = new AddressAdapter
                    (R.layout.dialog_address_rv_item1, list);

            rv.setAdapter(addressAdapter);

            // Tapping a row does not select it directly; it first asks for confirmation.
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击之后弹出确定框
                    UserAddressData item = (UserAddressData) adapter.getItem(position);
                    showSureAddress(item);

                }
            });


            button.setOnClickListener(this);


        } catch (Exception e) {

        }


        return view;
    }


    /**
     * Opens the confirmation dialog for one address under the tag "suresel", so repeated taps
     * while it is shown do not stack a second copy. On confirm, the id goes to the listener
     * through String.valueOf and this dialog closes; on cancel nothing is reported.
     */
    public void showSureAddress(UserAddressData userAddressData) {
        if (getFragmentManager().findFragmentByTag("suresel") == null) {
            SureSelAddressDialog fragmentDialog = new SureSelAddressDialog();
            fragmentDialog.setOnclickSureBtListener(new SureSelAddressDialog.OnclickSureBtListener() {
                @Override
                public void onclick() {
                    if (onCheckedAddressListener != null) {
                        onCheckedAddressListener.onCheckAddress(String.valueOf(userAddressData.getId()));
                    }
                    dismiss();
                }
            });
            fragmentDialog.show(getFragmentManager(), "suresel");

        }
    }


    /**
     * Sends a body built from bean to the address endpoint and fills the list from the reply.
     * Every outcome, success or failure, hides the loading indicator first.
     */
    private void doNetGetList(AccountUserAddressRequestBean bean) {
        AccountSaveInformation accountSaveInformation
                = HttpUtil.getInstance().getRetrofit().create(AccountSaveInformation.class);
        new BaseRequest<>();
        Call<CommonResponse<AccountAddressData>> call = accountSaveInformation.threadUserAddress(BaseRequest.getRequestBody(bean));
        call.enqueue(new Callback<CommonResponse<AccountAddressData>>() {
            @Override
            public void onResponse(Call<CommonResponse<AccountAddressData>> call, Response<CommonResponse<AccountAddressData>> response) {
                try {
                    loading.setVisibility(View.GONE);
                    // 10000 means success. Any other code shows the server message. A null body
                    // shows the HTTP status message, and null data shows the server message.
                    if (response.body() == null) {
                        ToastUtils.showShort(response.message());
                    } else if (response.body().error_code == 10000) {
                        AccountAddressData data = response.body().getData();
                        if (data != null) {
                            ArrayList<UserAddressData> list = data.getList();
                            // setNewData replaces the adapter's contents with the fetched list and
                            // refreshes the rows.
                            addressAdapter.setNewData(list);
                        } else {
                            ToastUtils.showShort(response.body().message);
                        }

                    } else {
                        ToastUtils.showShort(response.body().message);
                    }
                } catch (Exception e) {
                    //防止空指针
                }
            }

            @Override
            public void onFailure(Call<CommonResponse<AccountAddressData>> call, Throwable t) {
                try {
                    // On failure only the indicator is hidden; no message is shown.
                    loading.setVisibility(View.GONE);
                } catch (Exception e) {
                    //防止空指针
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; the dialog closes whether or not one is set.
        if (onCheckedAddressListener != null) {
            onCheckedAddressListener.onClickCreanteAddress();
        }
        dismiss();
    }
}
