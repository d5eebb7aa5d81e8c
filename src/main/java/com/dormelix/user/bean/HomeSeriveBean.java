/*
 * Holds one service entry as six String fields (id, name, address, path, type and desc), each with
 * a plain getter and setter. No field is checked or converted, and each is null until set, so code
 * reading these values has to allow for null.
 */
package com.dormelix.user.bean;

public class HomeSeriveBean {

    private String id;
    private String name;
    private String address;
    private String path;
    private String type;
    private String desc;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
