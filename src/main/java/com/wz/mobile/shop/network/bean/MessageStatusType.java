/*
 * Maps numeric reply status codes to SUCCESS (0) or ERROR (1).
 */
package com.wz.mobile.shop.network.bean;

/**
 * 系统消息的返回状态
 */
public enum MessageStatusType {
    /**
     * 成功
     */
    SUCCESS(0),
    /**
     * 异常
     */
    ERROR(1);

    MessageStatusType(int id) {
        this.id = id;
    }

    int id;

    public int getId() {
        return id;
    }

    /**
     * 通过id获取对应的类型
     */
    public static MessageStatusType getType(int id) {
        // Only 0 maps to SUCCESS, and every other id, for example 7 or -1, yields ERROR.
        return id == SUCCESS.id ? SUCCESS : ERROR;
    }

}
