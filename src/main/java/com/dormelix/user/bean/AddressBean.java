/*
 * Mutable holder for one address entry: nine String fields, each with a plain getter and setter
 * and no validation.
 */
package com.dormelix.user.bean;

public class AddressBean {

    private String id;
    private String name;
    /**
     * phone is kept as text with no format check.
     */
    private String phone;
    /**
     * address and addressDetail are stored separately and never joined here.
     */
    private String address;
    private String addressDetail;
    /**
     * isDefault is a String, not a boolean, so a check on it compares text, and it is null until
     * set.
     */
    private String isDefault;
    /**
     * The three region ids are separate Strings, and nothing here keeps them consistent with each
     * other or with the address text.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
