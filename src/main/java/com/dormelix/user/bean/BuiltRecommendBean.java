/*
 * Mutable holder of an id, a name and an image path; imgPath can be set but has no getter, so only
 * id and name can be read back.
 */
package com.dormelix.user.bean;

public class BuiltRecommendBean {

    private String id;
    private String name;
    private String imgPath;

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

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
