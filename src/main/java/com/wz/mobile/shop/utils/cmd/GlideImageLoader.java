/*
 * Adapts the gallery picker's ImageLoader to Glide: each picture is loaded from its path, decoded
 * at the cell's width and height, centre-cropped and cached on disk.
 */
package com.wz.mobile.shop.utils.cmd;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.main.wzpaymobile.R;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

/**
 * Loads the picker's pictures with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        // override decodes at cell size so the grid does not hold full-size bitmaps;
        // DiskCacheStrategy.ALL keeps both the source and the resized copy.
        Glide.with(context)
                .load(path)
                .placeholder(R.color.shop1_image_placeholder)
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(galleryImageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide trims its own memory cache.
    }
}
