// Stand-in for the MagicWindow deep-link SDK entry (cn.magicwindow), not served by any registry:
// nothing to start, as there is no MagicWindow server; links are routed locally by MLinkAPI.
package cn.magicwindow;

public class MagicWindowSDK {

    public static void initSDK(MWConfiguration configuration) {
    }
}
