/*
 * Field-less login callback outcomes; callers compare constants directly or switch on them.
 */
package com.wz.mobile.shop.enums;

/**
 * 登录回调状态
 */
public enum LoginStatusType {

  SUCCESS, ERROR, UN_REGISTER, SCAN_USER, WX_USER,UN_BIND,NO_USER,XX_USER;
}
