/*
 * Serializable holder of a title and an info string kept in public fields.
 */
package com.wz.mobile.shop.ui.view.bean;

import java.io.Serializable;

public class LampBean implements Serializable {
    public String title;
    public String info;
}
