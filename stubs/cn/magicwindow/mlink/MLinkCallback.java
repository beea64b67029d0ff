// Stand-in for the MagicWindow SDK's MLinkCallback (cn.magicwindow.mlink), not served by any registry:
// what a routed link is handed to.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> params, Uri uri, Context context);
}
