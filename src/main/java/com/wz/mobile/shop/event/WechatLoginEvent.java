/*
 * Holds the code from EventSender.toWechatLogin; it cannot change after construction.
 */
package com.wz.mobile.shop.event;

public class WechatLoginEvent {

  private String code;

  public String getCode() {
    return code;
  }

  public WechatLoginEvent(String code) {
    this.code = code;
  }
}
