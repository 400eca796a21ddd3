/*
 * Holds the list of address components of one geocoding result.
 */
package com.obnorel.client_android.bean.geocode;

import java.util.List;

public class GeocodeBean {
    private List<AddressComponent> address_components;

    public List<AddressComponent> getAddress_components() {
        return address_components;
    }
}
