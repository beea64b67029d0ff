/*
 * Declares an empty response type with no fields or behaviour.
 */
package com.wz.ln.module.pay.data.request;

public class ProxyBalanceFinishResponse {
}
