/*
 * Models the detail of one experience store in four parts: the store's own record, its banner
 * images, its vehicle activities and its vehicles for sale. The outer object and each nested
 * static class expose only getters, so all values come from reflection-based filling. With Gson, a
 * missing key leaves Strings and lists null and numbers 0. Prices, counts, score and distance all
 * stay text, which leaves parsing to whoever reads them.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class ExpCenterDetailBean {

    /**
     * A single object, not a list: if the response omits it, this getter returns null, and every
     * store field read through it needs a guard.
     */
    private ExperienceStoreDetailVOBean experienceStoreDetailVO;
    private List<BannerListBean> bannerList;
    private List<VehicleActivityListBean> vehicleActivityList;
    private List<VehicleForSaleListBean> vehicleForSaleList;

    public ExperienceStoreDetailVOBean getExperienceStoreDetailVO() {
        return experienceStoreDetailVO;
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<VehicleActivityListBean> getVehicleActivityList() {
        return vehicleActivityList;
    }

    public List<VehicleForSaleListBean> getVehicleForSaleList() {
        return vehicleForSaleList;
    }

    /**
     * Declared static, so it can be built without an enclosing ExpCenterDetailBean instance.
     */
    public static class ExperienceStoreDetailVOBean {

        private String experienceStoreName;
        private String address;
        /**
         * Opening hours are split into separate start and end Strings. Checking that a time falls
         * between them needs both parsed, because text comparison puts '9:00' after '18:00'.
         */
        private String businessHoursStart;
        private String businessHoursEnd;
        private String contactName;
        private String contactPhone;
        private String distance;
        /**
         * Coordinates are primitives, so absent values read as 0.0 rather than null, which points
         * at latitude 0, longitude 0.
         */
        private double lat;
        private double lng;
        private String score;
        private String vehicleNum;
        private String serviceStoreNum;
        private String closestServiceName;
        private String experienceStoreTypeStr;
        /**
         * Gallery paths as a list of Strings; a missing key gives null, which differs from an
         * empty list.
         */
        private List<String> experienceStorePictureList;
        /**
         * An int rather than a boolean; the JSON number is read as is, and a missing key yields 0.
         */
        private int collect;

        public String getExperienceStoreName() {
            return experienceStoreName;
        }

        public String getAddress() {
            return address;
        }

        public String getBusinessHoursStart() {
            return businessHoursStart;
        }

        public String getBusinessHoursEnd() {
            return businessHoursEnd;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getDistance() {
            return distance;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getScore() {
            return score;
        }

        public String getVehicleNum() {
            return vehicleNum;
        }

        public String getServiceStoreNum() {
            return serviceStoreNum;
        }

        public String getClosestServiceName() {
            return closestServiceName;
        }

        public String getExperienceStoreTypeStr() {
            return experienceStoreTypeStr;
        }

        public List<String> getExperienceStorePictureList() {
            return experienceStorePictureList;
        }

        public int getCollect() {
            return collect;
        }
    }

    /**
     * Each banner holds an image path plus a type and a target String; nothing in this class links
     * type to target.
     */
    public static class BannerListBean {

        private String imagePath;
        private String type;
        private String target;

        public String getImagePath() {
            return imagePath;
        }

        public String getType() {
            return type;
        }

        public String getTarget() {
            return target;
        }
    }

    /**
     * Activity money and deposit are Strings, so any arithmetic on them needs parsing first.
     */
    public static class VehicleActivityListBean {

        private String id;
        private String name;
        private String activityDeductionMoney;
        private String deposit;
        private String thumbPath;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getActivityDeductionMoney() {
            return activityDeductionMoney;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class VehicleForSaleListBean {

        private String id;
        private String name;
        private String thumbPath;
        /**
         * Prices come as min and max pairs for two kinds, system and guide, all as text. A range
         * of 10 to 15 arrives as minSystemPrice '10' and maxSystemPrice '15' and is kept apart
         * here.
         */
        private String minSystemPrice;
        private String maxSystemPrice;
        private String minGuidePrice;
        private String maxGuidePrice;
        /**
         * Declared as a String here, while NewCarBean's VehicleListBean declares a field of the
         * same name as int, so the same JSON value maps to different types in the two models.
         */
        private String activityType;
        private String preferential;
        private String description;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbPath() {
            return thumbPath;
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

        public String getActivityType() {
            return activityType;
        }

        public String getPreferential() {
            return preferential;
        }

        public String getDescription() {
            return description;
        }
    }
}
