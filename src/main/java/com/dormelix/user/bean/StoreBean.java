/*
 * Holds five strings, each with a getter and setter that store and return the value unchanged, so
 * a field that was never set reads as null.
 */
package com.dormelix.user.bean;

public class StoreBean {

    private String id;
    private String name;
    private String address;
    private String image;
    /**
     * Text, not a number: no unit or parsing is applied here, so callers must parse it before they
     * sort or compare.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
