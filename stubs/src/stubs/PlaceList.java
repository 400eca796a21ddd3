// Shared by the map, location and geo-search stand-ins (AMap, Baidu, Google Places): the small list of
// places shipped beside this file (places.json, read from the class path), matched by name and by distance.
package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

public final class PlaceList {

    public static final class Place {
        public final String id, name, address, city, country;
        public final double lat, lng;

        Place(String id, JSONObject o) {
            this.id = id;
            name = o.optString("name");
            address = o.optString("address");
            city = o.optString("city");
            country = o.optString("country");
            lat = o.optDouble("lat");
            lng = o.optDouble("lng");
        }
    }

    private static List<Place> places;

    private PlaceList() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            try (InputStream in = PlaceList.class.getResourceAsStream("places.json")) {
                JSONArray array = new JSONArray(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
                for (int i = 0; i < array.length(); i++) {
                    list.add(new Place("place-" + i, array.getJSONObject(i)));
                }
            } catch (Exception e) {
                throw new IllegalStateException("stubs/places.json is not readable", e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Places whose name or address contains the keyword, ignoring case; an empty keyword matches all. */
    public static List<Place> named(String keyword) {
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        List<Place> out = new ArrayList<>();
        for (Place p : all()) {
            if (p.name.toLowerCase(Locale.ROOT).contains(k) || p.address.toLowerCase(Locale.ROOT).contains(k)) {
                out.add(p);
            }
        }
        return out;
    }

    /** The given places within radius metres of the point (radius <= 0: no limit), nearest first. */
    public static List<Place> near(List<Place> from, double lat, double lng, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : from) {
            if (radius <= 0 || distance(lat, lng, p.lat, p.lng) <= radius) {
                out.add(p);
            }
        }
        Collections.sort(out, Comparator.comparingDouble(p -> distance(lat, lng, p.lat, p.lng)));
        return out;
    }

    public static Place nearest(double lat, double lng) {
        return near(all(), lat, lng, 0).get(0);
    }

    /** Great-circle distance in metres (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
