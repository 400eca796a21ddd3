// Stand-in for the AMap search SDK (needs the AMap servers): input tips are the places of the
// places list shipped in stubs/ (stubs.PlaceList) whose name or address contains the keyword, in the
// query's city when it is limited to it; they arrive on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import stubs.PlaceList;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String city = query.city == null ? "" : query.city;
        for (PlaceList.Place p : PlaceList.named(query.keyword)) {
            if (!query.cityLimit || city.isEmpty() || city.contains(p.city) || p.city.contains(city)) {
                tips.add(new Tip(p.name, p.address, p.city, new LatLonPoint(p.lat, p.lng)));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
