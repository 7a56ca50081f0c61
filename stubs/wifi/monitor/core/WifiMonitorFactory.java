package wifi.monitor.core;

import android.content.Context;

/**
 * Part of the wifi.monitor.core stand-in (no registry serves this package).
 */
public class WifiMonitorFactory {
    public static WifiMonitor create(Context context) {
        return new WifiMonitor(context);
    }
}
