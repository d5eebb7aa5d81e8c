/*
 * Mutable holder of one car listing's ten String fields, each with a plain getter and setter and
 * no checks.
 */
package com.dormelix.user.bean;

public class CarBean {

    private String id;
    private String name;
    private String path;
    /**
     * price and oldPrice are text, so any discount or comparison between them needs parsing, and
     * either can be null.
     */
    private String price;
    private String oldPrice;
    /**
     * type is free text, and no allowed values are kept here.
     */
    private String type;
    /**
     * endurance is text too, with no unit attached in this class.
     */
    private String endurance;
    /**
     * isSpecial is a String rather than a boolean, so tests on it compare text.
     */
    private String isSpecial;
    private String offer;
    private String intro;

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEndurance() {
        return endurance;
    }

    public void setEndurance(String endurance) {
        this.endurance = endurance;
    }

    public String getIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(String isSpecial) {
        this.isSpecial = isSpecial;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
