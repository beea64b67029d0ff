/*
 * Order states, each holding a numeric string id, a server type code and a Chinese display name.
 * Three lookups each test one key against the constants in a fixed if-else chain. Each compares
 * with TextUtils.equals, so null matches nothing, and each returns ALL when no constant matches.
 * PAYMENTED appears in none of the chains, so no lookup returns it.
 */
package com.wz.mobile.shop.enums;

import android.text.TextUtils;

/**
 * 订单状态
 */
public enum OrderStatusType {

  ALL("0", "", "全部"),
  REPAYMENT("1", "A0901", "待付款"),
  /**
   * Shares type code "A0902" with CROWD, so getType returns CROWD for that code.
   */
  PAYMENTED("2", "A0902", "已付款"),
  CROWD("3", "A0902", "待拼单"),
  RECEIVE("4", "A0904", "待收货"),
  COMPLETE("5", "A0906", "已完成"),
  CANCEL("6", "A0907", "已取消");

  private String id;
  private String type;

  private String name;

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  /**
   * ALL's type is the empty string, so "" maps to ALL, and null or an unknown code falls back to
   * the same value; "A0904" gives RECEIVE.
   */
  public static OrderStatusType getType(String type) {
    OrderStatusType orderStatusType = ALL;
    if (TextUtils.equals(type, ALL.getType())) {
      orderStatusType = ALL;
    } else if (TextUtils.equals(type, REPAYMENT.getType())) {
      orderStatusType = REPAYMENT;
    } else if (TextUtils.equals(type, CROWD.getType())) {
      orderStatusType = CROWD;
    } else if (TextUtils.equals(type, RECEIVE.getType())) {
      orderStatusType = RECEIVE;
    } else if (TextUtils.equals(type, COMPLETE.getType())) {
      orderStatusType = COMPLETE;
    } else if (TextUtils.equals(type, CANCEL.getType())) {
      orderStatusType = CANCEL;
    }
    return orderStatusType;
  }

  /**
   * Needs an exact label match: "已完成" gives COMPLETE, while "已付款" is not tested and gives ALL.
   */
  public static OrderStatusType getTypeByName(String name) {
    OrderStatusType orderStatusType = ALL;
    if (TextUtils.equals(name, ALL.getName())) {
      orderStatusType = ALL;
    } else if (TextUtils.equals(name, REPAYMENT.getName())) {
      orderStatusType = REPAYMENT;
    } else if (TextUtils.equals(name, CROWD.getName())) {
      orderStatusType = CROWD;
    } else if (TextUtils.equals(name, RECEIVE.getName())) {
      orderStatusType = RECEIVE;
    } else if (TextUtils.equals(name, COMPLETE.getName())) {
      orderStatusType = COMPLETE;
    } else if (TextUtils.equals(name, CANCEL.getName())) {
      orderStatusType = CANCEL;
    }
    return orderStatusType;
  }

  /**
   * Recognises ids "0", "1" and "3" to "6"; "2" or any unknown id returns ALL.
   */
  public static OrderStatusType getTypeById(String id) {
    OrderStatusType orderStatusType = ALL;
    if (TextUtils.equals(id, ALL.getId())) {
      orderStatusType = ALL;
    } else if (TextUtils.equals(id, REPAYMENT.getId())) {
      orderStatusType = REPAYMENT;
    } else if (TextUtils.equals(id, CROWD.getId())) {
      orderStatusType = CROWD;
    } else if (TextUtils.equals(id, RECEIVE.getId())) {
      orderStatusType = RECEIVE;
    } else if (TextUtils.equals(id, COMPLETE.getId())) {
      orderStatusType = COMPLETE;
    } else if (TextUtils.equals(id, CANCEL.getId())) {
      orderStatusType = CANCEL;
    }
    return orderStatusType;
  }



  OrderStatusType(String id, String type, String name) {
    this.id = id;
    this.type = type;
    this.name = name;
  }
}
