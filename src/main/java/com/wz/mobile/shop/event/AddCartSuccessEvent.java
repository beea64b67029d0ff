/*
 * Carries one boolean set by EventSender.addShopSuccess. setIfSwitchCart can overwrite it after
 * the event is built.
 */
package com.wz.mobile.shop.event;

public class AddCartSuccessEvent {
  private boolean isSwitchCart;

  public AddCartSuccessEvent(boolean isSwitchCart) {
    this.isSwitchCart = isSwitchCart;
  }

  public boolean isSwitchCart() {
    return isSwitchCart;
  }

  public void setIfSwitchCart(boolean switchCart) {
    isSwitchCart = switchCart;
  }
}
