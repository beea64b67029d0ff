/*
 * Posted by EventSender.showHomeAdvertDialog with one flag, which setShowResult can change later.
 */
package com.wz.mobile.shop.event;

/**
 * 展示首页对话框
 */

public class HomeAvertEvent {
  private boolean isShowResult;

  public HomeAvertEvent(boolean isShowResult) {
    this.isShowResult = isShowResult;
  }

  public boolean isShowResult() {
    return isShowResult;
  }

  public void setShowResult(boolean showResult) {
    isShowResult = showResult;
  }
}
