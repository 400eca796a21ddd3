/*
 * Shows a centered dialog built from a message and a delivery card record passed in as arguments,
 * then reports the user's choice to the server. Confirming sends is_click 1 and opens the card
 * list screen; cancelling sends is_click 0; both dismiss the dialog. creatParamAndDoNet builds the
 * JSON body and doCLickNet posts it through Retrofit without reading the reply.
 */
package com.obnorel.client_android.newhome.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obnorel.client_android.account.MyCardListActivity;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ParmerUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class DeliveryCardExpiryDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied; onStart
        // sizes the window instead.
        View inflate = inflater.inflate(R.layout.dialog_deliverycard_expiry, null);

        // Arguments must be set before the dialog is shown, under the keys "msgcontent" and
        // "data".
        Bundle arguments = getArguments();
        String msgcontent = arguments.getString("msgcontent");
        // data may be null; the buttons then send nothing, but still dismiss, and confirm still
        // opens the card list.
        DeliveryCardRemindBean.DataDTO data = (DeliveryCardRemindBean.DataDTO) arguments.getSerializable("data");

        TextView content = inflate.findViewById(R.id.mess_content);
        content.setText(msgcontent);

        Button sure = inflate.findViewById(R.id.bt_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // enqueue runs the request asynchronously, so opening the activity and dismissing
                // do not wait for it.
                creatParamAndDoNet(data, 1);
                getActivity().startActivity(new Intent(getActivity(), MyCardListActivity.class));
                dismiss();
            }
        });

        TextView cancel = inflate.findViewById(R.id.cancel_bt);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                creatParamAndDoNet(data, 0);
                dismiss();
            }
        });

        return inflate;
    }

    /**
     * isClick is 1 for confirm and 0 for cancel. Any exception while building the JSON is only
     * printed, and no request is sent.
     */
    public void creatParamAndDoNet(DeliveryCardRemindBean.DataDTO data, int isClick) {
        if (data == null)
            return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("delivery_card_id", data.getCards_id());
            jsonObject.put("expiry_time", data.getExpiry_time());
            jsonObject.put("is_click", isClick);
            doCLickNet(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog window exists by now; a transparent background with WRAP_CONTENT and CENTER
     * gravity sizes the window to its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Both callbacks are empty, so success, error codes and failures alike leave no trace in the
     * UI.
     */
    public void doCLickNet(String params) {
        ApiComment service = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        Call<CommonResponse<Object>> call = service.deliveryCardsConfigAdd(ParmerUtil.getReqest(params));
        call.enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {

            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable throwable) {

            }
        });
    }
}
