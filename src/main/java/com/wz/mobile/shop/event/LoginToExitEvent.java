/*
 * Data-less event posted by EventSender.toExitLogin.
 */
package com.wz.mobile.shop.event;

public class LoginToExitEvent {
}
