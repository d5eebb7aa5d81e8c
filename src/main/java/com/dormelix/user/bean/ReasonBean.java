/*
 * Pairs an id with a name, both fixed by the constructor since the class has no setters.
 */
package com.dormelix.user.bean;

public class ReasonBean {

    private String id;
    private String name;

    public ReasonBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
