package com.wz.mobile.shop.enums.record;

/**
 * @description 记录行为
 */
public enum ActionType {

  SPEECH_INPUT("speechInput"),  //语音输入

  TEXT_INPUT("textInput"),  //文字输入

  ON_CLICK("onClick"),  //点击事件

  ON_LONG_CLICK("onLongClick"),  //长按事件

  ON_HOVER("onHover"), //悬浮事件

  PAGE_START("pageStart"), //页面打开

  PAGE_END("pageEnd"); //页面结束

  private String value;

  public String getValue() {
    return value;
  }

  /**
   * The argument is stored as the value returned by getValue.
   */
  ActionType(String type) {
    this.value = type;
  }
}
