// Stand-in for SVGAPlayer's parser (com.opensource.svgaplayer), which is not served by any registry.
// SVGA animations are not rendered here: parsing only checks that the asset is there and hands back
// an empty SVGAVideoEntity, or reports an error when it is missing. Results come on the main looper.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(@NotNull SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void parse(String assetName, final ParseCompletion callback) {
        boolean found;
        try {
            InputStream in = mContext.getAssets().open(assetName);
            in.close();
            found = true;
        } catch (IOException e) {
            found = false;
        }
        final boolean exists = found;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (exists) {
                    callback.onComplete(new SVGAVideoEntity());
                } else {
                    callback.onError();
                }
            }
        });
    }
}
