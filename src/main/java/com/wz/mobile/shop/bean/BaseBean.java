/*
 * An empty Serializable root; every subclass bean becomes Serializable by inheritance.
 */
package com.wz.mobile.shop.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

}
