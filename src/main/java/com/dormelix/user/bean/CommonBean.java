/*
 * Groups three option lists: price ranges, vehicle levels and vehicle types. Each entry pairs a
 * raw value with a matching Str text field. Values reach the fields by reflection, since nothing
 * but getters is declared.
 */
package com.dormelix.user.bean;

import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class CommonBean {

    /**
     * Each list is null, not empty, when its key is absent, so a caller that loops over one needs
     * a null check first.
     */
    private List<PriceRangeListBean> priceRangeList;
    private List<VehicleLevelListBean> vehicleLevelList;
    private List<VehicleTypeListBean> vehicleTypeList;

    public List<PriceRangeListBean> getPriceRangeList() {
        return priceRangeList;
    }

    public List<VehicleLevelListBean> getVehicleLevelList() {
        return vehicleLevelList;
    }

    public List<VehicleTypeListBean> getVehicleTypeList() {
        return vehicleTypeList;
    }

    /**
     * Both priceRange and priceRangeStr are Strings, so any range bounds held in the first are
     * left for callers to parse.
     */
    public static class PriceRangeListBean {

        private String priceRange;
        private String priceRangeStr;

        public String getPriceRange() {
            return priceRange;
        }

        public String getPriceRangeStr() {
            return priceRangeStr;
        }
    }

    public static class VehicleLevelListBean {

        private String level;
        private String levelStr;

        public String getLevel() {
            return level;
        }

        public String getLevelStr() {
            return levelStr;
        }
    }

    public static class VehicleTypeListBean {

        private String type;
        private String typeStr;

        public String getType() {
            return type;
        }

        public String getTypeStr() {
            return typeStr;
        }
    }
}
