package com.wz.mobile.shop.bean;

/**
 * Wraps a single ShopExtend, which stays null until setShop is called.
 */
public class ExtendBean extends BaseBean {
	private ShopExtend shop;

	public ShopExtend getShop() {
		return shop;
	}

	public void setShop(ShopExtend shop) {
		this.shop = shop;
	}
}
