/*
 * Plain holder of three text fields whose setters store values as given, without checks; name and
 * time can also be read back.
 */
package com.dormelix.user.bean;

public class SubFriendBean {

    private String id;
    private String name;
    private String time;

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
}
