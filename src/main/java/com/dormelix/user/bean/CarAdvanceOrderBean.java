/*
 * Read-only view of one order record that Gson fills through reflection, since the class has
 * getters only and no setters. Absent JSON keys leave the Strings and the list null and the
 * numbers at zero, so callers must tell 0 apart from a missing value themselves.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class CarAdvanceOrderBean {

    private String orderNo;
    private String status;
    private String carName;
    private String versionName;
    private String vehicleThumb;
    /**
     * All money amounts are Strings kept as text, so parse them before doing arithmetic.
     */
    private String reserveTotalPrice;
    private String actualPlayTotalPrice;
    private String discountDeductionTotalPrice;
    private String activity;
    private String activityDeductionMoney;
    private String takeVehicleCode;
    /**
     * takeVehicleTime and createAt are plain text, with no date parsing here.
     */
    private String takeVehicleTime;
    private String contactName;
    private String contactPhone;
    private String experienceStoreName;
    private String experienceStoreAddress;
    /**
     * lat and lng are doubles that read 0.0 when missing, which is also a real coordinate, so a
     * missing position cannot be detected from these fields alone.
     */
    private double lat;
    private double lng;
    private int score;
    private String createAt;
    /**
     * May be null when the key is absent, and its order is whatever the JSON array gives.
     */
    private List<OrderStatusChangeListBean> orderStatusChangeList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getCarName() {
        return carName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVehicleThumb() {
        return vehicleThumb;
    }

    public String getReserveTotalPrice() {
        return reserveTotalPrice;
    }

    public String getActualPlayTotalPrice() {
        return actualPlayTotalPrice;
    }

    public String getDiscountDeductionTotalPrice() {
        return discountDeductionTotalPrice;
    }

    public String getActivity() {
        return activity;
    }

    public String getActivityDeductionMoney() {
        return activityDeductionMoney;
    }

    public String getTakeVehicleCode() {
        return takeVehicleCode;
    }

    public String getTakeVehicleTime() {
        return takeVehicleTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getExperienceStoreName() {
        return experienceStoreName;
    }

    public String getExperienceStoreAddress() {
        return experienceStoreAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getScore() {
        return score;
    }

    public String getCreateAt() {
        return createAt;
    }

    public List<OrderStatusChangeListBean> getOrderStatusChangeList() {
        return orderStatusChangeList;
    }

    /**
     * One entry of orderStatusChangeList: a status and its date, both Strings.
     */
    public static class OrderStatusChangeListBean {

        private String status;
        private String date;

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
