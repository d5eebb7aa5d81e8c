/*
 * Holds two lists parsed by Gson: StoreListBean entries and VehicleFootprintsBean entries. Both
 * nested classes have only getters, so their values come only from the parsed JSON.
 * VehicleFootprintsBean is also a Parcelable. writeToParcel writes its nine strings in a fixed
 * order, and the Parcel constructor, called by CREATOR, reads them back in that order. This lets
 * an entry be put into an Intent or Bundle and rebuilt on the other side, which StoreListBean does
 * not support.
 */
package com.dormelix.user.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/** Gson model of the API's data object: field names are the JSON's. */
public class StoreCenterBean {

    private List<StoreListBean> storeList;
    /**
     * Either list is null when the JSON has no such key, so check before iterating.
     */
    private List<VehicleFootprintsBean> vehicleFootprints;

    public List<StoreListBean> getStoreList() {
        return storeList;
    }

    public List<VehicleFootprintsBean> getVehicleFootprints() {
        return vehicleFootprints;
    }

    public static class StoreListBean {

        private String id;
        private String storeName;
        private String logoPath;
        private String address;
        /**
         * distance and vehicleNum are strings as parsed, so they must be parsed before sorting or
         * counting with them.
         */
        private String distance;
        private String vehicleNum;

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

        public String getVehicleNum() {
            return vehicleNum;
        }
    }

    /** A viewed car; handed to the history screen as a Parcelable. */
    public static class VehicleFootprintsBean implements Parcelable {

        private String target;
        private String vehicleName;
        private String vehicleThumbPath;
        /**
         * The four price fields are kept as strings exactly as parsed, so comparing or combining
         * them needs parsing by the caller, with null allowed for.
         */
        private String vehicleMinSystemPrice;
        private String vehicleMaxSystemPrice;
        private String vehicleMinGuidePrice;
        private String vehicleMaxGuidePrice;
        private String vehicleType;
        private String vehicleExtensionMileage;

        /**
         * Gson uses a no-arg constructor when one is present, and all nine fields start null until
         * it fills them.
         */
        public VehicleFootprintsBean() {
        }

        /**
         * Reads the nine strings in the same order writeToParcel writes them, target first and
         * vehicleExtensionMileage last. A field added to one method but not the other shifts every
         * later value into the wrong field.
         */
        protected VehicleFootprintsBean(Parcel in) {
            target = in.readString();
            vehicleName = in.readString();
            vehicleThumbPath = in.readString();
            vehicleMinSystemPrice = in.readString();
            vehicleMaxSystemPrice = in.readString();
            vehicleMinGuidePrice = in.readString();
            vehicleMaxGuidePrice = in.readString();
            vehicleType = in.readString();
            vehicleExtensionMileage = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(target);
            dest.writeString(vehicleName);
            dest.writeString(vehicleThumbPath);
            dest.writeString(vehicleMinSystemPrice);
            dest.writeString(vehicleMaxSystemPrice);
            dest.writeString(vehicleMinGuidePrice);
            dest.writeString(vehicleMaxGuidePrice);
            dest.writeString(vehicleType);
            dest.writeString(vehicleExtensionMileage);
        }

        @Override
        public int describeContents() {
            // 0 means no special objects such as file descriptors are in the parcel, which holds
            // here since only strings are written.
            return 0;
        }

        public static final Creator<VehicleFootprintsBean> CREATOR = new Creator<VehicleFootprintsBean>() {
            @Override
            public VehicleFootprintsBean createFromParcel(Parcel in) {
                return new VehicleFootprintsBean(in);
            }

            @Override
            public VehicleFootprintsBean[] newArray(int size) {
                return new VehicleFootprintsBean[size];
            }
        };

        public String getTarget() {
            return target;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getVehicleThumbPath() {
            return vehicleThumbPath;
        }

        public String getVehicleMinSystemPrice() {
            return vehicleMinSystemPrice;
        }

        public String getVehicleMaxSystemPrice() {
            return vehicleMaxSystemPrice;
        }

        public String getVehicleMinGuidePrice() {
            return vehicleMinGuidePrice;
        }

        public String getVehicleMaxGuidePrice() {
            return vehicleMaxGuidePrice;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getVehicleExtensionMileage() {
            return vehicleExtensionMileage;
        }
    }
}
