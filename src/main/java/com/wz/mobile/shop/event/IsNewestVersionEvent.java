/*
 * Data-less event posted by EventSender.getIfNewestVersion.
 */
package com.wz.mobile.shop.event;

public class IsNewestVersionEvent {
}
