// Stand-in for the MagicWindow deep-link SDK entry (cn.magicwindow), not served by any registry:
// nothing to start, as there is no MagicWindow server; it hands MLinkAPI the link (or none) the
// starting activity was opened with, for deferredRouter. Links are routed locally by MLinkAPI.
package cn.magicwindow;

import android.app.Activity;

public class MagicWindowSDK {

    public static void initSDK(MWConfiguration configuration) {
        if (configuration.context instanceof Activity) {
            MLinkAPIFactory.createAPI(configuration.context).keep(configuration.context.getApplicationContext(),
                    ((Activity) configuration.context).getIntent().getData());
        }
    }
}
