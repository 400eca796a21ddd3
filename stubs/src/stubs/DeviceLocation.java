// Shared by the location stand-ins (AMap location, Baidu location, Google Places current place): the
// device position is a setting, the SharedPreferences file "stub_location" with string keys "lat", "lng",
// "city", "country", "address"; unset keys give a fixed demo position in the centre of Helsinki.
package stubs;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeviceLocation {
    public final double lat, lng;
    public final String city, country, address;

    private DeviceLocation(SharedPreferences p) {
        lat = Double.parseDouble(p.getString("lat", "60.1719"));
        lng = Double.parseDouble(p.getString("lng", "24.9414"));
        city = p.getString("city", "Helsinki");
        // The app compares the country with its Chinese names (中国, 德国, 芬兰).
        country = p.getString("country", "芬兰");
        address = p.getString("address", "Kaivokatu 1");
    }

    public static DeviceLocation read(Context context) {
        return new DeviceLocation(context.getSharedPreferences("stub_location", Context.MODE_PRIVATE));
    }
}
