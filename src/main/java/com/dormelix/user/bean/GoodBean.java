/*
 * Describes one goods line with twelve String fields, read and written by accessors, and can be
 * written into a Serializable extra or stream as is. Because every field is a String, the whole
 * object serializes with no extra work. Prices, sale counts and quantities stay text for callers
 * to parse.
 */
package com.dormelix.user.bean;

import java.io.Serializable;

/** A goods line; the order screens pass a list of these as a Serializable extra. */
public class GoodBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and a stream written before the change then fails to read back
     * with InvalidClassException.
     */
    private String id;
    private String goodsId;
    private String goodsNo;
    private String goodsName;
    private String goodsImage;
    private String describe;
    private String userType;
    private String price;
    private String marketPrice;
    private String purchasePrice;
    private String saleNum;
    private String num;

    public GoodBean() {
    }

    /**
     * Sets only five fields: id, goodsName, goodsImage, describe and price. The fields goodsId,
     * goodsNo, userType, marketPrice, purchasePrice, saleNum and num stay null, so code reading
     * them from beans built this way must cope with null.
     */
    public GoodBean(String id, String goodsName, String goodsImage, String describe, String price) {
        this.id = id;
        this.goodsName = goodsName;
        this.goodsImage = goodsImage;
        this.describe = describe;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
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

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
