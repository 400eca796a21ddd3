/*
 * Background task that requests stored search log entries and then, on the main thread, builds a
 * SearchHistoryPopWindow from the returned list together with the hot and associate lists and
 * shows it at the edit text. The popup is kept so later calls can push new associate or hot data
 * into it. Those update calls do nothing until onPostExecute has created the popup, which happens
 * only after a response with a body.
 */
package com.obnorel.client_android.search.view;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;

import com.obnorel.client_android.api.ApiComment;
import com.obnorel.client_android.db.SearchHistoryDBData;
import com.obnorel.client_android.request.BaseRequest;
import com.obnorel.client_android.response.CommonResponse;
import com.obnorel.client_android.response.bean.SearchAssociateBean;
import com.obnorel.client_android.response.bean.SearchHotBean;
import com.obnorel.client_android.utils.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 后台请求搜索记录，完成后在onPostExecute中弹出搜索历史popupWindow
 */

public class SearchAsyncTask extends AsyncTask<Void, Void, retrofit2.Response<CommonResponse<ArrayList<SearchHistoryDBData>>>> {

    EditText v;
    Context context;
    SearchHistoryPopWindow popupWindow;
    List<SearchAssociateBean> searchAssociateBeanList;
    List<SearchHotBean> searchHotBeanList;
    /**
     * Always replaced by the constructor's type argument and passed unchanged to the popup.
     */
    int addtype = -1;
    //来源
    boolean fromFair;
    String  rid;

    public SearchAsyncTask(Context context, EditText v, List<SearchHotBean> searchHotBeanList, List<SearchAssociateBean> searchAssociateBeanList, boolean fromFair, int type, String rid) {
        this.context = context;
        this.v = v;
        this.fromFair = fromFair;
        this.searchHotBeanList = searchHotBeanList;
        this.searchAssociateBeanList = searchAssociateBeanList;
        this.addtype = type;
        this.rid = rid;
    }

    @Override
    protected retrofit2.Response<CommonResponse<ArrayList<SearchHistoryDBData>>> doInBackground(Void... params) {
        Map<String, String> map = new HashMap<>();
        // A rid of "0" is sent as an empty string; any other value, including null, goes into the
        // map unchanged.
        map.put("restaurant_id", "0".equals(rid)?"":rid);
        map.put("name","");
        RequestBody body = BaseRequest.getRequestBody(map);
        Call<CommonResponse<ArrayList<SearchHistoryDBData>>> call = HttpUtil.getInstance().getRetrofit().create(ApiComment.class).search_logs(body);
        try {
            // Runs the call synchronously on the worker thread; an IOException is logged and ends
            // in null, which onPostExecute treats as no result.
            return call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(retrofit2.Response<CommonResponse<ArrayList<SearchHistoryDBData>>> response) {
        super.onPostExecute(response);
        // 请求失败时没有结果
        if (response == null || response.body() == null) {
            return;
        }
        // Passed to the popup as is, even if the server sent no data list.
        ArrayList<SearchHistoryDBData> data = response.body().getData();
        popupWindow = new SearchHistoryPopWindow(context, v, data,searchHotBeanList,searchAssociateBeanList,fromFair,addtype,rid);
        popupWindow.showPopupWindow(v);
        // Focus is requested back on the input after the popup is shown.
        v.requestFocus();
    }


    /**
     * Null until onPostExecute has run with a response that has a body.
     */
    public SearchHistoryPopWindow getPopupWindow() {
        return popupWindow;
    }

    //更新资料
    public void updatePopupWindow(List<SearchAssociateBean> searchAssociateBeanList,String query) {
        // Ignored until the popup exists, so associate results that arrive before the history
        // request finishes are dropped.
        if(popupWindow!=null){
            popupWindow.updataAdapter(searchAssociateBeanList,query);
        }
    }

    //更新资料
    public void updateHotPopupWindow(List<SearchHotBean> searchHotBeanList) {
        // Same guard as above: hot data is dropped while the popup has not been created yet.
        if(popupWindow!=null){
            popupWindow.updateHotAdapter(searchHotBeanList);
        }
    }

}
