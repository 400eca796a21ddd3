/*
 * Bundles one advertisement record: a type, image URLs, content text, a city name, a status and
 * restaurant, product and record ids. It can pass between Android components as a Parcelable.
 * writeToParcel writes the ten fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so those two lists are the contract to keep
 * in step. The getters and setters only read and assign fields.
 */
package com.obnorel.client_android.response.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ADbean implements Parcelable {
    private int ad_type;
    /**
     * These five text fields start as empty strings, so on a bean made with the no-argument
     * constructor their getters return "" rather than null until set. The Parcel constructor
     * overwrites them with whatever was written.
     */
    private String image_url = "";
    private String ad_content = "";
    private String image_dn = "";
    private String image_en = "";
    private String city_name = "";
    private int status;
    private int restaurant_id;
    /**
     * Unlike the text fields above, products_id has no default and stays null until set or read
     * from a parcel. It is carried as a String while restaurant_id and id are ints.
     */
    private String products_id;
    private int id;

    public ADbean(){}

    /**
     * Reads in exactly the order writeToParcel writes: an int, five strings, two ints, a string,
     * an int. Changing a field here without the same change in writeToParcel shifts every later
     * read onto the wrong value.
     */
    protected ADbean(Parcel in) {
        ad_type = in.readInt();
        image_url = in.readString();
        ad_content = in.readString();
        image_dn = in.readString();
        image_en = in.readString();
        city_name = in.readString();
        status = in.readInt();
        restaurant_id = in.readInt();
        products_id = in.readString();
        id = in.readInt();
    }



    /**
     * createFromParcel delegates to the Parcel constructor and newArray allocates an empty typed
     * array of the requested size.
     */
    public static final Creator<ADbean> CREATOR = new Creator<ADbean>() {
        @Override
        public ADbean createFromParcel(Parcel in) {
            return new ADbean(in);
        }

        @Override
        public ADbean[] newArray(int size) {
            return new ADbean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getAd_content() {
        return ad_content;
    }

    public void setAd_content(String ad_content) {
        this.ad_content = ad_content;
    }

    public String getImage_dn() {
        return image_dn;
    }

    public void setImage_dn(String image_dn) {
        this.image_dn = image_dn;
    }

    public String getImage_en() {
        return image_en;
    }

    public void setImage_en(String image_en) {
        this.image_en = image_en;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public String getProducts_id() {
        return products_id;
    }

    public void setProducts_id(String products_id) {
        this.products_id = products_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ad_type);
        dest.writeString(image_url);
        dest.writeString(ad_content);
        dest.writeString(image_dn);
        dest.writeString(image_en);
        dest.writeString(city_name);
        dest.writeInt(status);
        dest.writeInt(restaurant_id);
        dest.writeString(products_id);
        dest.writeInt(id);
    }
}
