package com.wz.mobile.shop.bean;

/**
 * Base of the pay parameters.
 */
public class BasePayParam {

}
