/*
 * Holds six strings for one entry and moves them across an Android Parcel. writeToParcel writes
 * name, lat, lng, address, phone and img in that order. The Parcel constructor, which CREATOR
 * calls to rebuild the object, reads them back in the same order. The no-arg constructor leaves
 * every field null for filling through setters.
 */
package com.dormelix.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A store or service point shown on the map; passed between screens as a Parcelable. */
public class ServiceBean implements Parcelable {

    private String name;
    /**
     * lat and lng are strings, not doubles; a caller needing numbers must parse them and handle
     * null.
     */
    private String lat;
    private String lng;
    private String address;
    private String phone;
    private String img;

    public ServiceBean() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A field added to only
     * one of the two methods, or at a different position, shifts every later value into the wrong
     * field.
     */
    protected ServiceBean(Parcel in) {
        name = in.readString();
        lat = in.readString();
        lng = in.readString();
        address = in.readString();
        phone = in.readString();
        img = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(address);
        dest.writeString(phone);
        dest.writeString(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel in) {
            return new ServiceBean(in);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
