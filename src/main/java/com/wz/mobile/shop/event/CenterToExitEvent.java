/*
 * Data-less event; EventSender.centerToExit posts it as a bare signal.
 */
package com.wz.mobile.shop.event;

public class CenterToExitEvent {
}
