/*
 * Holds parameters for a delivery-time query: an address id, a rid, a restaurant_ids string, an
 * is_self_mention flag, coordinates and a label sale status. The constructors fill different
 * subsets of these, and the setters can fill the rest. Fields that are never set stay null, and
 * address_id stays 0.
 */
package com.obnorel.client_android.request.bean;

public class DeliveryTimeRequest {

    private String rid;
    private int address_id;
    private String restaurant_ids;
    private String is_self_mention;
    private String longitude;
    private String latitude;
    private String label_sale_status;

    /**
     * With this constructor every field starts empty, so everything must be supplied through
     * setters.
     */
    public DeliveryTimeRequest() {
    }

    /**
     * This is the only constructor that sets rid. It leaves restaurant_ids and is_self_mention
     * null.
     */
    public DeliveryTimeRequest(String rid, int addressId) {
        this.rid = rid;
        this.address_id = addressId;
    }

    public DeliveryTimeRequest( int addressId,String restaurantIds, String isSelfMention) {
        this.address_id = addressId;
        this.restaurant_ids = restaurantIds;
        this.is_self_mention = isSelfMention;
    }
    /**
     * This matches the three-argument constructor and also fills label_sale_status, which the
     * three-argument form leaves null.
     */
    public DeliveryTimeRequest( int addressId,String restaurantIds, String isSelfMention,String label_sale_status) {
        this.address_id = addressId;
        this.restaurant_ids = restaurantIds;
        this.is_self_mention = isSelfMention;
        this.label_sale_status = label_sale_status;
    }

    public String getLabel_sale_status() {
        return label_sale_status;
    }

    public void setLabel_sale_status(String label_sale_status) {
        this.label_sale_status = label_sale_status;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getRestaurant_ids() {
        return restaurant_ids;
    }

    public void setRestaurant_ids(String restaurant_ids) {
        this.restaurant_ids = restaurant_ids;
    }

    public String getIs_self_mention() {
        return is_self_mention;
    }

    public void setIs_self_mention(String is_self_mention) {
        this.is_self_mention = is_self_mention;
    }

    /**
     * No constructor sets the coordinates, so they can only be filled through setLongitude and
     * setLatitude.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
