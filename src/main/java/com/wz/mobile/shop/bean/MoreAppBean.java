/*
 * Describes one app entry by its version, name, icon address, package and activity class names, an
 * APK file address and two flags. Every field, including version and both flags, is a String, and
 * the setters store whatever they receive without checks.
 */
package com.wz.mobile.shop.bean;

public class MoreAppBean extends BaseBean {
    private String version;
    private String appName;
    private String iconUrl;
    private String appPackageName;
    private String appActivityClassName;
    /**
     * A String rather than a boolean, so its meaning rests on the text value that callers agree
     * on; it stays null until set.
     */
    private String clickAble;//是否允许点击
    private String apkFileUrl;
    /**
     * Also a String flag, stored and returned unchanged.
     */
    private String openToAll;//是否全渠道开放应用

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppActivityClassName() {
        return appActivityClassName;
    }

    public void setAppActivityClassName(String appActivityClassName) {
        this.appActivityClassName = appActivityClassName;
    }

    public String getClickAble() {
        return clickAble;
    }

    public void setClickAble(String clickAble) {
        this.clickAble = clickAble;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getOpenToAll() {
        return openToAll;
    }

    public void setOpenToAll(String openToAll) {
        this.openToAll = openToAll;
    }
}
