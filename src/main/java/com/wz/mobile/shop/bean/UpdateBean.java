/*
 * Describes an offered update: the version, the description, and the file address and name to
 * download, plus string flags for whether to offer it and whether it may be skipped.
 */
package com.wz.mobile.shop.bean;

/**
 * The update offer: ifPush "1" offers it, isForce "0" lets the user skip it.
 */
public class UpdateBean extends BaseBean {

    /**
     * The flags are strings, so compare them as text, such as "1", and not as numbers.
     */
    private String ifPush;
    private String version;
    private String description;
    private String isForce;
    private String fileAddress;
    private String fileName;

    public String getIfPush() {
        return ifPush;
    }

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getIsForce() {
        return isForce;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public String getFileName() {
        return fileName;
    }
}
