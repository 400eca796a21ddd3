/*
 * Fetches dates and time slots through getPlanDeliverTime for an address and restaurant, and shows
 * them in two lists: the dates, and the times of the chosen date. The request is sent from
 * onCreateView. Its reply either fills both lists and restores the previous date and time
 * positions, or shows a toast and closes the dialog. Tapping a date swaps the time list. Tapping a
 * time builds the full reserved time, reports it with the chosen positions through
 * TimeSelectResultInter and closes the dialog. checked_date, lastselect_date_pos,
 * lastselect_time_pos and revserved_time carry state between these steps.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.MyApplication;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.bean.PlanTime;
import com.obnorel.client_android.new_submitorder.adapter.NewPlanDateAdapter;
import com.obnorel.client_android.new_submitorder.adapter.NewPlanTimeAdapter;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.request.bean.DeliveryTimeRequest;
import com.obnorel.client_android.request.retorfit.BrowseDetailsDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.utils.DateUtils;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class NewTimeSelectDialog extends BaseFragmentDialog implements BaseQuickAdapter.OnItemClickListener {

    /**
     * When this is "1", the title becomes select_self_time and the inserted first slot uses
     * selfnow instead of reservednow; the value is also sent in the request.
     */
    private String is_self_mention;

    public interface TimeSelectResultInter {

        void getReservedTime(String reservedTime, int date_pos,
                             int time_pos, String rsever_time);
    }

    private NewPlanDateAdapter newPlanDateAdapter;
    private NewPlanTimeAdapter newPlanTimeAdapter;
    private TextView content;
    /**
     * Set by doSelectDate to the selected date's getDate value and read by getWholetime when a
     * time is tapped.
     */
    private String checked_date = "";
    private TimeSelectResultInter timeSelectResultInter;
    /**
     * A value of 1 adds an immediate option at the top of the first date's time list and always
     * re-checks the restored time slot.
     */
    private int data_type = 0;
    /**
     * Starts as the "revserved_time" argument; getWholetime replaces it with the full built string
     * for any time other than the two now labels.
     */
    private String revserved_time = "";
    private int lastselect_date_pos = 0;
    private int lastselect_time_pos = 0;
    public void setTimeSelectResultInter(TimeSelectResultInter timeSelectResultInter) {
        this.timeSelectResultInter = timeSelectResultInter;
    }


    LinearLayout loading;
    /**
     * When true and data_type is not 1, the restored time slot is checked once the data arrives.
     */
    boolean reserved = false;
    /**
     * Holds the time range text of the current date, shown after optional_time_period; it is
     * cleared when the success handler throws.
     */
    private String timelist = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    private String label_sale_status=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        newPlanDateAdapter = new NewPlanDateAdapter(R.layout.recyclerview_date_item, null);
        newPlanTimeAdapter = new NewPlanTimeAdapter(R.layout.recyclerview_time_item, null);
        Bundle arguments = getArguments();
        // getArguments must be non-null here, because this first read has no null check.
        label_sale_status=arguments.getString("label_sale_status",null);
        int address_id = arguments.getInt("address_id");
        String res_id = arguments.getString("res_id");
        revserved_time = arguments.getString("revserved_time");
        data_type = arguments.getInt("data_type", 0);
        // These restore the previous selection. A date outside the new data falls back to the
        // first date and time; a time outside it ends in the success handler's catch, which
        // clears timelist, with the loader already hidden.
        lastselect_date_pos = arguments.getInt("date_pos", 0);
        lastselect_time_pos = arguments.getInt("time_pos", 0);
        reserved = arguments.getBoolean("reserved", false);
        is_self_mention = arguments.getString("is_self_mention");
        // The reply arrives on the main thread after this method returns, so content, loading and
        // the adapters set below are ready when the handlers use them.
        getPlanDeliveryTime(new DeliveryTimeRequest(address_id, res_id, is_self_mention,label_sale_status));

        View view = inflater.inflate(R.layout.dialog_choosetime_layout, null);
        content = view.findViewById(R.id.content);
        loading = view.findViewById(R.id.loading);
        TextView title = view.findViewById(R.id.title);
        if ("1".equals(is_self_mention)) {
            title.setText(getString(R.string.select_self_time));
        }
        loading.setVisibility(View.VISIBLE);
        RecyclerView date_rv = view.findViewById(R.id.date_rv);
        date_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView time_rv = view.findViewById(R.id.time_rv);
        time_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        newPlanDateAdapter.setOnItemClickListener(this);
        newPlanTimeAdapter.setOnItemClickListener(this);
        date_rv.setAdapter(newPlanDateAdapter);
        time_rv.setAdapter(newPlanTimeAdapter);
        return view;


    }

    public void onPlanDeliveryTimeSuccess(CommonListResponse<PlanTime> response) {
        try {
            loading.setVisibility(View.GONE);
            ArrayList<PlanTime> data = response.getData();
            if (data_type == 1) {
                // Only the first date's list gets the extra row. With data_type 1, a restored
                // position on that date therefore counts the immediate option as index 0, so
                // position 2 refers to the second real time.
                PlanTime planTime1 = data.get(0);
                List<PlanTime.HewwDTO> heww1 = planTime1.getHeww();
                if (heww1 == null) heww1 = new ArrayList<>();
                //在首位增加立即配送（立即自取）选项
                PlanTime.HewwDTO hewwDTO = new PlanTime.HewwDTO();
                hewwDTO.setTime("1".equals(is_self_mention)?getString(R.string.selfnow):getString(R.string.reservednow));
                heww1.add(0, hewwDTO);
                planTime1.setHeww(heww1);
            }
            if (lastselect_date_pos >= data.size()) {
                lastselect_date_pos = 0;
                lastselect_time_pos = 0;
            }
            newPlanDateAdapter.setNewData(data);
            timelist = data.get(lastselect_date_pos).getTimeList();
            content.setText(getString(R.string.optional_time_period) + timelist);
            newPlanTimeAdapter.setNewData(data.get(lastselect_date_pos).getHeww());
            // Passing data.get(0) and 0 as the previous date clears any selection flag on the
            // first date and selects the restored date; both rows are refreshed through
            // notifyItemChanged.
            doSelectDate(data.get(lastselect_date_pos), data.get(0), lastselect_date_pos, 0);
            if (data_type == 1) {
                doSelectTime(data.get(lastselect_date_pos).getHeww().get(lastselect_time_pos), lastselect_time_pos);
            } else if (reserved) {
                doSelectTime(data.get(lastselect_date_pos).getHeww().get(lastselect_time_pos), lastselect_time_pos);
            }
        } catch (Exception e) {
            timelist = "";
        }
    }

    public void onPlanDeliveryTimeError(String s) {
        try {
            ToastUtils.showShort(s);
            loading.setVisibility(View.GONE);
            dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * An error_code of 10000 goes to the success handler, and any other code shows the server
     * message. An empty body or a network failure passes null to the error handler, which then
     * closes the dialog.
     */
    public void getPlanDeliveryTime(DeliveryTimeRequest deliveryTimeRequest) {
        BrowseDetailsDaoInter s = HttpUtil.getInstance().getRetrofit().create(BrowseDetailsDaoInter.class);
        Call<CommonListResponse<PlanTime>> planDeliverTime = s.getPlanDeliverTime(BaseRequest.getRequestBody(deliveryTimeRequest));
        planDeliverTime.enqueue(new Callback<CommonListResponse<PlanTime>>() {
            @Override
            public void onResponse(Call<CommonListResponse<PlanTime>> call, Response<CommonListResponse<PlanTime>> response) {
                CommonListResponse<PlanTime> body = response.body();
                if (body != null) {
                    if (body.error_code == 10000) {
                        onPlanDeliveryTimeSuccess(body);
                    } else onPlanDeliveryTimeError(body.message);
                } else onPlanDeliveryTimeError(null);
            }

            @Override
            public void onFailure(Call<CommonListResponse<PlanTime>> call, Throwable t) {
                onPlanDeliveryTimeError(null);
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof NewPlanDateAdapter) {
            PlanTime myselectDate = (PlanTime) adapter.getItem(position);
            newPlanTimeAdapter.setNewData(myselectDate.getHeww());
            timelist = myselectDate.getTimeList();
            content.setText(getString(R.string.optional_time_period) + timelist);
            // Read before doSelectDate updates lastselect_date_pos, so this is the previously
            // selected date, whose flag gets cleared.
            PlanTime lastselectDate = (PlanTime)
                    ((NewPlanDateAdapter) adapter).getItem(lastselect_date_pos);
            doSelectDate(myselectDate, lastselectDate, position, lastselect_date_pos);
        }
        if (adapter instanceof NewPlanTimeAdapter) {
            PlanTime.HewwDTO select = (PlanTime.HewwDTO) adapter.getItem(position);
            final String time = select.getTime();
            doSelectTime(select, position);
            // doSelectTime has already set lastselect_time_pos, so the new positions are reported.
            // Arguments are evaluated left to right, so getWholetime has updated revserved_time
            // before it is passed. setTimeSelectResultInter must have been called before any time
            // is tapped.
            timeSelectResultInter.getReservedTime(getWholetime(checked_date, time), lastselect_date_pos, lastselect_time_pos, revserved_time);
            dismiss();
        }
    }

    private void doSelectDate(PlanTime myselectDate, PlanTime lastselect_date, int position, int last_pos) {
        lastselect_date.setSelected(false);
        myselectDate.setSelected(true);
        checked_date = myselectDate.getDate();
        // Both the new row and the old row are refreshed; when they share a position, that row is
        // simply refreshed twice.
        newPlanDateAdapter.notifyItemChanged(position);
        newPlanDateAdapter.notifyItemChanged(last_pos);
        lastselect_date_pos = position;
    }

    private void doSelectTime(PlanTime.HewwDTO heww, int position) {
        heww.setChecked(true);
        newPlanTimeAdapter.notifyItemChanged(position);
        lastselect_time_pos = position;
    }

    /**
     * The "now" labels are returned unchanged. Otherwise the result joins the first 5 characters
     * of the app's dateTime (with the next year when the chosen date falls before today's), the
     * first 5 of the chosen date, a space and the time. The result is
     * also stored in revserved_time.
     */
    private String getWholetime(String check_date_string, String time) {
        if (getString(R.string.reservednow).equals(time)||getString(R.string.selfnow).equals(time)) return time;
        String dateTime = MyApplication.getInstance().dateTime;
        try {
            String substring = check_date_string.substring(0, 5);
            String now_date = dateTime.substring(0, 5);
            // The comparison is between strings, so it orders correctly only when both parts share
            // the same fixed-width layout. The year is then rebuilt from dateTime's first four
            // characters plus one, followed by dateTime's fifth character.
            if (substring.compareTo(dateTime.substring(5, 10)) < 0) {
                now_date = (Integer.parseInt(dateTime.substring(0, 4)) + 1) + dateTime.substring(4, 5);
            }
            String result = now_date + substring + " " + time;
            revserved_time = result;
            // The result has 5 + 5 + 1 characters before the time, so substring(11) leaves only
            // the time when DateUtils.isSameData matches; revserved_time keeps the full form
            // either way.
            if (DateUtils.isSameData(MyApplication.getInstance().dateTime, result)) {
                result = result.substring(11);
            }
            return result;
        } catch (Exception e) {
            return null;
        }


    }

}
