/*
 * Base AsyncTask that reports to a TaskListener: onStart fires at construction, and onFinish
 * receives the result after doInBackground, which subclasses override.
 */
package com.wz.mobile.shop.network;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 请求基类
 */
public class TAsyncTask<Result> extends AsyncTask<Object, Object, Result> {

    protected Context mContext;
    protected TaskListener<Result> taskListener;

    public TAsyncTask(Context context, TaskListener<Result> taskListener) {
        this.mContext = context;
        this.taskListener = taskListener;
        // This runs on the constructing thread, before execute is called, and a null listener
        // throws here.
        taskListener.onStart();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected Result doInBackground(Object... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        taskListener.onFinish(result);
    }
}
