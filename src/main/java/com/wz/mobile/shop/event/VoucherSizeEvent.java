/*
 * Holds three voucher counts, one each for unused, used and overdue vouchers, which line up with
 * VoucherStatusType. EventSender.updateVoucherSize fills them.
 */
package com.wz.mobile.shop.event;

/**
 * 学采券个数
 */

public class VoucherSizeEvent {

  private long unUsedSize;

  private long usedSize;

  private long overdueSize;

  public long getUnUsedSize() {
    return unUsedSize;
  }

  public void setUnUsedSize(long unUsedSize) {
    this.unUsedSize = unUsedSize;
  }

  public long getUsedSize() {
    return usedSize;
  }

  public void setUsedSize(long usedSize) {
    this.usedSize = usedSize;
  }

  public long getOverdueSize() {
    return overdueSize;
  }

  public void setOverdueSize(long overdueSize) {
    this.overdueSize = overdueSize;
  }

  /**
   * Parameters are three positional longs, so swapping two of them compiles but mislabels the
   * counts.
   */
  public VoucherSizeEvent(long unUsedSize, long usedSize, long overdueSize) {
    this.unUsedSize = unUsedSize;
    this.usedSize = usedSize;
    this.overdueSize = overdueSize;
  }
}
