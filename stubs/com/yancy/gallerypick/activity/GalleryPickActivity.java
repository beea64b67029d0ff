// Stand-in for GalleryPick's picker screen (com.yancy.gallerypick), not served by any registry: a plain
// list of the image files under the device's pictures folder, newest first; a tap hands that file's
// path back through the GalleryPick config's callback, leaving the screen any other way cancels.
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.widget.GalleryImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GalleryPickActivity extends Activity {

    private GalleryConfig mConfig;
    private boolean mDelivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = GalleryPick.getInstance().getGalleryConfig();
        final List<File> images = new ArrayList<>();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        collect(dir, images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        final int size = (int) (64 * getResources().getDisplayMetrics().density);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<File>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                GalleryImageView thumb = new GalleryImageView(getContext());
                row.addView(thumb, new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(getContext());
                name.setPadding(size / 4, 0, size / 4, 0);
                name.setText(getItem(position).getName());
                row.addView(name);
                if (mConfig != null && mConfig.getImageLoader() != null) {
                    mConfig.getImageLoader().displayImage(GalleryPickActivity.this, getContext(),
                            getItem(position).getAbsolutePath(), thumb, size, size);
                }
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap delivers a list of exactly one path and closes the screen at once; the
                // real picker, with multiSelect on, lets several images be chosen before
                // confirming.
                mDelivered = true;
                IHandlerCallBack callBack = callBack();
                if (callBack != null) {
                    List<String> paths = new ArrayList<>();
                    paths.add(images.get(position).getAbsolutePath());
                    callBack.onSuccess(paths);
                    callBack.onFinish();
                }
                finish();
            }
        });
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText("No images in " + dir);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        setContentView(root);
    }

    private IHandlerCallBack callBack() {
        return mConfig == null ? null : mConfig.getIHandlerCallBack();
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory()) {
                collect(f, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp")) {
                out.add(f);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!mDelivered && isFinishing()) {
            mDelivered = true;
            IHandlerCallBack callBack = callBack();
            if (callBack != null) {
                callBack.onCancel();
                callBack.onFinish();
            }
        }
    }
}
