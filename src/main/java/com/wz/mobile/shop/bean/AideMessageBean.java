/*
 * Pairs a message body of any type with a flag saying whether it was received. The constructor
 * sets both, and the setters may replace either later.
 */
package com.wz.mobile.shop.bean;

public class AideMessageBean<T> {

    private boolean isReceive;
    private T body;

    public AideMessageBean(boolean isReceive, T message) {
        this.isReceive = isReceive;
        this.body = message;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T message) {
        this.body = message;
    }


}
