package com.wz.mobile.shop.bean;

/**
 * One entry of the sales ticker.
 */
public class SellInfoBean extends BaseBean {

}
