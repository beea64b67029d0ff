/*
 * Base Activity that wraps each subclass screen in a shared layout with a title bar, back button
 * and progress indicator. onCreate inflates this shell and caches its views. Subclasses must call
 * super.onCreate before setContentView, because the override inflates into the container cached
 * there. Back defaults to finish and can be overridden.
 */
package com.wz.ln.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.wz.ln.Ln;
import com.wz.ln.R;

/**
 * 带标题栏和加载进度的基础页面，子页面内容放入 base_container
 */
public abstract class LnActionBarActivity extends Activity {

    private ViewGroup baseContainer;
    private TextView tvTitle;
    private View progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before any content is set, which is why it precedes the
        // shell layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Ln.init(this);
        // super.setContentView installs the shell. Calling the overridden version here would
        // inflate into a container that is still null.
        super.setContentView(R.layout.ln_activity_base);
        baseContainer = (ViewGroup) findViewById(R.id.base_container);
        tvTitle = (TextView) findViewById(R.id.tv_ln_actionbar_title);
        progressbar = findViewById(R.id.ln_main_progressbar);
        findViewById(R.id.iv_ln_actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates into base_container instead of replacing the window content, so the title bar
        // stays.
        getLayoutInflater().inflate(layoutResID, baseContainer, true);
    }

    public void setActionbarTitle(String title) {
        tvTitle.setText(title);
    }

    public void showProgressbar() {
        progressbar.setVisibility(View.VISIBLE);
    }

    public void hideProgressbar() {
        progressbar.setVisibility(View.GONE);
    }

    public void onBack() {
        finish();
    }
}
