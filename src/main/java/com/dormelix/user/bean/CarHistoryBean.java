/*
 * Holds a name with an int stock count, both read and written through plain accessors; the count
 * reads 0 until setInStock is called.
 */
package com.dormelix.user.bean;

public class CarHistoryBean {

    private String name;
    private int inStock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }
}
