/*
 * Carries a page code from EventSender.returnHome, telling the receiver which page to show.
 */
package com.wz.mobile.shop.event;

/**
 * 跳转到首页
 */

public class ReturnHomeEvent {

  /**
   * Page codes 1 to 5 for pagerType; the constructor accepts any int, not only these five.
   */
  public static final int TYPE_MAIN = 1;

  public static final int TYPE_GROUP = 2;

  public static final int TYPE_SIDE = 3;

  public static final int TYPE_MY = 4;

  public static final int TYPE_SHOP = 5;

  private int pagerType;

  public ReturnHomeEvent(int pagerType) {
    this.pagerType = pagerType;
  }

  public int getPagerType() {
    return pagerType;
  }

  public void setPagerType(int pagerType) {
    this.pagerType = pagerType;
  }
}
