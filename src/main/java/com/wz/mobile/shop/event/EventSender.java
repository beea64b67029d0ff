/*
 * Builds event objects and posts them on EventBus's default bus, so callers signal other
 * components without holding references to them. One lazily created instance is shared, and it
 * keeps no other state, so calls need no particular order. Each call creates a fresh event.
 * returnHome and returnHomeToGoodsBuyTeamBuy also request a CenterActivity launch before posting.
 */
package com.wz.mobile.shop.event;

import android.content.Context;

import com.mobile.library.utils.ActivityUtils;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.bean.OrderAddressResult;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.ui.activity.CenterActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EventSender {

  private static EventSender instance;

  private EventSender() {
  }

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static EventSender getInstance() {
    if (instance == null) {
      instance = new EventSender();
    }
    return instance;
  }

  public void registerToInfo(String code) {
    RegisterInfoEvent registerInfoEvent = new RegisterInfoEvent(code);
    EventBus.getDefault().post(registerInfoEvent);
  }

  /**
   * All four parameters are Strings passed by position, so their order must match
   * WechatRegisterInfoEvent's constructor; a swap still compiles.
   */
  public void registerWechatToInfo(String number, String phone, String unionId, String openId) {
    WechatRegisterInfoEvent wechatRegisterInfoEvent = new WechatRegisterInfoEvent(number, phone, unionId, openId);
    EventBus.getDefault().post(wechatRegisterInfoEvent);
  }

  public void updateShopCount(int count) {
    ShopUpdateCountEvent shopUpdateCountEvent = new ShopUpdateCountEvent(count);
    EventBus.getDefault().post(shopUpdateCountEvent);
  }

    /**
     * Hands the list itself, not a copy, to AlterDefaultAddressEvent.
     */
    public void toMoreAddress(List<OrderAddressResult> addressResults) {
        AlterDefaultAddressEvent alterDefaultAddressEvent = new AlterDefaultAddressEvent(addressResults);
        EventBus.getDefault().post(alterDefaultAddressEvent);
    }
    public void toExitLogin() {
        LoginToExitEvent loginToExitEvent = new LoginToExitEvent();
        EventBus.getDefault().post(loginToExitEvent);
    }
  public void notifyCenterActiviyQueryUserShowData(){
    QueryUserShowDataEvent queryUserShowDataEvent=new QueryUserShowDataEvent();
    EventBus.getDefault().post(queryUserShowDataEvent);
  }

  /**
   * Requests the launch, then posts at once. A plain post reaches only subscribers registered at
   * that moment, so the receiver of a page code such as ReturnHomeEvent.TYPE_MY (4) must already
   * be registered.
   */
  public void returnHome(Context context, int pagerType) {
    ActivityUtils.launchActivity(context, CenterActivity.class);
    ReturnHomeEvent returnHomeEvent = new ReturnHomeEvent(pagerType);
    EventBus.getDefault().post(returnHomeEvent);
  }

  /**
   * Uses the same launch-then-post order as returnHome, but carries a goods id and crowd info
   * instead of a page code.
   */
  public void returnHomeToGoodsBuyTeamBuy(Context context, String goodsId, CrowdInfoBean bean) {
    ActivityUtils.launchActivity(context, CenterActivity.class);
    ReturnHomeToGoodsEvent returnHomeEvent = new ReturnHomeToGoodsEvent(goodsId, bean);
    EventBus.getDefault().post(returnHomeEvent);
  }

  public void loginOut() {
    LoginOutEvent loginOutEvent = new LoginOutEvent();
    EventBus.getDefault().post(loginOutEvent);
  }

  public void centerToExit() {
    CenterToExitEvent centerToExitEvent=new CenterToExitEvent();
    EventBus.getDefault().post(centerToExitEvent);
  }

  /**
   * Posts LoginOutEvent, the same type loginOut posts, so subscribers cannot tell the two calls
   * apart.
   */
  public void scanTransitionOut() {
    LoginOutEvent loginOutEvent = new LoginOutEvent();
    EventBus.getDefault().post(loginOutEvent);
  }

  public void showHomeAdvertDialog(boolean isShowResult) {
    HomeAvertEvent event = new HomeAvertEvent(isShowResult);
    EventBus.getDefault().post(event);
  }

  public void updateOtherPayData() {
    UpdateOtherPayEvent updateOtherPayEvent = new UpdateOtherPayEvent();
    EventBus.getDefault().post(updateOtherPayEvent);
  }

  /**
   * Argument order unused, used, overdue must match VoucherSizeEvent's constructor; all three are
   * longs, so a swap compiles silently.
   */
  public void updateVoucherSize(long unUsedSize, long usedSize, long overdueSize) {
    VoucherSizeEvent event = new VoucherSizeEvent(unUsedSize, usedSize, overdueSize);
    EventBus.getDefault().post(event);
  }

  public void updateAddOrderVoucher(String ids) {
    EventBus.getDefault().post(new AddOrderUpdateVoucherEvent(ids));
  }

  public void switchScoreList(boolean isSell) {
    ScoreSwitchEvent switchEvent = new ScoreSwitchEvent(isSell);
    EventBus.getDefault().post(switchEvent);
  }

  public void addShopSuccess(boolean isSwitch) {
    AddCartSuccessEvent event = new AddCartSuccessEvent(isSwitch);
    EventBus.getDefault().post(event);
  }

  public void updateDefaultAddress(UserAddressBean bean) {
    UpdateDefaultAddressEvent addressEvent = new UpdateDefaultAddressEvent(bean);
    EventBus.getDefault().post(addressEvent);
  }

  public void editOrAddShopSuccess() {
    EventBus.getDefault().post(new AddressEditOrAddSuccessEvent());
  }

  public void getIfNewestVersion() {
    EventBus.getDefault().post(new IsNewestVersionEvent());
  }

  public void updateOrderList() {
    EventBus.getDefault().post(new UpdateOrderListEvent());
  }

  public void toWechatLogin(String code) {
    EventBus.getDefault().post(new WechatLoginEvent(code));
  }
}
