/*
 * Groups tag entries into four separate lists, one per field A1901 to A1904, each holding
 * TagItemBean objects with an id, title, shop id, picture address and label description. The lists
 * are stored and returned by reference with no copying, and any of them stays null until its
 * setter is called.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class TagBean {
    private List<TagItemBean> A1901;
    private List<TagItemBean> A1902;
    private List<TagItemBean> A1903;
    private List<TagItemBean> A1904;

    public List<TagItemBean> getA1901() {
        return A1901;
    }

    public void setA1901(List<TagItemBean> a1901) {
        A1901 = a1901;
    }

    public List<TagItemBean> getA1902() {
        return A1902;
    }

    public void setA1902(List<TagItemBean> a1902) {
        A1902 = a1902;
    }

    public List<TagItemBean> getA1903() {
        return A1903;
    }

    public void setA1903(List<TagItemBean> a1903) {
        A1903 = a1903;
    }

    public List<TagItemBean> getA1904() {
        return A1904;
    }

    /**
     * The parameter here has the same name as the field, so the assignment needs this; the other
     * setters use a lowercase parameter and assign directly.
     */
    public void setA1904(List<TagItemBean> A1904) {
        this.A1904 = A1904;
    }


    public static class TagItemBean {

        private int id;
        private String title;
        /**
         * Typed as Object so any value can be stored; callers must check its runtime type before
         * casting.
         */
        private Object shopId;
        private String pictureAddress;
        private String labelDescription;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getShopId() {
            return shopId;
        }

        public void setShopId(Object shopId) {
            this.shopId = shopId;
        }

        public String getPictureAddress() {
            return pictureAddress;
        }

        public void setPictureAddress(String pictureAddress) {
            this.pictureAddress = pictureAddress;
        }

        public String getLabelDescription() {
            return labelDescription;
        }

        public void setLabelDescription(String labelDescription) {
            this.labelDescription = labelDescription;
        }
    }
}
