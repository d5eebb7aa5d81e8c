/*
 * Carries one order's values as plain fields: eleven strings with getter and setter pairs, plus
 * one int, star, with a setter. Each setter stores its value as given, with no checks or derived
 * values. So orderMoney and payMoney stay strings, and a caller that needs a number must parse
 * them and handle a null or non-numeric value itself.
 */
package com.dormelix.user.bean;

public class OrderCarBean {

    private String id;
    private String orderNo;
    private String status;
    private String storeName;
    private String carSign;
    private String carType;
    /**
     * Kept as String, not a number: the bean does no parsing, so a value like "12.50" comes back
     * exactly as set, or null if it was never set.
     */
    private String orderMoney;
    private String payMoney;
    private String code;
    private String carImg;
    private String activityType;
    /**
     * A primitive int, so unlike the string fields it starts at 0 rather than null when never set.
     */
    private int star;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCarSign() {
        return carSign;
    }

    public void setCarSign(String carSign) {
        this.carSign = carSign;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
