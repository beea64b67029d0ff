/*
 * Lets the user edit a purchase quantity in a frameless DialogFragment, using minus and plus
 * buttons or by typing. The constructors take the starting quantity, the minimum and an optional
 * maximum. init shows the starting quantity and wires the buttons. Only the confirm button reports
 * a value, clamped to the range, to the registered OnNumChangeListener, and both confirm and
 * cancel dismiss the dialog. show commits with state loss allowed, and onStart sizes the window
 * relative to the screen.
 */
package com.wz.mobile.shop.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;

/**
 * 数量增减 弹出框
 */
public class NumChangeDialog extends DialogFragment {

    /**
     * Optional; when it is null, confirm only dismisses the dialog.
     */
    public OnNumChangeListener mOnNumChangeListener;
    private NumChangeDialog self;
    private ViewHolder mViewHolder;

    private int mBuyNum;         //  购买数量
    private int mMinPurchaseNum; // 最小起购量

    /**
     * A value of 0 or below means no upper limit, because both plus and confirm check it only when
     * it is greater than 0.
     */
    private int mMaxPurchaseNum; //  最大起购量


    /**
     * Leaves mMaxPurchaseNum at 0, so this form sets no upper limit.
     */
    @SuppressLint("ValidFragment")
    public NumChangeDialog(int buyNum, int minPurchaseNum) {
        this.mBuyNum = buyNum;
        this.mMinPurchaseNum = minPurchaseNum;
    }

    /**
     * 最大最小购买数
     */
    @SuppressLint("ValidFragment")
    public NumChangeDialog(int buyNum, int minPurchaseNum, int maxPurchaseNum) {
        this.mBuyNum = buyNum;
        this.mMinPurchaseNum = minPurchaseNum;
        this.mMaxPurchaseNum = maxPurchaseNum;
    }

    /**
     * Leaves all three quantities at 0.
     */
    public NumChangeDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return init();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.7f;
            dialog.getWindow().setAttributes(lp);
            // Uses 75% of the screen width and 28% of its height, so a 1080x1920 screen gives
            // 810x537 pixels.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.heightPixels * 0.28));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    private View init() {
        self = this;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_num_change, null);
        mViewHolder = new ViewHolder(view);
        // The starting quantity is shown as plain decimal text.
        mViewHolder.mEditNumChangeBody.setText(String.format("%s", mBuyNum));
        mViewHolder.mEditNumChangeBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret at the end of the text after every change, including typed
                // input.
                mViewHolder.mEditNumChangeBody.setSelection(mViewHolder.mEditNumChangeBody.getText().length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewHolder.mImgNumChangeMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from 1 when the text is empty or not a whole number, because the parse
                // failure is swallowed.
                int number = 1;
                try {
                    number = Integer.parseInt(mViewHolder.mEditNumChangeBody.getText().toString());
                } catch (Exception e) { }

                // After the decrement, any result below mMinPurchaseNum is shown as 1; with a
                // minimum of 3, the text "3" becomes 2 and then 1.
                number--;
                if (number < mMinPurchaseNum) {
                    number = 1;
                }
                mViewHolder.mEditNumChangeBody.setText(String.format("%s", number));
                // The caret is moved to the end again after the text is replaced.
                mViewHolder.mEditNumChangeBody.setSelection(mViewHolder.mEditNumChangeBody.getText().length());
            }
        });
        mViewHolder.mImgNumChangePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unreadable text counts as 1, so one press of plus then shows 2.
                int number = 1;
                try {
                    number = Integer.parseInt(mViewHolder.mEditNumChangeBody.getText().toString());
                } catch (Exception e) { }

                number++;
                // With a maximum of 10, the text "10" stays at 10; with no maximum, the value
                // keeps rising.
                if (mMaxPurchaseNum > 0 && number > mMaxPurchaseNum) {
                    number = mMaxPurchaseNum;
                }

                mViewHolder.mEditNumChangeBody.setText(String.format("%s", number));
                mViewHolder.mEditNumChangeBody.setSelection(mViewHolder.mEditNumChangeBody.getText().length());
            }
        });
        mViewHolder.mTxtNumChangeCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                self.dismiss();
            }
        });
        mViewHolder.mTxtNumChangeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNumChangeListener != null) {
                    // The value sent to the listener is clamped to the minimum and, when one is
                    // set, the maximum; with min 2 and max 10, "15" sends 10 and empty text sends
                    // 2.
                    int buyNum = 1;
                    try {
                        buyNum = Integer.parseInt(mViewHolder.mEditNumChangeBody.getText().toString());
                    } catch (Exception e) { }
                    if (buyNum < mMinPurchaseNum) {
                        buyNum = mMinPurchaseNum;
                    }
                    if (mMaxPurchaseNum > 0 && buyNum > mMaxPurchaseNum) {
                        buyNum = mMaxPurchaseNum;
                    }
                    mOnNumChangeListener.numChange(buyNum);
                }
                // Dismisses whether or not a listener is registered.
                self.dismiss();
            }
        });
        return view;
    }

    /**
     * Must be called before confirm is pressed for the quantity to be delivered.
     */
    public void setOnNumChangeLisener(OnNumChangeListener onNumChangeListener) {
        this.mOnNumChangeListener = onNumChangeListener;
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * Receives the clamped quantity once, when confirm is pressed.
     */
    public interface OnNumChangeListener {
        public void numChange(int buyNum);
    }

    /**
     * ButterKnife.bind fills all five controls from the inflated layout through the matching
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.edit_num_change_body)
        protected EditText mEditNumChangeBody;
        @BindView(R.id.img_num_change_minus)
        protected ImageView mImgNumChangeMinus;
        @BindView(R.id.img_num_change_plus)
        protected ImageView mImgNumChangePlus;
        @BindView(R.id.txt_num_change_cancle)
        protected TextView mTxtNumChangeCancle;
        @BindView(R.id.txt_num_change_sure)
        protected TextView mTxtNumChangeSure;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
