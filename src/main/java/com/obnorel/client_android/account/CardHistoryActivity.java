/*
 * Shows the user's card delivery history from the deliverCards endpoint in a list with
 * pull-to-refresh. The @BindView fields must already be bound when initData runs, since it
 * configures the swipe layout and installs an adapter with no data. initView triggers the first
 * fetch and onRefresh repeats it. Each reply stops the refresh spinner, and an error_code of 10000
 * replaces the adapter's rows through Succ.
 */
package com.obnorel.client_android.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnorel.client_android.bean.DeliveryCardRemindBean;
import com.obnorel.client_android.mvp.BaseActivity;
import com.obnorel.client_android.request.retorfit.ApiCardsList;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.utils.HttpUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import studio.sytator.obnorel.R;

public class CardHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    DilveryCardHistoryAdapter dilveryCardHistoryAdapter;
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @Override
    public void initData() {
    // Spinner colours come from three color resources, and this activity handles the swipe gesture
    // itself.
    swip.setColorSchemeResources(R.color.DA8C08,R.color.F7CBB7,R.color.FBE993);
        swip.setOnRefreshListener(this);
        top_menu_left.setImageResource(R.drawable.fanhui);
        center_title.setText(R.string.buyhistoty);
       // Starts with null data; the rows are supplied later only through setNewData in Succ.
       dilveryCardHistoryAdapter=new DilveryCardHistoryAdapter(R.layout.item_dilverycard_recyclerview,null);
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        recycle_view.setAdapter(dilveryCardHistoryAdapter);

    }

    @Override
    public void initView() {
        // First load; later loads come only from pull-to-refresh.
        doNetGetHistory();

    }

    @OnClick({R.id.top_menu_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_menu_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_card_history;
    }

    void doNetGetHistory(){
     HttpUtil.getInstance().getRetrofit().create(ApiCardsList.class).deliverCards()
             .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
             .subscribe(new Observer<CommonListResponse<DeliveryCardRemindBean.DataDTO>>() {
                         @Override
                         public void onSubscribe(Disposable d) {

                         }

                         @Override
                         public void onNext(CommonListResponse<DeliveryCardRemindBean.DataDTO> dataDTOCommonListResponse) {
                             // The spinner is stopped on both the success and error paths, so it
                             // never stays spinning after a reply. The check avoids touching it
                             // when the load did not come from a swipe.
                             if(swip.isRefreshing()){
                                 swip.setRefreshing(false);
                             }
                             // Any code other than 10000 leaves the current rows unchanged without
                             // a message.
                             if(dataDTOCommonListResponse.error_code==10000){
                                Succ(dataDTOCommonListResponse.getData());
                             }
                         }

                         @Override
                         public void onError(Throwable throwable) {
                             if(swip.isRefreshing()){
                                 swip.setRefreshing(false);
                             }
                         }

                         @Override
                         public void onComplete() {

                         }
                     }
             );
    }
    void Succ(ArrayList<DeliveryCardRemindBean.DataDTO> arrayList){
      // Reads the adapter back from the RecyclerView into a local that shadows the field of the
      // same name.
      DilveryCardHistoryAdapter dilveryCardHistoryAdapter=(DilveryCardHistoryAdapter) recycle_view.getAdapter();
      // setNewData replaces the rows rather than appending, so repeated refreshes do not duplicate
      // entries.
      dilveryCardHistoryAdapter.setNewData(arrayList);
    }

    @Override
    public void onRefresh() {
        doNetGetHistory();
    }
}
