/*
 * Shows a modal dialog that pays an order from a card balance once the user types a password. The
 * constructor stores the order number, card number, amount and proxy flag, then builds the view.
 * Tapping confirm hides the keyboard and sends one of two finish requests through an HttpManager
 * built with the AES encryption type; mIsProxyPay picks which one. While a request is in flight,
 * canClose is false, which blocks the close button, the back key and a second confirm. Each
 * callback sets canClose back to true and reports the outcome to an optional
 * OnBalancePayResultListener.
 */
package com.wz.ln.module.pay.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.wz.ln.R;
import com.wz.ln.http.BaseCallBack;
import com.wz.ln.http.HttpManager;
import com.wz.ln.http.RequestCallBack;
import com.wz.ln.http.entity.RequestParam;
import com.wz.ln.http.enums.EncrptType;
import com.wz.ln.module.pay.data.request.BalanceFinishOrderRequest;
import com.wz.ln.module.pay.data.request.BalanceFinishOrderResponse;
import com.wz.ln.module.pay.data.request.ProxyBalanceFinishRequest;
import com.wz.ln.module.pay.data.request.ProxyBalanceFinishResponse;
import com.wz.ln.utils.AppKeyBoardMgr;
import com.wz.ln.utils.LogUtil;
import com.wz.ln.utils.PriceUtil;
import com.wz.ln.utils.ToastUtils;

public class BalancePayDialog extends Dialog implements View.OnClickListener{

    private static final String TAG="BalancePayDialog";
    private Context mContext;
    /**
     * Used only for the amount label in init; the request bodies carry just the order number and
     * password.
     */
    private double mRealAmount;//订单真实金额
    private TextView tvLnCardNo;
    private EditText etInputPassword;
    private String lnAccount;//好礼卡卡号
    /**
     * True while idle and false from sending a request until any of its callbacks runs.
     */
    private boolean canClose=true;
    private String mTradeOrderNumber;
    private LinearLayout payingProgressBarLayout;
    /**
     * Read on each confirm tap to choose between pay and proxyPay.
     */
    private boolean mIsProxyPay=false;
    private OnBalancePayResultListener onBalancePayResultListener;

    /**
     * Calls init inside the constructor, so every view field is set before the dialog can be shown
     * or clicked.
     */
    public BalancePayDialog(@NonNull Context context,String tradeOrderNumber,String lnAccount,double realAmount,boolean isProxyPay) {
        super(context, R.style.ln_balance_pay_dialog);
        mContext=context;
        mTradeOrderNumber=tradeOrderNumber;
        mRealAmount=realAmount;
        this.lnAccount=lnAccount;
        mIsProxyPay=isProxyPay;
        init();
    }

    /**
     * The layout is inflated with a null parent and becomes the whole dialog content; the labels
     * are filled after setContentView from the constructor arguments.
     */
    private void init(){
       //设置内容
        View view= LayoutInflater.from(mContext).inflate(R.layout.ln_dialog_balance_pay, null);
       //设置关闭
       ImageButton ibClose=(ImageButton)view.findViewById(R.id.ib_lb_close_pay_dialog);
        ibClose.setOnClickListener(this);
       //设置确认
       TextView tvConfirm=(TextView)view.findViewById(R.id.tv_ln_pay_dialog_confirm);
        tvConfirm.setOnClickListener(this);
       //设置支付金额
       TextView tvPayAmount=(TextView)view.findViewById(R.id.tv_ln_pay_amount);
        //输入 密码
        etInputPassword=(EditText)view.findViewById(R.id.et_ln_input_password);
        //进度条
        payingProgressBarLayout=(LinearLayout)view.findViewById(R.id.ln_paying_progressBar);
        //好礼卡卡号
        tvLnCardNo=(TextView)view.findViewById(R.id.tv_ln_cardNo);
        setContentView(view);
        // The amount is formatted by PriceUtil and gets a yen sign in front.
        tvPayAmount.setText("￥"+ PriceUtil.chartFormatData(mRealAmount));
        tvLnCardNo.setText(lnAccount);
    }

    @Override
    public void onClick(View v) {
      // Closing is refused while a payment request is still pending.
      if(v.getId()==R.id.ib_lb_close_pay_dialog){
          if(canClose){
          this.dismiss();
          }
      }else if(v.getId()==R.id.tv_ln_pay_dialog_confirm){
          //隐藏键盘
          AppKeyBoardMgr.closeKeybord(etInputPassword,mContext);
          // The keyboard is hidden even when a request is pending, but the tap then sends nothing,
          // so repeated taps cannot start a second payment.
          if(canClose){
              if(mIsProxyPay){
                  proxyPay();
              }else {
                  pay();
              }
          }
      }
    }

    /**
     * May be left unset; every callback checks for null before reporting.
     */
    public void setOnBalancePayResultListener(OnBalancePayResultListener listener){
        this.onBalancePayResultListener=listener;
    }

    /**
     * 支付请求
     */
    private void pay(){
        // With an empty order number the tap does nothing at all: no toast and no request.
        if(!TextUtils.isEmpty(mTradeOrderNumber)) {
            String password = etInputPassword.getText().toString();
            // An empty password only shows a prompt and keeps the dialog open with canClose
            // unchanged.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("请输入密码");
            } else {
                // The lock and the progress bar must be in place before the request starts, so
                // that close, back and confirm are blocked until a callback answers.
                canClose = false;
                payingProgressBarLayout.setVisibility(View.VISIBLE);
                //发起请求
                BalanceFinishOrderRequest request = new BalanceFinishOrderRequest();
                request.setTradeOrderNumber(mTradeOrderNumber);
                request.setPassword(password);
                HttpManager httpManager = new HttpManager.Builder()
                        .setEncrptType(EncrptType.AES)
                        .build();
                // The first argument names the server operation; the second is the request
                // serialized to JSON with Gson.
                RequestParam requestParam = new RequestParam("api.order.finish.balance",
                        new Gson().toJson(request));
                httpManager.request(requestParam, new RequestCallBack<BalanceFinishOrderResponse>() {
                    @Override
                    public void onSuccess(BalanceFinishOrderResponse result) {
                        // Success hides the progress bar but does not dismiss the dialog; only the
                        // listener hears about it.
                        canClose = true;
                        payingProgressBarLayout.setVisibility(View.GONE);
                        LogUtil.i(TAG, result.toString());
                        if (onBalancePayResultListener != null) {
                            onBalancePayResultListener.balancePaySuccess();
                        }
                    }

                    @Override
                    public void onSubErrorDeal(String subCode, String msg, String subErrorCode) {
                        canClose = true;
                        payingProgressBarLayout.setVisibility(View.GONE);
                        // Wrong password and locked account only show a toast and leave the dialog
                        // open for another try. The three shortage codes report balanceNotEnough
                        // and dismiss. Any other code reports msg joined with subErrorCode and
                        // dismisses, so msg "X" with subErrorCode "E1" becomes "X,错误码：E1".
                        if ("INVALID_PAASSORD".equals(subCode)) {
                            ToastUtils.showShort("密码错误");
                        } else if ("ACCOUNT_LOCKED".equals(subCode)) {
                            ToastUtils.showShort("账户已锁定，请稍候重试");
                        } else if ("NO_MORE_MONEY".equals(subCode) ||
                                "NO_MORE_FEE".equals(subCode) ||
                                "NO_MORE_DISCOUNT".equals(subCode)) {
                            if (onBalancePayResultListener != null) {
                                onBalancePayResultListener.balanceNotEnough();
                            }
                            dismiss();
                        } else {
                            if (onBalancePayResultListener != null) {
                                onBalancePayResultListener.balancePayFail(msg + ",错误码：" + subErrorCode);
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(BaseCallBack.ErrorEnum error, String code, String msg) {
                        // The base handling runs first. The listener then gets a fixed
                        // payment-error message instead of the server code or message.
                        super.onError(error, code, msg);
                        canClose = true;
                        payingProgressBarLayout.setVisibility(View.GONE);
                        if (onBalancePayResultListener != null) {
                            onBalancePayResultListener.balancePayFail("支付异常");
                        }
                        dismiss();
                    }
                });
            }
        }
    }
    /**
     * 支付请求
     */
    private void proxyPay(){
        // Follows the same steps and callback handling as pay, but sends a
        // ProxyBalanceFinishRequest to a different operation and expects a
        // ProxyBalanceFinishResponse.
        if(!TextUtils.isEmpty(mTradeOrderNumber)) {
            String password = etInputPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort("请输入密码");
            } else {
                canClose = false;
                payingProgressBarLayout.setVisibility(View.VISIBLE);
                //发起请求
                ProxyBalanceFinishRequest request = new ProxyBalanceFinishRequest();
                request.setTradeOrderNumber(mTradeOrderNumber);
                request.setPassword(password);
                HttpManager httpManager = new HttpManager.Builder()
                        .setEncrptType(EncrptType.AES)
                        .build();
                // Only this operation name and the request and response types differ from pay.
                RequestParam requestParam = new RequestParam("api.order.finish.otherPayBalance",
                        new Gson().toJson(request));
                httpManager.request(requestParam, new RequestCallBack<ProxyBalanceFinishResponse>() {
                    @Override
                    public void onSuccess(ProxyBalanceFinishResponse result) {
                        canClose = true;
                        payingProgressBarLayout.setVisibility(View.GONE);
                        LogUtil.i(TAG, result.toString());
                        if (onBalancePayResultListener != null) {
                            onBalancePayResultListener.balancePaySuccess();
                        }
                    }

                    @Override
                    public void onSubErrorDeal(String subCode, String msg, String subErrorCode) {
                        canClose = true;
                        payingProgressBarLayout.setVisibility(View.GONE);
                        // These sub-codes are handled the same way as in pay, so any change to one
                        // branch table should be made in both.
                        if ("INVALID_PAASSORD".equals(subCode)) {
                            ToastUtils.showShort("密码错误");
                        } else if ("ACCOUNT_LOCKED".equals(subCode)) {
                            ToastUtils.showShort("账户已锁定，请稍候重试");
                        } else if ("NO_MORE_MONEY".equals(subCode) ||
                                "NO_MORE_FEE".equals(subCode) ||
                                "NO_MORE_DISCOUNT".equals(subCode)) {
                            if (onBalancePayResultListener != null) {
                                onBalancePayResultListener.balanceNotEnough();
                            }
                            dismiss();
                        } else {
                            if (onBalancePayResultListener != null) {
                                onBalancePayResultListener.balancePayFail(msg + ",错误码：" + subErrorCode);
                            }
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(BaseCallBack.ErrorEnum error, String code, String msg) {
                        super.onError(error, code, msg);
                        canClose = true;
                        payingProgressBarLayout.setVisibility(View.GONE);
                        if (onBalancePayResultListener != null) {
                            onBalancePayResultListener.balancePayFail("支付异常");
                        }
                        dismiss();
                    }
                });
            }
        }
    }


    /**
     * The back key is ignored while a payment is pending, matching the close button.
     */
    @Override
    public void onBackPressed() {
        if(canClose){
            super.onBackPressed();
        }
    }

    /**
     * Each callback of the dialog's requests calls at most one of these methods. The
     * wrong-password and locked-account cases call none, because they keep the dialog open.
     */
    public interface OnBalancePayResultListener{

        void balancePaySuccess();//余额支付成功
        void balancePayFail(String errorMsg);//余额支付失败
        void balanceNotEnough();//余额不足
    }
}
