/*
 * Carries the isSell flag from EventSender.switchScoreList; setSell can overwrite it.
 */
package com.wz.mobile.shop.event;

/**
 * 出售来源切换
 */

public class ScoreSwitchEvent {
  private boolean isSell;

  public ScoreSwitchEvent(boolean isSell) {
    this.isSell = isSell;
  }

  public boolean isSell() {
    return isSell;
  }

  public void setSell(boolean sell) {
    isSell = sell;
  }
}
