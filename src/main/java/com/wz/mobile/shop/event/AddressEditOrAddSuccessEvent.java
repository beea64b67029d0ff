/*
 * Data-less event; EventSender.editOrAddShopSuccess posts it as a bare signal.
 */
package com.wz.mobile.shop.event;

public class AddressEditOrAddSuccessEvent {
}
