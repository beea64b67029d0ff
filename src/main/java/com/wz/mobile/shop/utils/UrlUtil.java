package com.wz.mobile.shop.utils;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;

public class UrlUtil {
    /**
     * 正式环境:false,测试环境:true
     */
    private static final boolean IS_DEBUG = false;

    /**
     * 获取完整 Url
     *
     * @param path 路径
     * @return 完整URL
     */
    public static String getFullUrl(Context context, String path) {
        String baseUrl = context.getString(R.string.url_base);
        return getFullUrl(baseUrl, path);
    }

    /**
     * 获取完整 Url
     *
     * @param path 路径的字符串资源id
     * @return 完整URL
     */
    public static String getFullUrl(Context context, int path) {
        String pathStr = context.getResources().getString(path);
        return getFullUrl(context, pathStr);
    }

    private static String getFullUrl(String site, String path) {
        // A null or empty path yields the base URL alone; otherwise the base and the path are
        // joined with "/" after trimEnd and trimStart on '/'.
        if (path == null || !path.startsWith("http://")) {
            // 简便判断
            if (StringUtil.isNullOrEmpty(path))
                path = site;
            else
                path = StringUtil.trimEnd(site, '/') + "/" + StringUtil.trimStart(path, '/');
        }
        return path;
    }
}
