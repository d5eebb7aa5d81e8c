/*
 * Describes one car type by four String fields (id, name, image and pinyin), each read and written
 * through a plain getter and setter pair; all are null until set.
 */
package com.dormelix.user.bean;

public class CarTypeBean {

    private String id;
    private String name;
    private String img;
    private String pinyin;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
