package com.dormelix.user.bean;

public class CarTestDriveOrderBean {

    /**
     * Starts null, like every field, because no constructor assigns values.
     */
    private String id;
    private String orderNo;
    private String carService;
    private String carName;
    private String carType;
    /**
     * Time is a String rather than a date type, so its format is whatever the caller stores;
     * nothing here checks or converts it.
     */
    private String time;
    private String type;
    private String carImg;
    private String statusStr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCarService() {
        return carService;
    }

    public void setCarService(String carService) {
        this.carService = carService;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
