package wifi.monitor.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Wi-Fi monitor library that no registry serves. Connectivity broadcasts reach the
 * network listeners, scan-result broadcasts the scan listeners, and a traffic sample taken once a
 * second the speed listeners, all on the main thread, until destroy().
 */
public class WifiMonitor {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<NetworkListener> networkListeners = new ArrayList<>();
    private final List<ScanListener> scanListeners = new ArrayList<>();
    private final List<SpeedListener> speedListeners = new ArrayList<>();
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private long lastRx = -1;
    private long lastTx = -1;

    private final Runnable speedSample = new Runnable() {
        @Override
        public void run() {
            long rx = TrafficStats.getTotalRxBytes();
            long tx = TrafficStats.getTotalTxBytes();
            if (lastRx >= 0) {
                WifiSpeedData data = new WifiSpeedData(rx - lastRx, tx - lastTx);
                for (SpeedListener listener : speedListeners) {
                    listener.onSpeedUpdate(data);
                }
            }
            lastRx = rx;
            lastTx = tx;
            handler.postDelayed(this, 1000);
        }
    };

    WifiMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerNetworkListener(NetworkListener listener) {
        if (networkListeners.isEmpty()) {
            listen(ConnectivityManager.CONNECTIVITY_ACTION, intent -> {
                boolean isDisconnect = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                for (NetworkListener l : networkListeners) {
                    l.onNetworkChanged(isDisconnect);
                }
            });
        }
        networkListeners.add(listener);
    }

    public void registerScanListener(ScanListener listener) {
        if (scanListeners.isEmpty()) {
            listen(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, intent -> {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                List<ScanResultItem> items = new ArrayList<>();
                for (ScanResult result : wifiManager.getScanResults()) {
                    items.add(new ScanResultItem(result.SSID, result.level));
                }
                for (ScanListener l : scanListeners) {
                    l.onScanResults(items);
                }
            });
        }
        scanListeners.add(listener);
    }

    public void registerSpeedListener(SpeedListener listener) {
        if (speedListeners.isEmpty()) {
            handler.post(speedSample);
        }
        speedListeners.add(listener);
    }

    public void destroy() {
        for (BroadcastReceiver receiver : receivers) {
            context.unregisterReceiver(receiver);
        }
        receivers.clear();
        handler.removeCallbacks(speedSample);
        networkListeners.clear();
        scanListeners.clear();
        speedListeners.clear();
    }

    private interface OnIntent {
        void onIntent(Intent intent);
    }

    private void listen(String action, OnIntent onIntent) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onIntent.onIntent(intent);
            }
        };
        context.registerReceiver(receiver, new IntentFilter(action));
        receivers.add(receiver);
    }
}
