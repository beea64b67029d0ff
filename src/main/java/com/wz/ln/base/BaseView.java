package com.wz.ln.base;

/**
 * Declares a single callback that receives a network error message as text.
 */
public interface BaseView {
    void onNetworkError(String message);
}
