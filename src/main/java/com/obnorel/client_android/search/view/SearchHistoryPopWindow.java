/*
 * A full-screen popup with three search sources: saved history tags, hot search tags, and a
 * suggestion list driven by the text being typed. Tapping any entry runs a search through
 * doSearchFair when fromfair is set, or doSearchAll otherwise, and the popup then dismisses. Both
 * methods may save the term to a local history table and log it to the server. Both store the
 * keyword in shared preferences and post events on the default EventBus. Callers refresh hot tags
 * through updateHotAdapter and suggestions through updataAdapter after construction. Clearing
 * history sends a server delete request and empties the shown tags.
 */
package com.obnorel.client_android.search.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.db.SearchFairHistoryDBData;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchHotBean;
import com.obnorel.client_android.restaurant.detail.RestaurantNewDetailActivity;
import com.obnorel.client_android.search.adapter.SearchAssociateAdapter;
import com.obnorel.client_android.search.bean.FairSearchEvent;
import com.obnorel.client_android.search.bean.HotSearchLog;
import com.obnorel.client_android.search.bean.KeyBoardEvent;
import com.obnorel.client_android.search.bean.SearchEvent;
import com.obnorel.client_android.ui.HorizontalDividerItemDecoration;
import com.obnorel.client_android.utils.HttpUtil;
import com.obnorel.client_android.utils.KeyBoardUtil;
import com.obnorel.client_android.utils.ListUtils;
import com.obnorel.client_android.utils.PxDpUtil;
import com.obnorel.client_android.utils.SharePreferenceUtil;
import com.obnorel.client_android.utils.StringUtils;
import com.obnorel.client_android.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import studio.sytator.obnorel.R;

/*
 * 显示搜索
 * */
public class SearchHistoryPopWindow extends BasePopWindow {

    private Context context;
    /**
     * Chooses between the fair search path and the general search path for every tap in the popup.
     */
    private boolean fromfair;
    /**
     * Overwritten by the constructor. It is only forwarded as the add_type extra when a restaurant
     * suggestion is opened.
     */
    private int addtype = -1;
    private TagFlowLayout tagHot;
    private TextView hotsearch_title;
    /**
     * Inflated root view. updateHotAdapter also uses it to reach resources.
     */
    private View content;
    /**
     * Built lazily by the first updataAdapter call that has non-empty text, then reused.
     */
    private SearchAssociateAdapter adapter;
    private RecyclerView recyclerView;
    private LayoutInflater mInflater;

    /**
     * Owned list of suggestions. It is refilled with clear and addAll rather than replaced, so the
     * single list object handed to the adapter is the one later refills change.
     */
    private List<SearchAssociateBean> searchAssociateBeanList = new ArrayList<>();
    /**
     * Restaurant id sent with search-log and delete requests. The value "0" is sent as an empty
     * string.
     */
    private String rid;

    public SearchHistoryPopWindow(Context context, EditText editText, ArrayList<SearchHistoryDBData> searchHistoryDBData, List<SearchHotBean> searchHotBeanList, List<SearchAssociateBean> list, boolean fromfair, int addtype, String rid) {

        this.context = context;

        searchAssociateBeanList.clear();
        searchAssociateBeanList.addAll(list);
        content = LayoutInflater.from(context).inflate(R.layout.hearchhistory_layout, null);

        setContentView(content);
        //窗口的宽和高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Full-screen window covering the search results beneath it.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        this.fromfair = fromfair;
        this.addtype = addtype;
        this.rid = rid;
        tagHot = content.findViewById(R.id.tag_hot);

        TagFlowLayout tagHistory = content.findViewById(R.id.tag_history);

        TextView tv_history_none = content.findViewById(R.id.tv_history_none);
        hotsearch_title = content.findViewById(R.id.hotsearch_title);
        recyclerView = content.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        int lineSize = context.getResources().getDimensionPixelSize(R.dimen.small_line_size);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.colorLine).size(lineSize).build());

        mInflater = LayoutInflater.from(context);
        List<String> history_tags = new ArrayList<>();
        // An empty history shows the tv_history_none text instead of the tag layout.
        if (searchHistoryDBData.size() > 0) {
            tv_history_none.setVisibility(View.GONE);
            tagHistory.setVisibility(View.VISIBLE);
        } else {
            tv_history_none.setVisibility(View.VISIBLE);
            tagHistory.setVisibility(View.GONE);
        }
        // Tag order matches searchHistoryDBData, so a tag's position indexes straight back into
        // that list in the click handler below.
        for (int i = 0; i < searchHistoryDBData.size(); i++) {
            history_tags.add(searchHistoryDBData.get(i).name);
        }
        // Hot tags and their title are only set up when the list has entries. Otherwise the title
        // keeps its layout state until updateHotAdapter is called.
        if (!ListUtils.isEmpty(searchHotBeanList))
            updateHotAdapter(searchHotBeanList);

        TagAdapter tagAdapter = new TagAdapter<String>(history_tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_history_item, tagHistory, false);
                tv.setText(s);
                return tv;
            }
        };
        tagHistory.setAdapter(tagAdapter);

        // History taps use needInsert false: the term is not saved again or logged to the server.
        // They still store the keyword and post the search events. The general path always uses
        // filter 3.
        tagHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (fromfair) {
                    doSearchFair(searchHistoryDBData.get(position).name, false, false);
                    dismiss();
                } else {
                    doSearchAll(searchHistoryDBData.get(position).name, 3, false, false);
                    dismiss();
                }
                return true;
            }
        });


        content.findViewById(R.id.clear_histroy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server delete is sent without waiting for its result. The local tags are
                // emptied and the empty-state text is shown whatever the response.
                delSearch(rid);

                history_tags.clear();
                tagHistory.onChanged();
                tagHistory.setVisibility(View.GONE);
                tv_history_none.setVisibility(View.VISIBLE);
                ToastUtils.showShort(R.string.clear_data);
            }
        });

        // Any touch on the suggestion list hides the keyboard. Returning false lets the list still
        // scroll and handle item clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideInput(editText);
                return false;
            }
        });

        this.update();

        // Lets the popup work alongside the soft keyboard, which the EditText needs.
        // ADJUST_NOTHING stops the keyboard from resizing or panning the window.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);


    }

    /**
     * Rebuilds the hot tag layout from the display names. Tapping one counts as a hot search:
     * needInsert and fromhotSearch are both true, so the term is saved, logged to the server and
     * announced with a HotSearchLog event.
     */
    public void updateHotAdapter(List<SearchHotBean> searchHotBeanList) {
        List<String> hot_tags = new ArrayList<>();
        for (int i = 0; i < searchHotBeanList.size(); i++) {
            hot_tags.add(searchHotBeanList.get(i).getSearch_name_zh_cn());
        }
        hotsearch_title.setVisibility(View.VISIBLE);
        TagAdapter tagAdapterHot = new TagAdapter<String>(hot_tags) {
            @Override
            public View getView(FlowLayout parent, int index, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.search_hot_item, tagHot, false);
                // The first three non-empty hot tags, indexes 0 to 2, get the hot icon, pink
                // background and red text. Later ones get black text on grey with no icon. Empty
                // names keep the item layout's default look.
                if (index < 3) {
                    if (!TextUtils.isEmpty(s)) {
                        tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.search_hot), null, null, null);
                        // The 7.5dp gap between icon and text is converted to pixels for the
                        // current screen density.
                        tv.setCompoundDrawablePadding(PxDpUtil.dp2px(7.5f));
                        tv.setBackground(content.getResources().getDrawable(R.drawable.shape_tag_pink));
                        tv.setTextColor(content.getResources().getColor(R.color.EB5940));
                    }
                } else {
                    if (!TextUtils.isEmpty(s)) {
                        tv.setTextColor(Color.BLACK);
                        tv.setBackground(content.getResources().getDrawable(R.drawable.shape_tag_gray));
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                tv.setText(s);
                return tv;
            }
        };
        tagHot.setAdapter(tagAdapterHot);
        tagHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (fromfair) {
                    doSearchFair(searchHotBeanList.get(position).getSearch_name_zh_cn(), true, true);
                    dismiss();
                } else {
                    doSearchAll(searchHotBeanList.get(position).getSearch_name_zh_cn(), 3, true, true);
                    dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Replaces the suggestion data every time. Empty text hides the list, but the data is still
     * replaced. Non-empty text shows the list, then either refreshes the existing adapter or
     * builds it once with its click handler.
     */
    public void updataAdapter(List<SearchAssociateBean> list, String s) {
        searchAssociateBeanList.clear();
        searchAssociateBeanList.addAll(list);
        if (TextUtils.isEmpty(s)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            } else {
                adapter = new SearchAssociateAdapter(context, searchAssociateBeanList);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // On the fair path a suggestion is searched and saved with needInsert
                        // true. It is not treated as a hot search.
                        if (fromfair) {
                            doSearchFair(searchAssociateBeanList.get(position).getName_zh_cn_product(), false, true);
                        } else {
                            // View type 1 opens the restaurant's detail page, and type 2 runs a
                            // general search saved with needInsert. Any other type only dismisses.
                            int itemViewType = adapter.getItemViewType(position);
                            switch (itemViewType) {
                                case 1:
                                    SearchHistoryDBData searchHistoryDB = new SearchHistoryDBData();
                                    searchHistoryDB.name = searchAssociateBeanList.get(position).getName_zh_cn_product();
                                    if (TextUtils.isEmpty(searchHistoryDB.name)) {
                                    } else {
                                        ContentValues values = new ContentValues();
                                        values.put("historyText", searchHistoryDB.name);
                                        // Saves the product name with saveOrUpdate, using the
                                        // condition historyText=? and the name as its argument. It
                                        // is skipped when the name is empty.
                                        searchHistoryDB.saveOrUpdate("historyText=?", searchHistoryDB.name);
                                    }
                                    // Stores the trimmed name as the keyword, or "" when the name
                                    // is null.
                                    SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", searchHistoryDB.name == null ? "" : searchHistoryDB.name.trim());

                                    Intent intent = new Intent(context, RestaurantNewDetailActivity.class);
                                    // The string id is converted by StringUtils.convertToInt with
                                    // 0 as the second argument.
                                    intent.putExtra("restaurant_id", StringUtils.convertToInt(searchAssociateBeanList.get(position).getId(), 0));
                                    intent.putExtra("restaurant_name", searchAssociateBeanList.get(position).getName_zh_cn());
                                    intent.putExtra("add_type", addtype);
                                    // NEW_TASK is required when startActivity is called from a
                                    // Context that is not an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                case 2:
                                    doSearchAll(searchAssociateBeanList.get(position).getName_zh_cn_product(), 3, false, true);
                                    break;
                            }
                        }
                        // Every tap closes the popup, including taps on view types with no action.
                        dismiss();
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Runs a fair search. An empty name returns before anything is stored or posted. With
     * needInsert, the term is saved to the fair history table and logged to the server. The
     * keyword, the KeyBoardEvent and the FairSearchEvent always follow. HotSearchLog is posted
     * only for hot tags.
     */
    private void doSearchFair(String name, boolean fromhotSearch, boolean needInsert) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (needInsert) {
            SearchFairHistoryDBData searchHistoryDB = new SearchFairHistoryDBData();
            searchHistoryDB.historyText = name;
            if (TextUtils.isEmpty(searchHistoryDB.historyText)) {
            } else {
                ContentValues values = new ContentValues();
                values.put("historyText", searchHistoryDB.historyText);
                searchHistoryDB.saveOrUpdate("historyText=?", searchHistoryDB.historyText);
            }
            doSearch(name, rid);
        }
        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", name);
        EventBus.getDefault().post(
                new KeyBoardEvent()
        );
        EventBus.getDefault().post(new FairSearchEvent(name));
        if (fromhotSearch) {
            EventBus.getDefault().post(new HotSearchLog(name));
        }
    }

    /**
     * Same steps as doSearchFair, but with SearchHistoryDBData, a SearchEvent carrying the filter,
     * and no early return. An empty name is still stored as the keyword and the events are still
     * posted. Only the save and the server log are skipped, inside the empty check and doSearch.
     */
    private void doSearchAll(String name, int filter, boolean fromhotSearch, boolean needInsert) {
        if (needInsert) {
            SearchHistoryDBData searchHistoryDB = new SearchHistoryDBData();
            searchHistoryDB.name = name;
            if (TextUtils.isEmpty(searchHistoryDB.name)) {
            } else {
                ContentValues values = new ContentValues();
                values.put("historyText", searchHistoryDB.name);
                searchHistoryDB.saveOrUpdate("historyText=?", searchHistoryDB.name);
            }
            doSearch(name, rid);
        }

        SharePreferenceUtil.put(SharePreferenceUtil.SPFILENAME.BASE_FILE, "keyword", name);
        EventBus.getDefault().post(
                new KeyBoardEvent()
        );
        EventBus.getDefault().post(new SearchEvent(name, "", "", "", filter));
        if (fromhotSearch) {
            EventBus.getDefault().post(new HotSearchLog(name));
        }
    }

    /**
     * Logs one search term to the server without waiting, and both callbacks ignore the outcome.
     * Empty names send nothing. For example, rid "0" gives restaurant_id "" and rid "12" gives
     * "12".
     */
    private void doSearch(String names, String rid) {
        if (TextUtils.isEmpty(names))
            return;

        Map<String, String> map = new HashMap<String, String>();
        map.put("restaurant_id", "0".equals(rid) ? "" : rid);
        map.put("name", names);
        RequestBody requestBody = BaseRequest.getRequestBody(map);
        ApiComment apiComment = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        apiComment.search_logs(requestBody).enqueue(new Callback<CommonResponse<ArrayList<SearchHistoryDBData>>>() {
            @Override
            public void onResponse(Call<CommonResponse<ArrayList<SearchHistoryDBData>>> call, Response<CommonResponse<ArrayList<SearchHistoryDBData>>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<ArrayList<SearchHistoryDBData>>> call, Throwable throwable) {
            }
        });
    }

    /**
     * Asks the server to delete search history for the restaurant, mapping rid the same way as
     * doSearch. Both callbacks are empty, so success and failure look the same to the caller.
     */
    private void delSearch(String rid) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("restaurant_id", "0".equals(rid) ? "" : rid);
        RequestBody requestBody = BaseRequest.getRequestBody(map);
        ApiComment apiComment = HttpUtil.getInstance().getRetrofit().create(ApiComment.class);
        apiComment.search_del(requestBody).enqueue(new Callback<CommonResponse<Object>>() {
            @Override
            public void onResponse(Call<CommonResponse<Object>> call, Response<CommonResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<CommonResponse<Object>> call, Throwable throwable) {
            }
        });
    }
}
