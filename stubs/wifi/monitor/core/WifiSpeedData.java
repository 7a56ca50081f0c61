package wifi.monitor.core;

/**
 * Part of the wifi.monitor.core stand-in (no registry serves this package): bytes received and
 * sent per second over the last sample.
 */
public class WifiSpeedData {
    public final long rxBytesPerSecond;
    public final long txBytesPerSecond;

    public WifiSpeedData(long rxBytesPerSecond, long txBytesPerSecond) {
        this.rxBytesPerSecond = rxBytesPerSecond;
        this.txBytesPerSecond = txBytesPerSecond;
    }
}
