/*
 * Holds one car listing's display data as six String fields with plain getters and setters; every
 * field starts null and no value is checked or converted.
 */
package com.dormelix.user.bean;

public class CarMovableBean {

   private String id;
   private String path;
   private String carName;
   /**
    * The money, tips and offer values are text, so any arithmetic or formatting needs the caller
    * to parse them first; a null stays null.
    */
   private String lessMoney;
   private String tips;
   private String offer;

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

    public String getLessMoney() {
        return lessMoney;
    }

    public void setLessMoney(String lessMoney) {
        this.lessMoney = lessMoney;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }
}
