/*
 * Wraps one list of LevelTwoItemBean entries; the setter stores the given list reference as is, so
 * a null list stays null.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class SearchKeyWordHeardBean extends BaseBean {
    private List<LevelTwoItemBean> levelTwoList;

    public List<LevelTwoItemBean> getLevelTwoList() {
        return levelTwoList;
    }

    public void setLevelTwoList(List<LevelTwoItemBean> levelTwoList) {
        this.levelTwoList = levelTwoList;
    }
}
