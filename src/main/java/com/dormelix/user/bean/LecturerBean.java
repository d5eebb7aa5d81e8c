/*
 * Holds one lecturer as five String fields (id, name, desc, level and path), each set and read
 * through a plain accessor pair. Level is text, so if it holds numbers, ordering by it as Strings
 * puts '10' before '9'; numeric ordering needs parsing first.
 */
package com.dormelix.user.bean;

public class LecturerBean {

    private String id;
    private String name;
    private String desc;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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
