package wifi.monitor.core;

/**
 * Part of the wifi.monitor.core stand-in (no registry serves this package): told the traffic
 * speed once a second.
 */
public interface SpeedListener {
    void onSpeedUpdate(WifiSpeedData speedData);
}
