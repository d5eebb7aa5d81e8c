/*
 * Holds six text fields of one record. Each setter stores its value unchanged with no checks, so a
 * field that was never set reads as null.
 */
package com.dormelix.user.bean;

public class RedWithdrawRecordBean {

    private String id;
    /**
     * Kept as String: a caller that needs a number must parse it and allow for null or non-numeric
     * text.
     */
    private String money;
    private String time;
    private String account;
    private String name;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
