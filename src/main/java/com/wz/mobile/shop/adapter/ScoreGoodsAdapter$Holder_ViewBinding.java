/*
 * Binds the image, three texts and submit button of a goods row into the holder and releases them
 * on unbind. Each lookup by id also checks the view's class, so a layout whose view type does not
 * match the field fails as soon as the holder is built.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ScoreGoodsAdapter$Holder_ViewBinding<T extends ScoreGoodsAdapter.Holder> implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind; unbind throws if it is already null, so
   * each binding can be released only once.
   */
  protected T target;

  @UiThread
  public ScoreGoodsAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // The type check here means the layout's view with this id must be an ImageView, or
    // construction throws.
    target.mImgScoreGoodsImg = Utils.findRequiredViewAsType(source, R.id.img_score_goods_img, "field 'mImgScoreGoodsImg'", ImageView.class);
    target.mTxtScoreGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_score_goods_name, "field 'mTxtScoreGoodsName'", TextView.class);
    target.mTxtScoreGoodsCode = Utils.findRequiredViewAsType(source, R.id.txt_score_goods_code, "field 'mTxtScoreGoodsCode'", TextView.class);
    target.mTxtScoreGoodsTip = Utils.findRequiredViewAsType(source, R.id.txt_score_goods_tip, "field 'mTxtScoreGoodsTip'", TextView.class);
    target.mBtnScoreGoodsSubmit = Utils.findRequiredViewAsType(source, R.id.btn_score_goods_submit, "field 'mBtnScoreGoodsSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgScoreGoodsImg = null;
    target.mTxtScoreGoodsName = null;
    target.mTxtScoreGoodsCode = null;
    target.mTxtScoreGoodsTip = null;
    target.mBtnScoreGoodsSubmit = null;

    this.target = null;
  }
}
