/*
 * Each constant carries a lowerCamel string from getValue: TO_PAGE gives "toPage", unlike
 * Enum.name().
 */
package com.wz.mobile.shop.enums.record;

/**
 * @description 记录行为结果
 */
public enum ResultType {

  TO_APP("toApp"),

  TO_PAGE("toPage"),

  SHOW_DIALOG("showDialog"),

  SHOW_VIEW("showView"),

  SELECTED("selected"),

  UNSELECTED("unSelected");

  private String value;

  public String getValue() {
    return value;
  }

  ResultType(String value) {
    this.value = value;
  }
}
