/*
 * Read-only tree that Gson builds from one detail payload: basic specs, a collect flag, the list
 * of versions and one store. Each nested class is static, so Gson can create it without an outer
 * instance. With getters only, everything is set by reflection, and any absent key leaves a null
 * object, a null list or a zero number.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class CarDetailBean {

    /**
     * Null when the key is absent, so chained calls such as getBasicDetail().getName() need a
     * check first.
     */
    private BasicDetailBean basicDetail;
    /**
     * collect is text, not a boolean.
     */
    private String collect;
    private List<VersionListBean> versionList;
    /**
     * The JSON key is store, matching the field name, though the type is StoreDetailBean.
     */
    private StoreDetailBean store;

    public BasicDetailBean getBasicDetail() {
        return basicDetail;
    }

    public String getCollect() {
        return collect;
    }

    public List<VersionListBean> getVersionList() {
        return versionList;
    }

    public StoreDetailBean getStore() {
        return store;
    }

    public static class BasicDetailBean {

        /**
         * images may be null or empty, and its order is the JSON array's.
         */
        private List<String> images;
        private String name;
        private String thumbUrl;
        private String contentPath;
        /**
         * The guide price bounds are Strings, so a min-to-max range is only text until parsed.
         */
        private String minGuidePrice;
        private String maxGuidePrice;
        private String levelStr;
        private String type;
        private String extensionMileage;
        private String batteryCapacity;
        private String commonChargeTime;
        private String rapidChargeTime;
        private String displacement;

        public List<String> getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public String getContentPath() {
            return contentPath;
        }

        public String getMinGuidePrice() {
            return minGuidePrice;
        }

        public String getMaxGuidePrice() {
            return maxGuidePrice;
        }

        public String getLevelStr() {
            return levelStr;
        }

        public String getType() {
            return type;
        }

        public String getExtensionMileage() {
            return extensionMileage;
        }

        public String getBatteryCapacity() {
            return batteryCapacity;
        }

        public String getCommonChargeTime() {
            return commonChargeTime;
        }

        public String getRapidChargeTime() {
            return rapidChargeTime;
        }

        public String getDisplacement() {
            return displacement;
        }
    }

    public static class VersionListBean {

        private String id;
        private String name;
        /**
         * systemPrice and guidePrice are doubles here, unlike the String prices elsewhere and the
         * String deposit below, and they read 0.0 when absent.
         */
        private double systemPrice;
        private double guidePrice;
        private String deposit;
        /**
         * inStock and activityType are ints that read 0 when the key is missing, the same as an
         * explicit 0.
         */
        private int inStock;
        private int activityType;
        private String activityDeductionMoney;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getSystemPrice() {
            return systemPrice;
        }

        public double getGuidePrice() {
            return guidePrice;
        }

        public String getDeposit() {
            return deposit;
        }

        public int getInStock() {
            return inStock;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getActivityDeductionMoney() {
            return activityDeductionMoney;
        }
    }

    public static class StoreDetailBean {

        private String id;
        private String storeName;
        private String logoPath;
        private String address;
        /**
         * distance is text as sent, with no unit or number parsing here.
         */
        private String distance;
        private String contactPhone;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getContactPhone() {
            return contactPhone;
        }
    }
}
