// Stand-in for Google Places (needs Google Play services and the Places servers): the autocomplete screen: a text box over
// the places of the places list shipped in stubs/ (stubs.PlaceList) whose name or address contains the
// text, in the requested country; tapping one returns it with RESULT_OK.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;

import stubs.PlaceList;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    static final String EXTRA_PLACE = "places_place";
    static final String EXTRA_COUNTRY = "places_country";

    private final List<PlaceList.Place> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText query = new EditText(this);
        query.setHint(android.R.string.search_go);
        query.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, new Place(shown.get(position))));
            finish();
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(query);
        layout.addView(list);
        setContentView(layout);
        filter("");
    }

    private void filter(String text) {
        String country = getIntent().getStringExtra(EXTRA_COUNTRY);
        shown.clear();
        adapter.clear();
        // Matches come from the local stubs list rather than from predictions of the Places
        // service, and the returned Place has every field set whatever fields were requested.
        for (PlaceList.Place p : PlaceList.named(text)) {
            if (country == null || country.equalsIgnoreCase(p.country)) {
                shown.add(p);
                adapter.add(p.name + "\n" + p.address + ", " + p.city);
            }
        }
    }
}
