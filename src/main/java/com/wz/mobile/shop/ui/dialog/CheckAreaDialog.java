/*
 * Shows a two-button alert saying the user's area is not served yet. The positive button records
 * the click, with the target page name, and opens AdressModifyActivity. The negative button has no
 * listener, so it only dismisses. AlertDialog dismisses itself after either button's handler runs.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mobile.library.utils.ActivityUtils;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.activity.AdressModifyActivity;
import com.wz.mobile.shop.utils.RecordHelper;

/**
 * 区域未开通提示：用户的覆盖区域不在服务范围内时显示，可去修改用户地址
 */
public class CheckAreaDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您所在的区域暂未开通服务")
                .setPositiveButton("修改地址", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The record uses this dialog's runtime class and names
                        // AdressModifyActivity as the page being opened.
                        RecordHelper.getInstance().addActionEvent(getActivity(), CheckAreaDialog.this.getClass(), ViewType.VIEW, "修改地址", ActionType.ON_CLICK, ResultType.TO_PAGE, AdressModifyActivity.class.getSimpleName(), null);
                        ActivityUtils.launchActivity(getActivity(), AdressModifyActivity.class);
                    }
                })
                .setNegativeButton("知道了", null)
                .create();
    }
}
