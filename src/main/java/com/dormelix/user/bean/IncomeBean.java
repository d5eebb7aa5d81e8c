/*
 * Holds one income record as five String fields, each null until its setter runs. Money is text,
 * so a total over several records needs each value parsed: '12.5' and '7.5' give 20.0, while
 * joining them as Strings gives '12.57.5'.
 */
package com.dormelix.user.bean;

public class IncomeBean {

    private String id;
    private String name;
    private String money;
    private String type;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
