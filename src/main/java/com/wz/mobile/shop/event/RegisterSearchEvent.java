/*
 * Field-less class; only its type can tell subscribers anything.
 */
package com.wz.mobile.shop.event;

public class RegisterSearchEvent {
}
