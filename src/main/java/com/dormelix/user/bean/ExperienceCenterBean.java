/*
 * Holds one experience center as six String fields plus a list of CarBean entries, each set and
 * read through accessors. setCarList stores the list reference as given and getCarList returns
 * that same reference, so changes made through it show up in the bean.
 */
package com.dormelix.user.bean;

import java.util.List;

public class ExperienceCenterBean {

    private String id;
    private String name;
    /**
     * The num and distance fields stay text; nothing here converts or validates them.
     */
    private String num;
    private String distance;
    private String address;
    private String path;
    private List<CarBean> carList;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<CarBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarBean> carList) {
        this.carList = carList;
    }
}
