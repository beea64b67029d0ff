/*
 * Team-buy states keyed by string ids "0" to "3". getType compares with TextUtils.equals and falls
 * back to TEAMING.
 */
package com.wz.mobile.shop.enums;

import android.text.TextUtils;

/**
 * 拼团状态
 */
public enum TeamBuyStatusType {

  TEAMING("0"),//拼团中
  FINISH("1"),//拼单完成
  ERROR("2"),//拼单失败
  UN_BUY("3");//未购买

  private String id;

  public String getId() {
    return id;
  }

  /**
   * Null or unknown ids, such as "7", return TEAMING and so look the same as "0".
   */
  public static TeamBuyStatusType getType(String id) {
    TeamBuyStatusType type = TEAMING;
    if (TextUtils.equals(id, TEAMING.getId())) {
      type = TEAMING;
    } else if (TextUtils.equals(id, FINISH.getId())) {
      type = FINISH;
    } else if (TextUtils.equals(id, ERROR.getId())) {
      type = ERROR;
    } else if (TextUtils.equals(id, UN_BUY.getId())) {
      type = UN_BUY;
    }
    return type;
  }

  TeamBuyStatusType(String id) {
    this.id = id;
  }
}
