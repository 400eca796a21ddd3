/*
 * Dialog fragment that lists activity rules fetched from the server. The constructor creates an
 * adapter with no data, and onCreate starts the rules request. onCreateView inflates the layout
 * and binds a vertical RecyclerView to that same adapter. Because the adapter is shared, the rules
 * appear whether the response arrives before or after the view exists.
 */
package com.obnorel.client_android.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.coupon.adapter.RebuildCouponRuleAdapter;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.utils.HttpUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

public class RebuildCouponDialog extends BaseFragmentDialog {
    RebuildCouponRuleAdapter adapter;
    public RebuildCouponDialog(){
        // The adapter is built in the constructor rather than in onCreateView, so the request
        // started in onCreate always has an adapter to fill.
        adapter = new RebuildCouponRuleAdapter(R.layout.rebuild_rules_dialog_item,null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // After the normal start, passes 20 to the base dialog's onStart overload.
        onStart(20);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getRule();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.layout_coupondialog_reminders_rebuild,null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        return view;
    }
    public void getRule(){
        HttpUtil.getInstance().getRetrofit().create(ApiComment.class).getAcitiveRule()
                .enqueue(new Callback<CommonResponse<RuleBean>>() {
                    @Override
                    public void onResponse(Call<CommonResponse<RuleBean>> call, Response<CommonResponse<RuleBean>> response) {
                        // A null body or null data makes these chained calls throw, and the catch
                        // absorbs the exception without setting any data. A failed request does
                        // nothing as well, so in both cases the list keeps whatever it showed
                        // before.
                        try {
                            adapter.setNewData(response.body().getData().getActive_rule_android());
                        } catch (Exception e) {
                        }
            }
            @Override
            public void onFailure(Call<CommonResponse<RuleBean>> call, Throwable t) {

            }
        });
    }
}
