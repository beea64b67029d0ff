/*
 * Holds a server reply made of a status, a message and a result, and exposes the numeric status as
 * a MessageStatusType.
 */
package com.wz.mobile.shop.network.bean;

import com.wz.mobile.shop.bean.BaseBean;

/**
 * Message返回数据
 * 返回的数据对象格式如下
 * {
 * status:0,
 * msg:"",
 * result:T
 * }
 */
public class MessageDataBean<T> extends BaseBean {
    private T result;
    private int status;
    private String msg;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    /**
     * Any stored status other than 0 reads back as ERROR, and an unset status stays 0, so it reads
     * as SUCCESS.
     */
    public MessageStatusType getStatus() {
        return MessageStatusType.getType(status);
    }

    public void setStatus(MessageStatusType status) {
        this.status = status.getId();
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
