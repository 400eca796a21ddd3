// Stand-in for Google Places (needs Google Play services and the Places servers): a place of the places list shipped in stubs/.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import stubs.PlaceList;

public class Place implements Parcelable {
    private final String id, name, address;
    private final LatLng latLng;

    private Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    /**
     * The SDK offers no such constructor; its Place comes from Place.builder().
     */
    public Place(PlaceList.Place p) {
        this(p.id, p.name, p.address + ", " + p.city, new LatLng(p.lat, p.lng));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(), in.readString(), new LatLng(in.readDouble(), in.readDouble()));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    /**
     * Only some SDK Place.Field values exist here; the SDK also has RATING, WEBSITE_URI and more.
     */
    public enum Field {
        ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG, OPENING_HOURS, PHONE_NUMBER, USER_RATINGS_TOTAL
    }
}
