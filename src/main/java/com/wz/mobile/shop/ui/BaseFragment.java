/*
 * Fragment counterpart of BaseActivity. onCreate caches the host as a BaseActivity, and
 * onCreateView inflates and binds the layout and then runs the subclass hooks in a fixed order.
 * Page start/end events, with the stay time between them, are recorded under the name
 * HostClass:FragmentClass. Loading calls go to the host's dialog.
 */
package com.wz.mobile.shop.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.utils.RecordHelper;

public abstract class BaseFragment extends Fragment{

    /**
     * Set in onCreate by casting the host; a host that is not a BaseActivity throws
     * ClassCastException there.
     */
    protected BaseActivity self;

    //进入页面的开始时间
    private long stayStartTime = 0;

    protected abstract int provideContentViewId();

    protected abstract void onCreateView();

    protected abstract void initData();

    protected abstract void setListener();

    protected abstract void doMore();

    protected abstract String getPageNameZh();

    protected Class getThisClass(){
        return getClass();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.self = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the root element's layout params from XML are not applied.
        View root = inflater.inflate(provideContentViewId(), null);
        ButterKnife.bind(this,root);
        // Hook order: the no-argument onCreateView, then initData, setListener and doMore; all run
        // after binding.
        onCreateView();
        initData();
        setListener();
        doMore();
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Umeng tracks the fragment as a page by its class name; the activity-level session calls
        // stay in BaseActivity.
        MobclickAgent.onPageEnd(getClass().getSimpleName());

        //用户行为记录：number 为停留时间
        long stayTime = (System.currentTimeMillis() - stayStartTime);
        RecordHelper.getInstance().addPageEndEvent(getActivity(), self.getClass().getSimpleName()+":"+getClass().getSimpleName(),
                ViewType.PAGE, getPageNameZh(), stayTime);
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getClass().getSimpleName());

        //用户行为记录：开始页面
        stayStartTime = System.currentTimeMillis();
        RecordHelper.getInstance().addPageStartEvent(getActivity(), self.getClass().getSimpleName()+":"+getClass().getSimpleName(),
                ViewType.PAGE, getPageNameZh());
    }

    public void closeLoading(){
        if(null != self){
            self.closeLoading();
        }
    }

    public void showLoading(){
        if(null != self){
            self.showLoading();
        }
    }

    /**
     * Unlike the two methods above, this calls self without a null check, so it relies on onCreate
     * having run.
     */
    public void showLoading(String message){
        self.showLoading(message);
    }

    /**
     * Replaces the content of container id through the child fragment manager. Nothing happens
     * without a host, or on API 17+ if the host is destroyed. Exceptions are printed and
     * swallowed.
     */
    protected void changeFragment(int id,Fragment fragment){
        try{
            if(self != null){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    if(self.isDestroyed()){
                        return;
                    }
                }
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(id, fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
