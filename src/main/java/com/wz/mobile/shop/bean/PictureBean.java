/*
 * Returns an uploaded picture's id, name and storage path, with the head-icon address made from
 * it; all four are read-only strings.
 */
package com.wz.mobile.shop.bean;

/**
 * An uploaded picture and the head-icon address made from it.
 */
public class PictureBean extends BaseBean {

    private String pictureId;
    private String pictureName;
    private String picturePath;
    private String headIconUrl;

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }
}
