/*
 * Shows a list of product specification rows in a dialog. onCreateView builds a RecyclerView with
 * a vertical LinearLayoutManager and a SpecsAdapter created without data. It then fills the
 * adapter from the "specs_bean_list" argument, a JSON array string that fastjson parses into
 * OrderDetailProductValueData items.
 */
package com.obnorel.client_android.new_submitorder.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obnorel.client_android.base.BaseFragmentDialog;
import com.obnorel.client_android.new_submitorder.adapter.SpecsAdapter;
import com.obnorel.client_android.request.bean.OrderDetailProductValueData;

import java.util.List;

import studio.sytator.obnorel.R;

public class SpecsDialog extends BaseFragmentDialog {


    SpecsAdapter specsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_specs_layout, null);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        specsAdapter = new SpecsAdapter(R.layout.dialog_rv_spec_layout, null);
        rv.setAdapter(specsAdapter);
        // Any failure here, such as missing arguments or malformed JSON, is swallowed. The dialog
        // still opens, with the adapter holding the data it was created with.
        try {
            String s = getArguments().getString("specs_bean_list");
            List<OrderDetailProductValueData> specs = JSON.parseArray(s, OrderDetailProductValueData.class);
            specsAdapter.setNewData(specs);
        } catch (Exception e) {

        }


        return view;
    }
}
