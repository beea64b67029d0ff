/*
 * Data-less event posted by both EventSender.loginOut and scanTransitionOut.
 */
package com.wz.mobile.shop.event;

public class LoginOutEvent {
}
