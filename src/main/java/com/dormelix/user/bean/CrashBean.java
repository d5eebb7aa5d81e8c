/*
 * Carries one crash report as nine String fields, each with a plain getter and setter and no
 * validation or conversion. Unset fields stay null, and times, version and device details are
 * stored in whatever text form the caller supplies.
 */
package com.dormelix.user.bean;

public class CrashBean {


    /**
     * timeStamp
     * sign
     * content
     * errorAt
     * version
     * runDevice
     * operatingSystem
     * userInfo
     * other
     * */
    private  String   sign;//签名
    /**
     * Content can be any length; nothing here trims or limits it.
     */
    private  String   content;//错误内容
    /**
     * Both errorAt and timeStamp are strings, so ordering or comparing reports by time depends on
     * the format the caller chose.
     */
    private  String   errorAt;//错误时间
    private  String   version;//版本
    private  String   runDevice;//运行设备
    private  String   operatingSystem;//运行系统
    private  String   userInfo;//用户信息
    private  String   other;//另外说明
    private  String   timeStamp;//时间戳

    /**
     * Getters return the stored reference as is, including null when the matching setter was never
     * called.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getErrorAt() {
        return errorAt;
    }

    public void setErrorAt(String errorAt) {
        this.errorAt = errorAt;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRunDevice() {
        return runDevice;
    }

    public void setRunDevice(String runDevice) {
        this.runDevice = runDevice;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
