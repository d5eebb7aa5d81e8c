/*
 * Mutable holder of an id, a name and read, which is an int rather than a boolean and stays 0
 * until set.
 */
package com.dormelix.user.bean;

public class AnnouncementBean {

    private String id;
    private String name;
    private int read;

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

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
