/*
 * Holds one hot-search entry as four Strings (id, keyword, type and target) with plain accessors.
 * Nothing here ties type to target, so their meaning rests with the code that reads them.
 */
package com.dormelix.user.bean;

public class HotSearchBean {

    private String id;
    private String keyword;
    private String type;
    private String target;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
