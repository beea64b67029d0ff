/*
 * Data-less event posted by EventSender.notifyCenterActiviyQueryUserShowData.
 */
package com.wz.mobile.shop.event;

public class QueryUserShowDataEvent {

  public QueryUserShowDataEvent() {
  }
}
