/*
 * Gathers seven groups of data from one response: stores, vehicle brands, three vehicle lists,
 * teachers, students, goods and news. The outer class holds six lists plus one wrapper object.
 * Each entry type is a static nested class with getters only, so the data comes from
 * reflection-based filling, and a key absent from the JSON leaves its list or object null. Prices,
 * distances and dates all stay Strings.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class HomeMainTopBean {

    private List<StoreListBean> storeList;
    private List<VehicleBrandListBean> vehicleBrandList;
    /**
     * Unlike the other fields, this is one object rather than a list, and its three lists hold the
     * vehicles. Reaching a vehicle takes two null checks: one for this wrapper and one for the
     * chosen list.
     */
    private VehicleBasicListForMainVOBean vehicleBasicListForMainVO;
    private List<TeacherListBean> teacherList;
    private List<StudentListBean> studentList;
    private List<GoodsListBean> goodsList;
    private List<SystemNewListBean> systemNewList;

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public List<VehicleBrandListBean> getVehicleBrandList() {
        return vehicleBrandList;
    }

    public VehicleBasicListForMainVOBean getVehicleBasicListForMainVO() {
        return vehicleBasicListForMainVO;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public List<StudentListBean> getStudentList() {
        return studentList;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<SystemNewListBean> getSystemNewList() {
        return systemNewList;
    }

    /**
     * Store entry: distance and typeStr arrive as ready text, and this type carries no
     * coordinates, so nothing here computes a distance.
     */
    public static class StoreListBean {

        private String id;
        private String storeName;
        private String address;
        private String distance;
        private String logoPath;
        private String typeStr;
        private String description;

        public String getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class VehicleBrandListBean {

        private String id;
        private String brandName;

        public String getId() {
            return id;
        }

        public String getBrandName() {
            return brandName;
        }
    }

    /**
     * Wraps three lists that all use the same VehicleBean type, so code written against
     * VehicleBean works on any of them.
     */
    public static class VehicleBasicListForMainVOBean {

        private List<VehicleBean> hotVehicleList;
        private List<VehicleBean> newVehicleList;
        private List<VehicleBean> expVehicleList;

        public List<VehicleBean> getHotVehicleList() {
            return hotVehicleList;
        }

        public List<VehicleBean> getNewVehicleList() {
            return newVehicleList;
        }

        public List<VehicleBean> getExpVehicleList() {
            return expVehicleList;
        }
    }

    /**
     * Shared entry type for the hot, new and exp lists, so a field added here appears in all
     * three. Its minSystemPrice and maxSystemPrice are text, such as '10' and '15' for one range,
     * and must be parsed before any arithmetic.
     */
    public static class VehicleBean {

        private String id;
        private String thumbPath;
        private String name;
        private String minSystemPrice;
        private String maxSystemPrice;

        public String getId() {
            return id;
        }

        public String getThumbPath() {
            return thumbPath;
        }

        public String getName() {
            return name;
        }

        public String getMinSystemPrice() {
            return minSystemPrice;
        }

        public String getMaxSystemPrice() {
            return maxSystemPrice;
        }
    }

    /**
     * Shares id, avatarPath and name with StudentListBean and differs only in its fourth field:
     * professionalTitle here, occupation there.
     */
    public static class TeacherListBean {

        private String id;
        private String avatarPath;
        private String name;
        private String professionalTitle;

        public String getId() {
            return id;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getName() {
            return name;
        }

        public String getProfessionalTitle() {
            return professionalTitle;
        }
    }

    public static class StudentListBean {

        private String id;
        private String avatarPath;
        private String name;
        private String occupation;

        public String getId() {
            return id;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getName() {
            return name;
        }

        public String getOccupation() {
            return occupation;
        }
    }

    /**
     * Goods entry with three prices (marketPrice, systemPrice and purchasePrice), all held as
     * text. Compared as Strings they order lexically, so '9' ranks above '10' unless parsed first.
     */
    public static class GoodsListBean {

        private String id;
        private String imagePath;
        private String goodsNo;
        private String goodsName;
        private String marketPrice;
        private String systemPrice;
        private String introduction;
        private String purchasePrice;

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getSystemPrice() {
            return systemPrice;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }
    }

    /**
     * createAt is a String, so date formatting or sorting by date needs parsing. Sorted as text,
     * the order matches time order only if every value uses the same fixed-width format.
     */
    public static class SystemNewListBean {

        private String id;
        private String imagePath;
        private String title;
        private String createAt;
        private String introduction;

        public String getId() {
            return id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateAt() {
            return createAt;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
