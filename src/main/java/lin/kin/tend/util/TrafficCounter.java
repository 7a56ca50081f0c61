package lin.kin.tend.util;

import android.net.TrafficStats;

/**
 * Bytes {received, sent} since boot, per network.
 */
public class TrafficCounter {

    /**
     * All traffic less the mobile traffic.
     */
    public long[] getWifiTraffic() {
        long[] mobile = getMobileTraffic();
        // Index 0 is bytes received and index 1 bytes sent. Any traffic that is not mobile, not
        // only Wi-Fi, is counted here.
        return new long[]{TrafficStats.getTotalRxBytes() - mobile[0], TrafficStats.getTotalTxBytes() - mobile[1]};
    }

    public long[] getMobileTraffic() {
        return new long[]{TrafficStats.getMobileRxBytes(), TrafficStats.getMobileTxBytes()};
    }
}
