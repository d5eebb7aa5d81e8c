/*
 * Mutable holder for one banner entry's six String fields.
 */
package com.dormelix.user.bean;

public class BannerBean {

    /**
     * id, position and typeStr have setters but no getters, so from outside only imagePath, type
     * and target can be read back.
     */
    private String id;
    private String imagePath;
    private String position;
    private String type;
    private String typeStr;
    private String target;

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * type is compared as text, and no set of allowed values is kept here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
