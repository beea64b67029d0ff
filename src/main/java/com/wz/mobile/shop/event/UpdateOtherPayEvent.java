/*
 * Data-less event posted by EventSender.updateOtherPayData.
 */
package com.wz.mobile.shop.event;

public class UpdateOtherPayEvent {
}
