/*
 * Maps integer audit codes to constants: getType returns ERROR for 2, SUCCESS for 1 and NORMAL for
 * any other value.
 */
package com.wz.mobile.shop.enums;

/**
 * 审核状态
 */
public enum AuditStatusType {

  NORMAL(0),
  SUCCESS(1),
  ERROR(2);

  private int id;

  public int getId() {
    return id;
  }

  public static AuditStatusType getType(int id) {
    AuditStatusType type = NORMAL;
    if (id == 2) {
      type = ERROR;
    } else if (id == 1) {
      type = SUCCESS;
    }
    return type;
  }

  AuditStatusType(int id) {
    this.id = id;
  }
}
