// Stand-in for the Baidu location SDK (needs the Baidu service and the device): the street address of a fix.
package com.baidu.location;

public class Address {
    public final String street;
    public final String streetNumber;

    Address(String street, String streetNumber) {
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
