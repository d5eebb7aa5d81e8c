/*
 * Represents one selectable filter option with an id, a name and a selected flag, all read and
 * written through accessors.
 */
package com.dormelix.user.bean;

public class FilterBean {

    private String id;
    private String name;
    private boolean selected;

    public FilterBean() {
    }

    /**
     * Leaves selected at its default of false, so a new option starts unchecked until
     * setSelected(true) is called.
     */
    public FilterBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
