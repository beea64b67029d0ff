/*
 * Collects several advertisement lists, one per A02xx field, and turns some of them into slot
 * maps. getTopAdverts and getActiveAdverts each take the first entry of several lists and file it
 * under a TYPE constant in an android.util.SparseArray. getEnterAdvert returns the first A0223
 * entry directly. Callers read slots by constant and must expect missing keys, because null or
 * empty lists are skipped rather than filled with placeholders.
 */
package com.wz.mobile.shop.bean;

import android.util.SparseArray;

import java.util.List;

/**
 * 首页返回结果
 */
public class AdvertisementResultBean extends BaseBean {
    /**
     * The slot keys run from 0 to 8 without overlap: six for the top map and three for the active
     * map. Each key therefore names one slot across both maps.
     */
    public final static int TYPE_TOP_LEFT = 0;
    public final static int TYPE_TOP_CENTER = 1;
    public final static int TYPE_TOP_RIGHT = 2;
    public final static int TYPE_BOTTOM_LEFT = 3;
    public final static int TYPE_BOTTOM_CENTER = 4;
    public final static int TYPE_BOTTOM_RIGHT = 5;
    public final static int TYPE_ACTIVE_LEFT = 6;
    public final static int TYPE_ACTIVE_RIGHT_TOP = 7;
    public final static int TYPE_ACTIVE_RIGHT_BOTTOM = 8;
    /**
     * For the lists that the helper methods read, only index 0 is used. The order of entries in
     * each list therefore decides which advert fills its slot.
     */
    private List<AdvertisementBean> A0204;
    private List<AdvertisementBean> A0205;
    private List<AdvertisementBean> A0206;
    private List<AdvertisementBean> A0207;
    private List<AdvertisementBean> A0208;
    private List<AdvertisementBean> A0209;
    private List<AdvertisementBean> A0210;
    private List<AdvertisementBean> A0211;
    private List<AdvertisementBean> A0213;
    private List<AdvertisementBean> A0214;
    private List<AdvertisementBean> A0215;
    private List<AdvertisementBean> A0223;
    private List<AdvertisementBean> A0225;

    /**
     * Each of the six lists contributes at most its first element, and later elements are ignored.
     * Example: if A0205 is empty and the other five hold entries, the result has keys 0, 2, 3, 4
     * and 5, size() is 5, and get(TYPE_TOP_CENTER) returns null.
     */
    public SparseArray<AdvertisementBean> getTopAdverts() {
        SparseArray<AdvertisementBean> dataSet = new SparseArray<>();
        if (getA0204() != null && getA0204().size() > 0) {
            dataSet.put(TYPE_TOP_LEFT, getA0204().get(0));
        }
        if (getA0205() != null && getA0205().size() > 0) {
            dataSet.put(TYPE_TOP_CENTER, getA0205().get(0));
        }
        if (getA0206() != null && getA0206().size() > 0) {
            dataSet.put(TYPE_TOP_RIGHT, getA0206().get(0));
        }
        if (getA0207() != null && getA0207().size() > 0) {
            dataSet.put(TYPE_BOTTOM_LEFT, getA0207().get(0));
        }
        if (getA0208() != null && getA0208().size() > 0) {
            dataSet.put(TYPE_BOTTOM_CENTER, getA0208().get(0));
        }
        if (getA0209() != null && getA0209().size() > 0) {
            dataSet.put(TYPE_BOTTOM_RIGHT, getA0209().get(0));
        }
        return dataSet;
    }

    /**
     * Works the same way over A0213, A0214 and A0215, giving keys 6, 7 and 8. If all three lists
     * are null, the returned array is empty, not null.
     */
    public SparseArray<AdvertisementBean> getActiveAdverts() {
        SparseArray<AdvertisementBean> dataSet = new SparseArray<>();
        if (getA0213() != null && getA0213().size() > 0) {
            dataSet.put(TYPE_ACTIVE_LEFT, getA0213().get(0));
        }
        if (getA0214() != null && getA0214().size() > 0) {
            dataSet.put(TYPE_ACTIVE_RIGHT_TOP, getA0214().get(0));
        }
        if (getA0215() != null && getA0215().size() > 0) {
            dataSet.put(TYPE_ACTIVE_RIGHT_BOTTOM, getA0215().get(0));
        }
        return dataSet;
    }

    /**
     * Returns null rather than throwing when A0223 is null or empty, so callers must null-check
     * the result.
     */
    public AdvertisementBean getEnterAdvert() {
        return getA0223() != null && getA0223().size() > 0 ? getA0223().get(0) : null;
    }

    public List<AdvertisementBean> getA0223() {
        return A0223;
    }

    public void setA0223(List<AdvertisementBean> a0223) {
        A0223 = a0223;
    }

    public List<AdvertisementBean> getA0204() {
        return A0204;
    }

    public void setA0204(List<AdvertisementBean> a0204) {
        A0204 = a0204;
    }

    public List<AdvertisementBean> getA0205() {
        return A0205;
    }

    public void setA0205(List<AdvertisementBean> a0205) {
        A0205 = a0205;
    }

    public List<AdvertisementBean> getA0206() {
        return A0206;
    }

    public void setA0206(List<AdvertisementBean> a0206) {
        A0206 = a0206;
    }

    public List<AdvertisementBean> getA0207() {
        return A0207;
    }

    public void setA0207(List<AdvertisementBean> a0207) {
        A0207 = a0207;
    }

    public List<AdvertisementBean> getA0208() {
        return A0208;
    }

    public void setA0208(List<AdvertisementBean> a0208) {
        A0208 = a0208;
    }

    public List<AdvertisementBean> getA0209() {
        return A0209;
    }

    public void setA0209(List<AdvertisementBean> a0209) {
        A0209 = a0209;
    }

    public List<AdvertisementBean> getA0210() {
        return A0210;
    }

    public void setA0210(List<AdvertisementBean> a0210) {
        A0210 = a0210;
    }

    public List<AdvertisementBean> getA0211() {
        return A0211;
    }

    public void setA0211(List<AdvertisementBean> a0211) {
        A0211 = a0211;
    }

    public List<AdvertisementBean> getA0213() {
        return A0213;
    }

    public void setA0213(List<AdvertisementBean> a0213) {
        A0213 = a0213;
    }

    public List<AdvertisementBean> getA0214() {
        return A0214;
    }

    public void setA0214(List<AdvertisementBean> a0214) {
        A0214 = a0214;
    }

    public List<AdvertisementBean> getA0215() {
        return A0215;
    }

    public void setA0215(List<AdvertisementBean> a0215) {
        A0215 = a0215;
    }

    public List<AdvertisementBean> getA0225() {
        return A0225;
    }

    public void setA0225(List<AdvertisementBean> a0225) {
        A0225 = a0225;
    }

}
