/*
 * Lists the two HTTP request methods, GET and POST, as constants.
 */
package com.wz.ln.http.enums;

public enum HttpMethod {
    GET, POST
}
