package wifi.monitor.core;

/**
 * Part of the wifi.monitor.core stand-in (no registry serves this package): told of connectivity
 * changes.
 */
public interface NetworkListener {
    void onNetworkChanged(boolean isDisconnect);
}
