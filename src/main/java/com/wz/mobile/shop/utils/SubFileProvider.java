/*
 * Adds nothing to FileProvider; only its class name differs.
 */
package com.wz.mobile.shop.utils;

import android.support.v4.content.FileProvider;

public class SubFileProvider extends FileProvider {
}
