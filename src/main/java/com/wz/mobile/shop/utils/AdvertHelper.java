/*
 * Maps advert position codes to display names through one lazily created shared instance. The map
 * is filled once in the private constructor and only read afterwards.
 */
package com.wz.mobile.shop.utils;

import java.util.HashMap;

/**
 * 专门帮助广告的类
 */

public class AdvertHelper {

    private HashMap<String, String> typeMap = new HashMap<>();
    private static AdvertHelper instance;

    /**
     * Fills the eleven known position codes; any code not listed here has no name.
     */
    private AdvertHelper() {

        typeMap.put("A0204", "首页顶部广告上左");
        typeMap.put("A0205", "首页顶部广告上中");
        typeMap.put("A0206", "首页顶部广告上右");
        typeMap.put("A0207", "首页顶部广告下左");
        typeMap.put("A0208", "首页顶部广告下中");
        typeMap.put("A0209", "首页顶部广告下右");
        typeMap.put("A0213", "活动广告左");
        typeMap.put("A0214", "活动广告右上");
        typeMap.put("A0215", "活动广告右下");
        typeMap.put("A0223", "过渡页广告");
        typeMap.put("A0225", "分享页广告");
    }


    /**
     * 获取AdvertHelper的单例对象
     *
     * @return AdvertHelper的单例对象
     */
    public static AdvertHelper getInstance() {

        if (instance == null) {
            instance = new AdvertHelper();
        }

        return instance;
    }

    /**
     * Returns the name for a code such as "A0213", or null when the code is unknown or null.
     */
    public String getAdvertName(String type) {
        return typeMap.get(type);
    }

}
