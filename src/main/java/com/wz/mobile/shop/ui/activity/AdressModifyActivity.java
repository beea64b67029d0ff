package com.wz.mobile.shop.ui.activity;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.fragment.AdressModifyFragment;

/**
 * 修改用户地址：承载 AdressModifyFragment → AdressModifySubmitFragment → AdressModifyAuditingFragment
 */
public class AdressModifyActivity extends BaseActivity {

    @Override
    protected String getPageNameZh() {
        return "修改用户地址";
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain R.id.adress_fragment, the container that doMore fills.
        return R.layout.activity_adress_modify;
    }

    /**
     * Nothing to set up here; the fragments own the whole page.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void doMore() {
        // Added without the back stack, so back from the first page leaves this screen.
        addFragment(AdressModifyFragment.newInstance(), R.id.adress_fragment);
    }
}
