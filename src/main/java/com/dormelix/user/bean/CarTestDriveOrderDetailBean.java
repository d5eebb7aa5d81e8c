/*
 * Holds the detail of one test-drive order: the vehicle, the drive time, the store, the contact
 * and the store's coordinates. Only getters exist, so values arrive by reflection; with Gson, a
 * key missing from the JSON leaves a String null and a number 0.
 */
package com.dormelix.user.bean;

/** Gson model of the API's data object: field names are the JSON's. */
public class CarTestDriveOrderDetailBean {

    private String orderNo;
    /**
     * Status is an int code, and a missing key also reads as 0, so a real 0 from the server looks
     * the same as an absent one.
     */
    private int status;
    private String vehicleName;
    private String vehicleVersion;
    private String vehicleThumb;
    private String testDriverAt;
    private String experienceStoreName;
    private String experienceStoreAddress;
    private String contactName;
    private String contactPhone;
    /**
     * Coordinates default to 0.0 when absent, giving the point 0,0 rather than null.
     */
    private double lat;
    private double lng;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public String getVehicleThumb() {
        return vehicleThumb;
    }

    public String getTestDriverAt() {
        return testDriverAt;
    }

    public String getExperienceStoreName() {
        return experienceStoreName;
    }

    public String getExperienceStoreAddress() {
        return experienceStoreAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
