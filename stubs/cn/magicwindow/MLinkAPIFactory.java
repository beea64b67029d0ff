// Stand-in for the MagicWindow SDK's MLinkAPIFactory (cn.magicwindow), not served by any registry:
// every call hands out the one shared MLinkAPI router, so what is registered once stays registered.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {

    private static final MLinkAPI API = new MLinkAPI();

    public static MLinkAPI createAPI(Context context) {
        return API;
    }
}
