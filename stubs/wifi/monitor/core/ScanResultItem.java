package wifi.monitor.core;

/**
 * Part of the wifi.monitor.core stand-in (no registry serves this package): one network seen by
 * a Wi-Fi scan.
 */
public class ScanResultItem {
    public final String ssid;
    public final int level;

    public ScanResultItem(String ssid, int level) {
        this.ssid = ssid;
        this.level = level;
    }
}
