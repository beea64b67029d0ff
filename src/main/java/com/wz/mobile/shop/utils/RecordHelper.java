/*
 * Forwards user-behavior tracking to WZMAppBigRecrd. init tags the recorder with the device's
 * UTDevice id, and setBubbleCode attaches the user's bubble and cover-area codes. The page
 * start/end and action methods log each event via MLog before passing it on. Every recorded field
 * is made non-null first: strings go through StringUtil.checkNull and enums become a lowercase
 * name or getValue, with "" when the enum is null. The helper holds no state of its own, and the
 * recorder is fetched from the given context on each call.
 */
package com.wz.mobile.shop.utils;

import android.app.Activity;
import android.content.Context;

import com.mobile.library.utils.MLog;
import com.mobile.library.utils.StringUtil;
import com.ta.utdid2.device.UTDevice;
import com.brareria.mbrecord.WZMAppBigRecrd;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;

/**
 * 用户行为记录
 *
 */
public class RecordHelper {
    private static RecordHelper instance;

    /**
     * Created on the first call and reused for every later call.
     */
    public static RecordHelper getInstance() {
        if (instance == null) {
            instance = new RecordHelper();
        }
        return instance;
    }

    private RecordHelper() {
    }

    /**
     * Reads the device identifier from UTDevice and hands it to the recorder; nothing is stored in
     * this class.
     */
    public void init(Context mContext) {
        String utdId = UTDevice.getUtdid(mContext);
        WZMAppBigRecrd.getInstance(mContext).setDeviceId(utdId);
    }

    /**
     * 设置气泡code和覆盖区域code
     *
     * @param context
     * @param bubbleCode
     * @param coverAreaCode
     */
    public void setBubbleCode(Context context, String bubbleCode, String coverAreaCode) {
        WZMAppBigRecrd.getInstance(context).setBubbleCode(bubbleCode, coverAreaCode);
    }

    /**
     * @param context        上下文
     * @param curViewName    当前页面名称，不需要包名（页面的类名即可）
     * @param curViewType    当前页面类型：view
     * @param pageDspNameCN  页面描述
     * @param OperationTimes 用户在本页面停留时间（毫秒）
     */
    public void addPageEndEvent(Context context, String curViewName,
                                ViewType curViewType, String pageDspNameCN, long OperationTimes) {
        // The log prints raw values, so nulls show as "null" here, while the values recorded below
        // are normalized.
        MLog.e(RecordHelper.class, "addPageEndEvent==>" + curViewName + "\n" + (curViewType == null ? null : curViewType.name().toLowerCase())
                + "\n" + pageDspNameCN + "\n" + OperationTimes);
        // For example, ViewType.VIEW is recorded as "view", a null view type as "", and the
        // duration is passed through unchanged.
        WZMAppBigRecrd.getInstance(context).addPageEndEvent(
                StringUtil.checkNull(curViewName),
                curViewType != null ? curViewType.name().toLowerCase() : "",
                StringUtil.checkNull(pageDspNameCN), OperationTimes);
    }

    /**
     * @param context       上下文
     * @param curViewName   当前页面名称，不需要包名（页面的类名即可）
     * @param curViewType   当前页面类型：view
     * @param pageDspNameCN 页面名称描述
     */
    public void addPageStartEvent(Context context, String curViewName,
                                  ViewType curViewType, String pageDspNameCN) {
        // Uses the same normalization as the end event, without a duration.
        MLog.e(RecordHelper.class, "addPageStartEvent==>" + curViewName + "\n" + (curViewType == null ? null : curViewType.name().toLowerCase())
                + "\n" + pageDspNameCN);
        WZMAppBigRecrd.getInstance(context).addPageStartEvent(
                StringUtil.checkNull(curViewName),
                curViewType != null ? curViewType.name().toLowerCase() : "",
                StringUtil.checkNull(pageDspNameCN)
        );
    }

    /**
     * @param context           上下文
     * @param curViewName       当前页面名称，不需要包名（页面的类名即可）
     * @param curViewType:view  当前页面是view类型
     * @param buttonName        点击页面按钮的描述
     * @param operactionType    操作类型：OnClick
     * @param actionResultType  操作结果类型：normal
     * @param operactionResult  操作结果描述
     * @param eventContent      业务相关的id（成功，商品id，券id）
     */
    public void addActionEvent(Context context, Class<?> curViewName,
                               ViewType curViewType, String buttonName,
                               ActionType operactionType, ResultType actionResultType,
                               String operactionResult, String eventContent) {
        // Both context and curViewName must be non-null, because getClass and getSimpleName are
        // called on them without checks.
        MLog.e(RecordHelper.class, "addActionEvent==>" +
                context.getClass().getSimpleName() + ":" + curViewName.getSimpleName() + "\n" +
                (curViewType == null ? null : curViewType.name().toLowerCase())
                + "\n" + buttonName + "\n" +
                (operactionType == null ? null : operactionType.getValue())
                + "\n" + (actionResultType == null ? null : actionResultType.getValue())
                + "\n" + operactionResult + "\n" + eventContent);
        // For an Activity context only the view class's simple name is recorded; otherwise the
        // context's class is prefixed, e.g. context class App and view class Detail give
        // "App:Detail".
        WZMAppBigRecrd.getInstance(context).addActionEvent(
                (context instanceof Activity) ? StringUtil.checkNull(curViewName.getSimpleName()) : (context.getClass().getSimpleName() + ":" + StringUtil.checkNull(curViewName.getSimpleName())),
                curViewType != null ? curViewType.name().toLowerCase() : "",
                StringUtil.checkNull(buttonName),
                operactionType != null ? operactionType.getValue() : "",
                actionResultType != null ? actionResultType.getValue() : "",
                StringUtil.checkNull(operactionResult), StringUtil.checkNull(eventContent));
    }
}
