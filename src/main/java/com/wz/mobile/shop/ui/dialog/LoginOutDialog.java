/*
 * Builds a confirmation alert for logging out. Each button records its click through RecordHelper.
 * Confirming deletes the stored user information, cancels the UserInfoHelper state, opens
 * EnterActivity, finishes the calling activity and sends the exit event; cancelling only closes
 * the alert.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.main.wzdatabase.UserInfoManager;
import com.mobile.library.utils.ActivityUtils;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.activity.EnterActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class LoginOutDialog extends AlertDialog.Builder {

    private String getPageNameZh() {
        return "注销弹窗";
    }

    /**
     * An Activity is required rather than a plain Context because confirming finishes it.
     */
    public LoginOutDialog(final Activity context) {
        super(context);
        setTitle("注销提示");
        setMessage("是否确定注销");

        setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The click is recorded as leading to EnterActivity before any user data is
                // removed.
                RecordHelper.getInstance().addActionEvent(getContext(), LoginOutDialog.this.getClass(), ViewType.VIEW, "确定", ActionType.ON_CLICK, ResultType.TO_PAGE, EnterActivity.class.getSimpleName(), null);
                dialog.dismiss();
                // User data is deleted and the helper cancelled before EnterActivity is launched,
                // and the current activity is finished only after that launch.
                UserInfoManager.getInstance(context).deleteUserInfo();
                UserInfoHelper.getInstance().cancel(context);
                ActivityUtils.launchActivity(context, EnterActivity.class);
                context.finish();
                EventSender.getInstance().centerToExit();
            }
        });
        setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel click is recorded with no result type or target page.
                RecordHelper.getInstance().addActionEvent(getContext(), LoginOutDialog.this.getClass(), ViewType.VIEW, "取消", ActionType.ON_CLICK, null, null, null);
                dialog.dismiss();
            }
        });
    }
}
