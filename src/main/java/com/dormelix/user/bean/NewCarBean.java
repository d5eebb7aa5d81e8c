/*
 * Wraps a list of vehicles, each with an id, name, image, activity data, price ranges, type and
 * mileage. Only getters are declared, so reflection-based filling supplies the values, and a
 * missing list key leaves the list null.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class NewCarBean {

    private List<VehicleListBean> vehicleList;

    public List<VehicleListBean> getVehicleList() {
        return vehicleList;
    }

    public static class VehicleListBean {

        private String id;
        private String name;
        private String thumbPath;
        /**
         * activityType is an int here, so an absent key reads as 0; the deduction money, prices
         * and mileage stay Strings.
         */
        private int activityType;
        private String activityDeductionMoney;
        /**
         * System and guide prices arrive as separate min and max Strings. A range of 10 to 15 is
         * minSystemPrice '10' and maxSystemPrice '15', kept apart until a caller combines them.
         */
        private String minSystemPrice;
        private String maxSystemPrice;
        private String minGuidePrice;
        private String maxGuidePrice;
        private String type;
        private String extensionMileage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getActivityDeductionMoney() {
            return activityDeductionMoney;
        }

        public String getMinSystemPrice() {
            return minSystemPrice;
        }

        public String getMaxSystemPrice() {
            return maxSystemPrice;
        }

        public String getMinGuidePrice() {
            return minGuidePrice;
        }

        public String getMaxGuidePrice() {
            return maxGuidePrice;
        }

        public String getType() {
            return type;
        }

        public String getExtensionMileage() {
            return extensionMileage;
        }
    }
}
