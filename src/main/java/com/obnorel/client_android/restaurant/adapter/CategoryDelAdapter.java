/*
 * Supplies a single sticky row of search controls for a vlayout DelegateAdapter. Three radio
 * buttons post a SearchEvent to the default EventBus. A fourth radio button and one text view
 * fetch the search config and open a sort or filter popup. Another text view fetches the
 * other-search config and hands it to the registered CategoryListener. The sort, filter and
 * category lists are stored from the first successful response; later clicks still send the
 * request but reuse the stored list.
 */
package com.obnorel.client_android.restaurant.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.obnorel.client_android.request.retorfit.SearchAllDaoInter;
import com.obnorel.client_android.response.CommonListResponse;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.OtherConfigBean;
import com.obnorel.client_android.response.bean.SearchConfigBean;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.search.view.SearchFilterPopWindow;
import com.obnorel.client_android.search.view.SearchOtherSortPopWindow;
import com.obnorel.client_android.utils.HttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/**
 * 头部是 吸顶布局的
 */
public class CategoryDelAdapter extends DelegateAdapter.Adapter<CategoryDelAdapter.DelViewHolder> {

    /**
     * Receives the category list fetched by the feilei_text_search click; while it is null, a
     * fetched list is still stored but nothing is notified.
     */
    CategoryListener categoryListener;

    /**
     * Hold the sort and filter lists from the first getSearchConfig response that had a non-empty
     * one; once set they are never replaced, so every later popup shows that first list.
     */
    List<SearchConfigBean.SortBean> sortBeans;
    List<SearchConfigBean.FiltrateBean> filtrateBeans;

    /**
     * Category list from the first successful getOtherSearchConfig call, reused on each later
     * click.
     */
    private List<OtherConfigBean> configBeanList;
    /**
     * Implemented by the host to react to the category control; it is called only with a non-empty
     * list.
     */
    public interface CategoryListener{
        void onClickCategory(List<OtherConfigBean> categoryList);
    }

    /**
     * Can be set before or after binding, since the click handler reads the field only when the
     * response arrives.
     */
    public void setCategoryListener(CategoryListener categoryListener){
        this.categoryListener = categoryListener;
    }

    /**
     * Used both to inflate the row and to build the two popups.
     */
    Context context;


    public CategoryDelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        //吸顶布局
        return new StickyLayoutHelper();

    }

    @NonNull
    @Override
    public DelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
        return new DelViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_browser_sticky_item, parent, false));
    }

    /**
     * Binds no data and ignores position; it only wires click listeners, and each bind replaces
     * the previous listeners on the same views.
     */
    @Override
    public void onBindViewHolder(@NonNull DelViewHolder holder, int position) {
        holder.radio_button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the search config on the io scheduler and delivers it on the Android
                // main thread, where the popup can be shown on a view.
                HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class)
                        .getSearchConfig().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse<SearchConfigBean>>() {
                            @Override
                            public void accept(CommonResponse<SearchConfigBean> searchConfigBeanCommonResponse) throws Exception {
                                // The popup appears only when the response is non-null, error_code
                                // is 10000, data is present and the sort list has at least one
                                // entry; any other result leaves the click without visible effect.
                                if(searchConfigBeanCommonResponse!=null&&searchConfigBeanCommonResponse.error_code==10000&&searchConfigBeanCommonResponse.getData()!=null&&searchConfigBeanCommonResponse.getData().getSort()!=null&&searchConfigBeanCommonResponse.getData().getSort().size()>0){

                                    // Keeps the first list; a newer response is then used only for
                                    // the check above.
                                    if(sortBeans==null){
                                        sortBeans = searchConfigBeanCommonResponse.getData().getSort();
                                    }
                                    SearchOtherSortPopWindow pop_phone = new SearchOtherSortPopWindow(context, (ArrayList<SearchConfigBean.SortBean>) sortBeans);
                                    pop_phone.showPopupWindow(holder.radio_button4);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request or parse failure: no popup is shown.
                            }
                        });

            }
        });

        holder.suanxuan_text_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same request as the sort button, but here the filtrate list is the one that must
                // be non-empty.
                HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class)
                        .getSearchConfig().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CommonResponse<SearchConfigBean>>() {
                            @Override
                            public void accept(CommonResponse<SearchConfigBean> searchConfigBeanCommonResponse) throws Exception {
                                if(searchConfigBeanCommonResponse!=null&&searchConfigBeanCommonResponse.error_code==10000&&searchConfigBeanCommonResponse.getData()!=null&&searchConfigBeanCommonResponse.getData().getFiltrate()!=null&&searchConfigBeanCommonResponse.getData().getFiltrate().size()>0){

                                    if(filtrateBeans==null){
                                        filtrateBeans = searchConfigBeanCommonResponse.getData().getFiltrate();
                                    }

                                    // The same text view is passed to the constructor and also
                                    // used as the anchor for showing the popup.
                                    SearchFilterPopWindow searchFilterPopWindow = new SearchFilterPopWindow(holder.suanxuan_text_search, context, (ArrayList<SearchConfigBean.FiltrateBean>) filtrateBeans, null);
                                    searchFilterPopWindow.showPopupWindow(holder.suanxuan_text_search);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Request or parse failure: no popup is shown.
                            }
                        });

            }
        });
        holder.feilei_text_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses a Retrofit Call with enqueue rather than an Rx stream; the failure callback
                // is empty, so a failed request leaves the listener uncalled.
                HttpUtil.getInstance().getRetrofit().create(SearchAllDaoInter.class)
                        .getOtherSearchConfig().enqueue(new Callback<CommonListResponse<OtherConfigBean>>() {
                    @Override
                    public void onResponse(Call<CommonListResponse<OtherConfigBean>> call, Response<CommonListResponse<OtherConfigBean>> response) {
                        // Retrofit's response.body() is null for a non-2xx HTTP status, so this
                        // also rejects such statuses before error_code is read.
                        if (response != null && response.body() != null && response.body().error_code == 10000) {
                            if(response.body().getData()!=null&&response.body().getData().size()>0){
                                if(configBeanList==null){
                                    configBeanList = response.body().getData();
                                }

                                // Called on every successful click, always with the stored list
                                // rather than the latest response.
                                if(categoryListener!=null){
                                    categoryListener.onClickCategory(configBeanList);
                                }
                            }

                        }


                    }

                    @Override
                    public void onFailure(Call<CommonListResponse<OtherConfigBean>> call, Throwable t) {

                    }
                });
            }
        });

        // The three radio buttons post SearchEvents that differ only in their second argument,
        // "1", "2" or "3"; subscribers on the default EventBus receive them, and this adapter
        // sends no request itself.
        holder.radio_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new SearchEvent("","1","","",1));
            }
        });
        holder.radio_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SearchEvent("","2","","",1));
            }
        });
        holder.radio_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new SearchEvent("","3","","",1));
            }
        });


    }

    @Override
    public int getItemCount() {
        // Exactly one row, the sticky header.
        return 1;
    }


    /**
     * Looks up the six controls once per inflated row; if an id is missing from
     * adapter_browser_sticky_item, findViewById returns null and the setOnClickListener calls in
     * onBindViewHolder throw.
     */
    public class DelViewHolder extends RecyclerView.ViewHolder {
        RadioButton radio_button4;

        TextView suanxuan_text_search;
        TextView feilei_text_search;
        RadioButton radio_button1;
        RadioButton radio_button2;
        RadioButton radio_button3;


        public DelViewHolder(View itemView) {
            super(itemView);
            radio_button4 = (RadioButton) itemView.findViewById(R.id.radio_button4);

            suanxuan_text_search = (TextView) itemView.findViewById(R.id.suanxuan_text_search);
            feilei_text_search = (TextView) itemView.findViewById(R.id.feilei_text_search);
            radio_button1 = (RadioButton) itemView.findViewById(R.id.radio_button1);
            radio_button2 = (RadioButton) itemView.findViewById(R.id.radio_button2);
            radio_button3 = (RadioButton) itemView.findViewById(R.id.radio_button3);


        }
    }

}
