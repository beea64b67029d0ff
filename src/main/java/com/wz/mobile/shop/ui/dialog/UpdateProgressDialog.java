/*
 * Downloads an APK from a given address into a storage path, shows its progress and then opens the
 * system installer on the file. The constructor keeps the address, file name and hint in the
 * arguments, and onCreate reloads them. onCreateView binds the views, writes the title and posts
 * downloadApk to run after it returns. The download callbacks drive the progress bar and
 * percentage text, start the install on success, and notify the CancleListener on both success and
 * failure. Each callback does nothing once the fragment is no longer added.
 */
package com.wz.mobile.shop.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.MLog;
import com.mobile.library.utils.sd.SDPathUtil;

import java.io.File;

/**
 * 软件更新下载apk提示框和进度条
 */
@SuppressLint("ValidFragment")
public class UpdateProgressDialog extends DialogFragment {

    /**
     * These views are bound by ButterKnife in onCreateView and used by the download callbacks.
     */
    @BindView(R.id.txt_hint_title)
    TextView mTxtHintTitle;
    @BindView(R.id.prgrss_update)
    ProgressBar mPrgrssUpdate;
    @BindView(R.id.txt_update)
    TextView mTxtUpdate;
    /**
     * Also names the saved file; when it is empty the file is saved as bubble.apk.
     */
    private String mFileName;
    private String mFileAddress;
    private String hint;
    private CancleListener cancleListener;


    public UpdateProgressDialog(String fileAddress, String fileName, String hint) {
        this.hint = hint;
        this.mFileAddress = fileAddress;
        this.mFileName = fileName;
        // Kept as arguments too, so a dialog rebuilt with the empty constructor downloads the same file.
        Bundle args = new Bundle();
        args.putString("hint", hint);
        args.putString("fileAddress", fileAddress);
        args.putString("fileName", fileName);
        setArguments(args);
    }

    /**
     * Used on recreation; address, name and hint then come from the arguments read in onCreate.
     */
    public UpdateProgressDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            hint = getArguments().getString("hint");
            mFileAddress = getArguments().getString("fileAddress");
            mFileName = getArguments().getString("fileName");
        }
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }


    //安装apk
    protected void installApk(String apkPath) {
        // 承载安装应用的数据
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The authority must match a FileProvider configured for this path, or getUriForFile
            // throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(getActivity(), "com.yancy.gallerypickdemo.fileprovider", new File(apkPath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits allowing state loss, so showing after the state was saved does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_progress, container);
        ButterKnife.bind(this, view);
        // E.g. a file name of shop and a hint of v2 give the title 正在下载shop(v2).
        mTxtHintTitle.setText(String.format("正在下载%s(%s)", mFileName, hint));

        // Posting delays the download until after onCreateView returns, so the bound views exist
        // before any callback uses them.
        view.post(new Runnable() {
            @Override
            public void run() {
                downloadApk();// 执行下载功能
            }
        });
        return view;
    }

    //文件下载
    protected void downloadApk() {
        // The root path is joined directly to the file name, so the two must fit together as a
        // path.
        String sdPath = new SDPathUtil().getRootPath(getActivity());
        String filePath = sdPath + (TextUtils.isEmpty(mFileName) ? "bubble" : mFileName) + ".apk";
        HttpUtils httpUtils = new HttpUtils();
        // If external storage is not mounted, nothing is downloaded and no listener is called, so
        // the dialog stays open.
        boolean ifsdCard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (ifsdCard) {
            // Both flags are off, so xUtils neither resumes a partial file nor renames the target.
            httpUtils.download(mFileAddress, filePath, false, false, new RequestCallBack<File>() {

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    // Callbacks can arrive after the dialog was dismissed, when its views and
                    // resources can no longer be used.
                    if (!isAdded()) {
                        return;
                    }
                    // A negative total means the length is unknown; using 100 keeps the progress
                    // bar's maximum positive.
                    if (total < 0) {
                        total = 100;
                    }
                    mPrgrssUpdate.setMax((int) total);
                    mPrgrssUpdate.setProgress((int) current);
                    // E.g. 3,456,789 of 10,000,000 bytes gives 34.56789, which the branch below
                    // cuts to 34.56 by keeping the first five characters.
                    double percent = ((double) current / total) * 100;
                    String percentText = percent + "";
                    String shownPercent = percentText;
                    // The start and end are written as whole numbers, 0 and 100, instead of the
                    // double's 0.0 or 100.0.
                    if ((int) current == 0) {
                        mTxtUpdate.setText(getResources().getString(R.string.txt_update) + "0" + getResources().getString(R.string.txt_update2));
                    } else if ((int) current == (int) total) {
                        mTxtUpdate.setText(getResources().getString(R.string.txt_update) + "100" + getResources().getString(R.string.txt_update2));
                    } else {
                        if (!TextUtils.isEmpty(percentText)) {
                            if (percentText.length() > 5) {
                                shownPercent = percentText.substring(0, 5);
                            }
                            mTxtUpdate.setText(getResources().getString(R.string.txt_update) + shownPercent + getResources().getString(R.string.txt_update2));
                        }
                    }
                }

                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    if (!isAdded()) {
                        return;
                    }
                    // Rebuilds the same path that downloadApk used, instead of taking it from the
                    // response.
                    String sdPath = new SDPathUtil().getRootPath(getActivity());
                    String filePath = sdPath + (TextUtils.isEmpty(mFileName) ? "bubble" : mFileName) + ".apk";
                    String s = "file://" + filePath;
                    installApk(filePath);
                    mTxtUpdate.setText("已下载（100）%");
                    // A dialog rebuilt after a rotation has lost its listener.
                    if (cancleListener != null) {
                        cancleListener.cancleClick();
                    }

                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    if (!isAdded()) {
                        return;
                    }
                    // On failure the progress display stays at its last value and only the message
                    // is logged.
                    MLog.v("HttpException=>" + error.getMessage());
                    MLog.v("msg=>" + msg);

                    // A dialog rebuilt after a rotation has lost its listener.
                    if (cancleListener != null) {
                        cancleListener.cancleClick();
                    }
                }
            });
        }
    }

    /**
     * The listener is not in the arguments, so it must be set again on every new instance.
     */
    public void setCancleListener(CancleListener cancleListener) {
        this.cancleListener = cancleListener;
    }

    /**
     * Called after a successful download and after a failed one, but not when storage is
     * unavailable.
     */
    public interface CancleListener {
        void cancleClick();
    }
}
