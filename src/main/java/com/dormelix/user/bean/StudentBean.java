/*
 * Plain mutable holder of four text fields (id, name, level, path), each with a getter and setter
 * that store and return values as given, without checks.
 */
package com.dormelix.user.bean;

public class StudentBean {

    private String id;
    private String name;
    private String level;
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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
