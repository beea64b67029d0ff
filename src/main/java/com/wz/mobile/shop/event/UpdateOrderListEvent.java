/*
 * Data-less event posted by EventSender.updateOrderList.
 */
package com.wz.mobile.shop.event;

public class UpdateOrderListEvent {
}
