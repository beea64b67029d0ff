/*
 * Adds no members and carries only what BaseBean declares.
 */
package com.wz.mobile.shop.bean;

public class CrowdUserResultBean extends BaseBean {
}
