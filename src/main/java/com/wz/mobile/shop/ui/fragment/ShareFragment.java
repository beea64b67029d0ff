/*
 * Shows one advertisement picture and lets the user share it with a long press. A presenter built
 * in initData is asked for ads in doMore and answers through the Viewer callbacks, which switch
 * between the image and the no-data text and keep the first ad. On a confirmed long press,
 * getShareImage downloads the picture on a worker thread. shareImage then saves it as a PNG,
 * registers it with the media store and passes the resulting Uri to IntentUtil.postToWXShare. Each
 * press and each dialog choice is logged through RecordHelper.
 */
package com.wz.mobile.shop.ui.fragment;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ImageUtils;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.ToastUtils;
import com.mobile.library.utils.sd.SDDataUtil;
import com.mobile.library.utils.sd.SDPathUtil;
import com.wz.mobile.shop.bean.AdvertisementBean;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonContract;
import com.wz.mobile.shop.business.advertisement.common.AdvertCommonPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseFragment;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

public class ShareFragment extends BaseFragment {
    @BindView(R.id.txt_side_no_data)
    protected TextView mTxtSideNoData;
    @BindView(R.id.img_side_no_data)
    protected ImageView mImgSideNoData;
    /**
     * Created in initData and used by doMore, so initData has to run before doMore.
     */
    private AdvertCommonPresenter mAdvertSharePresenter;
    /**
     * Holds the first ad of the latest non-empty result, or null after an empty or null list; it
     * is read on the UI thread and again inside the download thread.
     */
    private AdvertisementBean mAdvertisementBean;

    public static ShareFragment newInstance() {
        ShareFragment fragment = new ShareFragment();
        return fragment;
    }

    /**
     * Callbacks handed to the presenter; they drive the two bound views and fill
     * mAdvertisementBean.
     */
    private AdvertCommonContract.Viewer mViewer = new AdvertCommonContract.Viewer() {

        @Override
        public String getAdvertType() {
            return "A0225";
        }

        @Override
        public void advertError(String msg) {
            // An error hides the image and shows the text, but leaves mAdvertisementBean as it
            // was, so an earlier ad can still be shared.
            mImgSideNoData.setVisibility(View.GONE);
            mTxtSideNoData.setVisibility(View.VISIBLE);
        }

        @Override
        public void showAdvertData(List<AdvertisementBean> bean) {
            // The image view stays visible even for an empty list; clearing the bean then makes a
            // later share stop with the no-picture toast. Only a non-empty list loads a picture,
            // with icon_default shown if loading fails.
            mImgSideNoData.setVisibility(View.VISIBLE);
            mTxtSideNoData.setVisibility(View.GONE);
            if (bean == null || bean.size() == 0) {
                mAdvertisementBean = null;
            } else {
                mAdvertisementBean = bean.get(0);
                Glide.with(self).load(mAdvertisementBean.getAdvertMobilePictureAddress()).error(R.drawable.icon_default).into(mImgSideNoData);
            }
        }

        @Override
        public void start() {
            // The loading indicator shown here is closed again in end.
            mImgSideNoData.setVisibility(View.VISIBLE);
            mTxtSideNoData.setVisibility(View.GONE);
            showLoading();
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(AdvertCommonContract.Present presenter) {

        }
    };

    @Override
    protected String getPageNameZh() {
        return "分享页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_side;
    }

    @Override
    protected void onCreateView() {

    }

    @Override
    protected void initData() {
        // mViewer is a field initialiser, so it already exists when it is passed here.
        mAdvertSharePresenter = new AdvertCommonPresenter(self, mViewer);
    }

    @Override
    protected void setListener() {
        mImgSideNoData.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The press is logged before the dialog opens; both buttons log the same label and
                // differ only in the last argument, "是" or "否".
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "分享到朋友圈弹窗", ActionType.ON_LONG_CLICK, null, null, null);
                new AlertDialog.Builder(self).setMessage("是否分享到微信朋友圈？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "分享到朋友圈", ActionType.ON_LONG_CLICK, null, null, "是");
                        // Only exceptions raised before the download thread starts reach this
                        // catch; failures inside the thread show their own toast.
                        try {
                            getShareImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast("没有检测到微信，请安装微信后重试");
                        }
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "分享到朋友圈", ActionType.ON_LONG_CLICK, null, null, "否");
                    }
                }).create().show();
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
    }

    @Override
    protected void doMore() {
        // Starts the ad query, then hides the no-data text until a callback decides what to show.
        mAdvertSharePresenter.queryAdvertList();
        onHiddenChanged(true);
        mTxtSideNoData.setVisibility(View.GONE);
    }


    private void getShareImage() {
        // A missing ad or an empty picture address stops here with a toast, and no thread is
        // started.
        if (mAdvertisementBean == null || StringUtil.isEmpty(mAdvertisementBean.getAdvertMobilePictureAddress())) {
            ToastUtils.showLongToast("没有可分享图片");
            return;
        }
        //开子线程异步下载图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //需要一个宽高，简单粗暴就最好了，但是可能图片会模糊，不想模糊设置原图片宽高
                    //这两个方法会获取一个Future对象
                    FutureTarget<File> future = Glide.with(self).load(mAdvertisementBean.getAdvertMobilePictureAddress()).downloadOnly(500, 500);
                    // get() blocks this worker thread until the file is ready, and the whole
                    // save-and-share sequence then runs on this same thread.
                    File mFile = future.get();
                    //如果下载的图片有缓存会立即获取图片文件地址，否则会等待文件下载完毕后获取地址
                    shareImage(mFile);
                } catch (Exception e) {
                    // Any failure in the download, decoding, saving or media store insert lands
                    // here; the toast is posted back to the UI thread.
                    e.printStackTrace();
                    //可以获取一下异常信息，比如权限不足，文件下载失败，
                    self.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("分享图片失败");
                        }
                    });
                }
            }
        }).start();
    }

    /*
     * 分享图片
     */
    private void shareImage(File file) throws Exception {
        // One millisecond timestamp names the file and fills DATE_TAKEN; divided by 1000 it gives
        // seconds for DATE_ADDED and DATE_MODIFIED. For example, 5000123 ms gives the file
        // "5000123.png" and 5000 s.
        long mImageTime = System.currentTimeMillis();
        long dateSeconds = mImageTime / 1000;
        String path = new SDPathUtil().getRootPath(self) + mImageTime + ".png";

        Bitmap bitmap = ImageUtils.getBitmap(file);
        boolean isSave = SDDataUtil.saveBitmap(path, bitmap, Bitmap.CompressFormat.PNG);
        // Width and height come from the decoded bitmap whether or not the file save succeeded.
        int mImageWidth = bitmap.getWidth();
        int mImageHeight = bitmap.getHeight();
        if (isSave) {
            //保存成功，插入图片
            Uri uri = insertImageInfo(path, new File(path).getName(), mImageTime, dateSeconds, mImageWidth, mImageHeight);
            IntentUtil.postToWXShare(self, uri);
        } else {
            // Fallback order: insert a row with an empty path and name, then write the PNG through
            // its Uri. If that write fails, MediaStore.Images.Media.insertImage stores the bitmap
            // itself, and the string it returns is parsed as the Uri to share.
            path = "";
            //保存失败的话，先插入图片信息再通过URI保存
            Uri uri = insertImageInfo(path, path, mImageTime, dateSeconds, mImageWidth, mImageHeight);
            boolean isOk = saveImageByUri(uri, bitmap);
            if (!isOk) {
                String url = MediaStore.Images.Media.insertImage(self.getContentResolver(), bitmap, "", "");
                IntentUtil.postToWXShare(self, Uri.parse(url));
            } else {
                IntentUtil.postToWXShare(self, uri);
            }
        }
    }

    /**
     * Fills one PNG row with title, path, name, three dates and MIME type, and adds width and
     * height only on API 16 and above. It inserts the row into the external images table and
     * returns the Uri the resolver gives back.
     */
    private Uri insertImageInfo(String path, String mImageFileName, long mImageTime, long dateSeconds, int mImageWidth, int mImageHeight) {
        ContentValues values = new ContentValues();
        ContentResolver resolver = self.getContentResolver();
        values.put(MediaStore.Images.ImageColumns.TITLE, "");
        values.put(MediaStore.Images.ImageColumns.DATA, path);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, mImageFileName);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, mImageTime);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, dateSeconds);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, dateSeconds);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            values.put(MediaStore.Images.ImageColumns.WIDTH, mImageWidth);
            values.put(MediaStore.Images.ImageColumns.HEIGHT, mImageHeight);
        }

        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Writes the bitmap as a quality-100 PNG into the stream the resolver opens for uri. It
     * returns true only if compress, flush and close finish without throwing; any exception yields
     * false.
     */
    private boolean saveImageByUri(Uri uri, Bitmap bitmap) {
        boolean result = false;
        //使用contentProvider通过URI保存文件
        try {
            //获得保存图片的输出流
            OutputStream os = self.getContentResolver().openOutputStream(uri);
            //这里就不要压缩图片的大小了，不然会模糊
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            //关闭输出流
            os.flush();
            os.close();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
