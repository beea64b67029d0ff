// Stand-in for the MagicWindow deep-link SDK's MWConfiguration (cn.magicwindow), not served by any
// registry. There is no MagicWindow server here, so the settings change nothing.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {

    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean enable) {
        return this;
    }

    public MWConfiguration setSharePlatform(int platform) {
        return this;
    }
}
