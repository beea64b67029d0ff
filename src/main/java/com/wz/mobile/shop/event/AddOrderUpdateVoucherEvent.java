/*
 * Holds the ids string passed to EventSender.updateAddOrderVoucher, unparsed and unchecked.
 */
package com.wz.mobile.shop.event;

public class AddOrderUpdateVoucherEvent {

  private String ids;

  public AddOrderUpdateVoucherEvent(String ids) {
    this.ids = ids;
  }

  public void setIds(String ids) {
    this.ids = ids;
  }

  public String getIds() {
    return ids;
  }
}
