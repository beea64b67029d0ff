/*
 * Posted by EventSender.returnHomeToGoodsBuyTeamBuy with a goods id and crowd info. Both are
 * stored without null checks, and each has a setter for later changes.
 */
package com.wz.mobile.shop.event;

import com.wz.mobile.shop.bean.CrowdInfoBean;

/**
 * 跳转到首页
 */

public class ReturnHomeToGoodsEvent {
  private String goodsId;
  private CrowdInfoBean mCrowdInfoBean;

  public CrowdInfoBean getCrowdInfoBean() {
    return mCrowdInfoBean;
  }

  public void setCrowdInfoBean(CrowdInfoBean crowdInfoBean) {
    mCrowdInfoBean = crowdInfoBean;
  }

  public String getGoodsId() {
    return goodsId;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  /**
   * The bean reference is stored as given, so changes made to it afterwards are visible here.
   */
  public ReturnHomeToGoodsEvent(String goodsId, CrowdInfoBean bean) {
    this.goodsId = goodsId;
    mCrowdInfoBean = bean;
  }
}
