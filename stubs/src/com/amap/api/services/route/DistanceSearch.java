// Stand-in for the AMap search SDK (needs the AMap servers): route distances are great-circle
// distances, timed at walking pace (type 3) or driving pace (other types); the result arrives on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

import stubs.PlaceList;

public class DistanceSearch {
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) throws AMapException {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        // Durations come from fixed speeds, so 1000 m takes about 833 s for type 3 and about 120 s
        // for other types.
        double metresPerSecond = query.type == 3 ? 1.2 : 8.3;
        List<DistanceItem> items = new ArrayList<>();
        for (LatLonPoint origin : query.origins) {
            double d = PlaceList.distance(origin.getLatitude(), origin.getLongitude(),
                    query.destination.getLatitude(), query.destination.getLongitude());
            items.add(new DistanceItem((float) d, (float) (d / metresPerSecond)));
        }
        DistanceResult result = new DistanceResult(items);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                // The code is always success here, whereas the real service can report failure
                // codes.
                listener.onDistanceSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int code);
    }

    public static class DistanceQuery {
        List<LatLonPoint> origins = new ArrayList<>();
        LatLonPoint destination;
        int type = 1;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
