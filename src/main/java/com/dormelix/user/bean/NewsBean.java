/*
 * Holds five text values of one item, each read and written through a getter and setter pair with
 * no checks or conversion, so whatever string is set is returned unchanged.
 */
package com.dormelix.user.bean;

public class NewsBean {

    /**
     * Every field starts as null until its setter runs, so callers must allow for a null from any
     * getter.
     */
    private String id;
    private String name;
    private String time;
    private String content;
    private String path;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
