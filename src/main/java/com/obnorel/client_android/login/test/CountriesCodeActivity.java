/*
 * initData parses the raw JSON once into allList, gives each country a section letter and sorts
 * the list. showList is the filtered copy that the adapter, the sticky section header, the side
 * index and item clicks all read, so every position they use is a showList position. Each edit of
 * the search box rebuilds showList from allList and refreshes the adapter.
 */
package com.obnorel.client_android.login.test;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obnorel.client_android.bean.GroupMemberBean;
import com.obnorel.client_android.db.CountriesCode;
import com.obnorel.client_android.mvp.BaseActivity;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.sytator.obnorel.R;

/**
 * Country dialling-code picker: the countries of res/raw/countries_code.json in A-Z sections with
 * a side index and a search box. A pick ends with result code 1000 and the extra "code" (e.g.
 * "0086").
 */
public class CountriesCodeActivity extends BaseActivity {
    @BindView(R.id.top_menu_left)
    ImageView top_menu_left;
    @BindView(R.id.left_menu_tv)
    TextView left_menu_tv;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_catalog)
    TextView title;
    @BindView(R.id.title_layout_no_friends)
    TextView tvNofriends;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.search_city)
    EditText search_city;
    @BindView(R.id.label_layout)
    View label_layout;

    /**
     * allList holds every country in sorted order and does not change after initData; showList
     * starts as a full copy and is rebuilt on each search.
     */
    private final List<GroupMemberBean> allList = new ArrayList<>();
    private final List<GroupMemberBean> showList = new ArrayList<>();
    private CountryAdapter adapter;

    @Override
    public int getLayoutContentId() {
        return R.layout.activity_countries_code;
    }

    @Override
    public void initData() {
        // Gson maps the whole raw resource onto CountriesCode; getList must not return null, or
        // the loop below throws.
        CountriesCode countriesCode = new Gson().fromJson(new InputStreamReader(getResources().openRawResource(R.raw.countries_code)), CountriesCode.class);
        for (GroupMemberBean bean : countriesCode.getList()) {
            // The section letter is the upper-cased first character of the English name, and an
            // empty name gives "#". For example, "Chad" gives "C", while a name starting with "Å"
            // gives "Å", which fails the A-Z test and also becomes "#".
            String letter = TextUtils.isEmpty(bean.getName_en()) ? "#" : bean.getName_en().substring(0, 1).toUpperCase();
            bean.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            allList.add(bean);
        }
        // Sections sort alphabetically with "#" forced last: comparing "#" with "B" returns 1, so
        // "#" goes after. Countries in the same section are ordered by English name.
        Collections.sort(allList, (a, b) -> {
            if (!a.getSortLetters().equals(b.getSortLetters())) {
                return "#".equals(a.getSortLetters()) ? 1 : "#".equals(b.getSortLetters()) ? -1 : a.getSortLetters().compareTo(b.getSortLetters());
            }
            // String.compareTo is case-sensitive, so within a section an upper-case letter sorts
            // before any lower-case one.
            return a.getName_en().compareTo(b.getName_en());
        });
        showList.addAll(allList);
    }

    @Override
    public void initView() {
        adapter = new CountryAdapter();
        sortListView.setAdapter(adapter);
        // position indexes showList, so after a search a click returns the filtered country's
        // code. setResult must come before finish for the caller to receive it.
        sortListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("code", showList.get(position).getCode());
            setResult(1000, intent);
            finish();
        });
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The sticky header shows the section of the first visible row. On an empty list
                // firstVisibleItem is 0, which is not below size 0, so the header is hidden.
                if (firstVisibleItem < showList.size()) {
                    titleLayout.setVisibility(View.VISIBLE);
                    title.setText(showList.get(firstVisibleItem).getSortLetters());
                } else {
                    titleLayout.setVisibility(View.GONE);
                }
            }
        });
        // The side bar jumps to the first row of the touched letter's section; a letter with no
        // country in showList leaves the list where it is.
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            for (int i = 0; i < showList.size(); i++) {
                if (showList.get(i).getSortLetters().equals(letter)) {
                    sortListView.setSelection(i);
                    return;
                }
            }
        });
        search_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering runs after every edit, on the text with surrounding spaces trimmed.
                filter(s.toString().trim());
            }
        });
    }

    /**
     * Keeps the countries whose shown or English name contains the text, or whose code does once
     * the leading zeros and "+" are left out.
     */
    private void filter(String text) {
        showList.clear();
        String lower = text.toLowerCase();
        // Only "+" is removed, and codes are compared from their third character on. For example,
        // typing "+86" gives digits "86", and "0086".substring(2) is "86", which matches; typing
        // "8" matches it too. Every code must be at least two characters long.
        String digits = text.replace("+", "");
        for (GroupMemberBean bean : allList) {
            // Empty text keeps every country, restoring the full sorted list. Name matching
            // ignores case.
            if (text.isEmpty() || bean.getName().toLowerCase().contains(lower) || bean.getName_en().toLowerCase().contains(lower)
                    || (!digits.isEmpty() && bean.getCode().substring(2).startsWith(digits))) {
                showList.add(bean);
            }
        }
        // The empty-result label is shown only when nothing matches; it is hidden again as soon as
        // a search has hits.
        tvNofriends.setVisibility(showList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.top_menu_left)
    void OnClickBt(View view) {
        finish();
    }

    private class CountryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return showList.size();
        }

        @Override
        public Object getItem(int position) {
            return showList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so each call sets the section header's visibility and text again
            // rather than keeping the recycled row's state.
            if (convertView == null) {
                convertView = LayoutInflater.from(CountriesCodeActivity.this).inflate(R.layout.item_countries_code, parent, false);
            }
            GroupMemberBean bean = showList.get(position);
            TextView catalog = convertView.findViewById(R.id.catalog);
            // The section letter is shown only on the first row of a section: position 0, or a row
            // whose predecessor has another letter. Because it reads the current showList,
            // filtered results get their own section breaks.
            boolean first = position == 0 || !showList.get(position - 1).getSortLetters().equals(bean.getSortLetters());
            catalog.setVisibility(first ? View.VISIBLE : View.GONE);
            catalog.setText(bean.getSortLetters());
            ((TextView) convertView.findViewById(R.id.country_name)).setText(bean.getName());
            ((TextView) convertView.findViewById(R.id.country_code)).setText("+" + bean.getCode().substring(2));
            return convertView;
        }
    }
}
