/*
 * Holds one coupon as seven String fields with plain accessors. The money, limitMoney and isUse
 * fields are text, not numbers or a boolean, so amounts, threshold checks and the used flag must
 * be parsed by callers. A null or non-numeric value fails only at that point.
 */
package com.dormelix.user.bean;

public class CouponBean {

    private String id;
    private String name;
    private String type;
    private String isUse;
    /**
     * Amount kept as text; comparing it with limitMoney as Strings orders them lexically, so '9'
     * sorts after '10'.
     */
    private String money;
    private String limitMoney;
    private String time;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
