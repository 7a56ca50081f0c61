package wifi.monitor.core;

import java.util.List;

/**
 * Part of the wifi.monitor.core stand-in (no registry serves this package): told of Wi-Fi scan
 * results.
 */
public interface ScanListener {
    void onScanResults(List<ScanResultItem> results);
}
