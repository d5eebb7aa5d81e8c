/*
 * Mutable holder of one item's fields, all Strings, each with a plain getter and setter and no
 * checks.
 */
package com.dormelix.user.bean;

public class AccessoriesBean {

    /**
     * Every field starts null until set, so each getter can return null; id is text, so compare it
     * with equals.
     */
    private String id;
    private String path;
    private String goodsName;
    private String describe;
    /**
     * userType is free text, and nothing here restricts it to given values.
     */
    private String userType;
    /**
     * The three price fields and saleNum are text, so any sum or comparison needs parsing first,
     * and the caller must handle a null or non-numeric value.
     */
    private String purchasePrice;
    private String price;
    private String marketPrice;
    private String saleNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }
}
