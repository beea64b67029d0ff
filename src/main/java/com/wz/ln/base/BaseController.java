package com.wz.ln.base;

/**
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
public interface BaseController {
}
