/*
 * toString lowercases each constant's name, so DIALOG prints "dialog".
 */
package com.wz.mobile.shop.enums.record;

/**
 * @description 视图类型
 */
public enum ViewType {

  PAGE, DIALOG, VIEW;

  @Override
  public String toString() {
    return this.name().toLowerCase();
  }
}
