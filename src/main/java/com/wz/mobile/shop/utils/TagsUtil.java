/*
 * Maps a product tag's text to one of three color resources by looking it up in fixed red, green
 * and blue tag lists, checked in that order. The text is trimmed before matching, and anything not
 * listed falls back to the red color.
 */
package com.wz.mobile.shop.utils;

import com.main.wzpaymobile.R;

import java.util.Arrays;

/**
 * 标签工具
 *
 */
public class TagsUtil {

    private static final String[] redTags = {"满减", "满赠", "特价","爆款","新品","清仓"};
    private static final String[] greenTags = {"闪电送", "当日达", "次日达", "厂家直供","隔日达"};
    private static final String[] blueTags = {"代金券", "8宝精选"};

    /**
     * 获取标签的颜色
     *
     * @param tagText:标签内容
     * @return
     */
    public static int getTagsColor(String tagText) {
        int tagColor = R.color.bg_tag_red_new;
        // tagText must be non-null because trim() is called on it; matching is exact after
        // trimming, so " 满减 " is red.
        String str = tagText.trim();
        if (useList(redTags, str)) {
            tagColor = R.color.bg_tag_red_new;
        } else if (useList(greenTags, str)) {
            tagColor = R.color.bg_tag_orange_new;
        } else if (useList(blueTags, str)) {
            tagColor = R.color.bg_tag_blue_new;
        }
        return tagColor;
    }

    /**
     * 查询arr中是否存在targetValue
     *
     * @param arr
     * @param targetValue
     * @return
     */
    public static boolean useList(String[] arr, String targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }
}
