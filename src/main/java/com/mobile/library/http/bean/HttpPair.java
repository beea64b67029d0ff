/*
 * Immutable name/value pair that HttpHelper sends as a query or form parameter, with a null value
 * sent as an empty string.
 */
package com.mobile.library.http.bean;

/**
 * 请求参数（名称/值），值可以为 null
 */
public class HttpPair {

    private String name;
    private String value;

    public HttpPair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
