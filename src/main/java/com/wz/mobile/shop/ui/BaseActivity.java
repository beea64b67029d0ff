/*
 * Gives every screen one base that runs a fixed setup order in onCreate: content view, ButterKnife
 * binding, the subclass hooks initData, setListener and doMore, then status bar styling. onResume
 * stamps stayStartTime and records a page-start event, and onPause records a page-end event with
 * the time since then. Subclasses also get fragment transaction helpers, a shared loading dialog,
 * and a double-press exit on CenterActivity.
 */
package com.wz.mobile.shop.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.magicwindow.Session;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.dialog.LoadingDialog;
import com.wz.mobile.shop.utils.RecordHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created by the first showLoading call and then reused; until then closeLoading does nothing.
     */
    private LoadingDialog mDialog;

    /**
     * Time in ms of the last back press that showed the exit toast; starts at 0, so the first
     * press always shows the toast.
     */
    private long lastBackClickTime;//上次按返回键的时间

    protected BaseActivity self;//上下文引用

    /**
     * Stamped in onResume and read in onPause, so each start/end record pair measures one visible
     * stretch.
     */
    private long stayStartTime = 0;


    /**
     * Returns the runtime subclass; subclasses pass it to RecordHelper when logging click events.
     */
    protected Class getThisClass(){
        return getClass();
    }

    /**
     * Returning 0 skips setContentView.
     */
    protected abstract int provideContentViewId();

    protected abstract void initData();

    protected abstract void setListener();

    protected abstract void doMore();

    protected abstract String getPageNameZh();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        //减少过渡绘制
        getWindow().setBackgroundDrawable(null);
        if (provideContentViewId() != 0){
            setContentView(provideContentViewId());
        }
        // Binding must come before the hooks because subclasses use bound fields in initData and
        // setListener.
        ButterKnife.bind(self);
        initData();
        setListener();
        doMore();

        // Runs after the hooks, so any status bar change a hook makes to the window can be
        // replaced here.
        setThemeDark();
        setStatusBarDarkMode(true);
    }

    @Override
    public void onBackPressed() {
        // A second press within 1000 ms falls through to exit. Example: a press at t=5000 shows
        // the toast. A press at 5600 (gap 600) exits, but a press at 6200 (gap 1200) shows the
        // toast again.
        if (self instanceof CenterActivity && System.currentTimeMillis() - lastBackClickTime > 1000){
            ToastUtils.showLongToast("请再次点击退出8宝商城");
            lastBackClickTime = System.currentTimeMillis();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Session.onPause(this);
        MobclickAgent.onPause(this);

        //用户行为记录：number 为停留时间（毫秒）
        long stayTime = (System.currentTimeMillis() - stayStartTime);
        RecordHelper.getInstance().addPageEndEvent(self, self.getClass().getSimpleName(),
                ViewType.PAGE, getPageNameZh(), stayTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Session.onResume(this);
        MobclickAgent.onResume(this);

        stayStartTime = System.currentTimeMillis();
        RecordHelper.getInstance().addPageStartEvent(self, self.getClass().getSimpleName(), ViewType.PAGE, getPageNameZh());

    }

    public void replaceFragment(int id, android.support.v4.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
    }

    /**
     * Hides currentFragment, which may be null, then shows the target if already added or else
     * adds it tagged with its simple class name. commitAllowingStateLoss avoids an exception after
     * state is saved, but the change can be lost on restore.
     */
    public void switchFragment(int id, android.support.v4.app.Fragment currentFragment, android.support.v4.app.Fragment fragment) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }

        // Checking isAdded keeps the same instance from being added twice.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(id, fragment, fragment.getClass().getSimpleName());
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Adds without a back stack entry.
     */
    public int addFragment(android.support.v4.app.Fragment fragment, int id) {
        return addFragment(fragment, id, false);
    }

    public int addFragment(android.support.v4.app.Fragment fragment, int id, boolean isAddStack) {
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(id, fragment, fragment.getClass().getSimpleName());

        if (isAddStack) {
            // The entry is named with the simple class name, the same name popBackStack(String)
            // takes.
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        }

        // Returns the back stack entry id when added to the stack, which popBackStack(int)
        // accepts; otherwise the value is negative.
        return fragmentTransaction.commitAllowingStateLoss();
    }

    public void popBackStack(){
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
    }

    public void popBackStack(String name){
        // Flag 0 pops down to the named entry but keeps it.
        getSupportFragmentManager().popBackStack(name,0);
    }

    public void popBackStack(int id) {
        // POP_BACK_STACK_INCLUSIVE also pops the entry with this id.
        getSupportFragmentManager().popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showLoading(){
        showLoading("请稍后...");
    }

    /**
     * If the dialog is already visible, msg goes through showDialog. Otherwise plain show() is
     * called and msg is not passed on.
     */
    public void showLoading(String msg){
        if(mDialog == null){
            mDialog = new LoadingDialog(self);
        }
        if(mDialog.isShowing()){
            mDialog.showDialog(msg);
        }else{
            mDialog.show();
        }
    }

    public void closeLoading(){
        if(mDialog != null){
            mDialog.dismiss();
        }
    }


    /*通过反射设置 MIUI 状态栏深色模式*/
    public void setStatusBarDarkMode(boolean darkmode){
        // Uses reflection on a MIUI window class. Elsewhere Class.forName throws, and the empty
        // catch leaves the window unchanged.
        Class<? extends Window> clazz = getWindow().getClass();
        try{
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlagsMethod = clazz.getMethod("setExtraFlags",int.class,int.class);
            // The second argument is the mask, so only the dark-mode bit changes: it is set when
            // darkmode is true and cleared when false.
            setExtraFlagsMethod.invoke(getWindow(),darkmode?darkModeFlag:0,darkModeFlag);
        }catch (Exception e){}
    }

    /**
     * On API 23+ this sets only the light status bar flag, replacing the other system UI flags. On
     * API 21–22 it draws an opaque text_gray bar instead. Older versions are left as they are.
     */
    public void setThemeDark() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            self.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Window window = self.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(self.getResources().getColor(R.color.text_gray));
        }
    }
}
