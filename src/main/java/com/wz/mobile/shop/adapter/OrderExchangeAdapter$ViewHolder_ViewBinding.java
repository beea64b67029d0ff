/*
 * Wires the ten views of an order exchange row into an OrderExchangeAdapter.ViewHolder and nulls
 * them again on unbind. The constructor runs one required lookup per field. Each lookup throws
 * with the field's name if the id is missing from the row or the view has the wrong type. unbind
 * reverses exactly those assignments and then drops the holder, so any field added to the holder
 * needs a line in both methods.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * @decrpition 自动生成
 */
public class OrderExchangeAdapter$ViewHolder_ViewBinding<T extends OrderExchangeAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind relies on null to detect a repeat call.
   */
  protected T target;

  @UiThread
  public OrderExchangeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgExchangeSelect = Utils.findRequiredViewAsType(source, R.id.img_exchange_select, "field 'mImgExchangeSelect'", ImageView.class);
    target.mImgExchangePic = Utils.findRequiredViewAsType(source, R.id.img_exchange_pic, "field 'mImgExchangePic'", ImageView.class);
    target.mTxtExchangeName = Utils.findRequiredViewAsType(source, R.id.txt_exchange_name, "field 'mTxtExchangeName'", TextView.class);
    target.mTxtExchangeSizeAble = Utils.findRequiredViewAsType(source, R.id.txt_exchange_size_able, "field 'mTxtExchangeSizeAble'", TextView.class);
    target.mTxtExchangeSizeSelect = Utils.findRequiredViewAsType(source, R.id.txt_exchange_size_select, "field 'mTxtExchangeSizeSelect'", TextView.class);
    target.mTxtExchangePrice = Utils.findRequiredViewAsType(source, R.id.txt_exchange_price, "field 'mTxtExchangePrice'", TextView.class);
    target.mTxtExchangeSizeTitle = Utils.findRequiredViewAsType(source, R.id.txt_exchange_size_title, "field 'mTxtExchangeSizeTitle'", TextView.class);
    target.mImgExchangeMinus = Utils.findRequiredViewAsType(source, R.id.img_exchange_minus, "field 'mImgExchangeMinus'", ImageView.class);
    // Checked only as TextView, so an EditText in the layout also passes because it is a TextView
    // subclass.
    target.mEditExchangeNum = Utils.findRequiredViewAsType(source, R.id.edit_exchange_num, "field 'mEditExchangeNum'", TextView.class);
    target.mImgExchangePlus = Utils.findRequiredViewAsType(source, R.id.img_exchange_plus, "field 'mImgExchangePlus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgExchangeSelect = null;
    target.mImgExchangePic = null;
    target.mTxtExchangeName = null;
    target.mTxtExchangeSizeAble = null;
    target.mTxtExchangeSizeSelect = null;
    target.mTxtExchangePrice = null;
    target.mTxtExchangeSizeTitle = null;
    target.mImgExchangeMinus = null;
    target.mEditExchangeNum = null;
    target.mImgExchangePlus = null;

    // Dropping the holder last lets the null check above catch a second call.
    this.target = null;
  }
}
