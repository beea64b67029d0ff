// Stand-in for the MagicWindow SDK's Session page tracking (cn.magicwindow), not served by any
// registry: there is no analytics server, so page events are dropped.
package cn.magicwindow;

import android.content.Context;

public class Session {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
