// Stand-in for Google Places (needs Google Play services and the Places servers): the current place is the places list shipped
// in stubs/ (stubs.PlaceList) ordered by distance from the position held in the "stub_location" setting
// (stubs.DeviceLocation); the task completes at once and reports to its listeners on the main looper.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

import stubs.DeviceLocation;
import stubs.PlaceList;

public final class Places {
    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        Context app = context.getApplicationContext();
        return request -> {
            DeviceLocation at = DeviceLocation.read(app);
            List<PlaceLikelihood> likelihoods = new ArrayList<>();
            for (PlaceList.Place p : PlaceList.near(PlaceList.all(), at.lat, at.lng, 0)) {
                likelihoods.add(new PlaceLikelihood(new Place(p)));
            }
            return Tasks.forResult(new FindCurrentPlaceResponse(likelihoods));
        };
    }
}
