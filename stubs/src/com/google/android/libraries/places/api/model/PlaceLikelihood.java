// Stand-in for Google Places (needs Google Play services and the Places servers): a place near the device.
package com.google.android.libraries.places.api.model;

public class PlaceLikelihood {
    private final Place place;

    public PlaceLikelihood(Place place) {
        this.place = place;
    }

    public Place getPlace() {
        return place;
    }
}
