// Stand-in for the MagicWindow deep-link SDK's MWConfiguration (cn.magicwindow), not served by any
// registry. There is no MagicWindow server here, so the settings change nothing; the context (the
// activity that starts the SDK) is kept for MagicWindowSDK.initSDK.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {

    final Context context;

    public MWConfiguration(Context context) {
        this.context = context;
    }

    public MWConfiguration setLogEnable(boolean enable) {
        return this;
    }

    public MWConfiguration setSharePlatform(int platform) {
        return this;
    }
}
