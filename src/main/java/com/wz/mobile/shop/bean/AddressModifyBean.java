/*
 * Carries the result of adding or changing an address: an audit status with a remark, plus a
 * business state and message pair.
 */
package com.wz.mobile.shop.bean;

import com.wz.mobile.shop.enums.AuditStatusType;

/**
 * 修改地址或新增地址
 */
public class AddressModifyBean extends BaseBean {
    /** 审核状态：（AuditStatusType）*/
    private int auditStatus;
    private String auditRemark;
    private String appBisState;
    private String appBisMsg;

    /**
     * The status is stored as its int id and converted back through AuditStatusType.getType on
     * every read, so only the id, never the enum itself, is kept in the object.
     */
    public AuditStatusType getAuditStatus() {
        return AuditStatusType.getType(auditStatus);
    }

    /**
     * Passing null throws NullPointerException, because getId is called on the argument.
     */
    public void setAuditStatus(AuditStatusType auditStatus) {
        this.auditStatus = auditStatus.getId();
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAppBisState() {
        return appBisState;
    }

    public void setAppBisState(String appBisState) {
        this.appBisState = appBisState;
    }

    public String getAppBisMsg() {
        return appBisMsg;
    }

    public void setAppBisMsg(String appBisMsg) {
        this.appBisMsg = appBisMsg;
    }

}
