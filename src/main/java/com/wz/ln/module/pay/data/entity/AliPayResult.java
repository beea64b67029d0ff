/*
 * Extracts the resultStatus value from a raw semicolon-separated payment string and ignores the
 * other fields.
 */
package com.wz.ln.module.pay.data.entity;

/**
 * 解析支付宝返回的 resultStatus={..};memo={..};result={..}
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // For "resultStatus={X};memo={}" the first item yields "X". Null input or no matching item
        // leaves resultStatus null, and a later match overwrites an earlier one.
        for (String item : rawResult.split(";")) {
            if (item.startsWith("resultStatus={") && item.endsWith("}")) {
                resultStatus = item.substring("resultStatus={".length(), item.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
