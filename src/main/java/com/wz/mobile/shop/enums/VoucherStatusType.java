/*
 * Voucher states: getType maps 1 to USED and 2 to OVERDUE, and any other int, such as 0 or -5, to
 * UNUSED.
 */
package com.wz.mobile.shop.enums;

/**
 * 学采券状态
 */
public enum VoucherStatusType {

  UNUSED(0),
  USED(1),
  OVERDUE(2);

  private int id;

  public int getId() {
    return id;
  }

  public static VoucherStatusType getType(int id) {
    VoucherStatusType type = UNUSED;
    if (id == 2) {
      type = OVERDUE;
    } else if (id == 1) {
      type = USED;
    }
    return type;
  }

  VoucherStatusType(int id) {
    this.id = id;
  }
}
