/*
 * Unchecked exception that LnPayTask.pay throws with a PayExceptionMessage text.
 */
package com.wz.ln.module.pay.api.exceptions;

public class PayException extends RuntimeException {
    public PayException(String errorMessage) {
        super(errorMessage);
    }
}
