// Stand-in for Google Places (needs Google Play services and the Places servers): the places near the device, nearest first.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.List;

public final class FindCurrentPlaceResponse {
    private final List<PlaceLikelihood> likelihoods;

    public FindCurrentPlaceResponse(List<PlaceLikelihood> likelihoods) {
        this.likelihoods = likelihoods;
    }

    public List<PlaceLikelihood> getPlaceLikelihoods() {
        return likelihoods;
    }
}
