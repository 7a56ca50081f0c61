package lin.kin.tend;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WIFI tab: its status line and the speed test, whose https download is served from 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTabTest extends AppTestSupport {
    /**
     * 16 << 20 is 16 × 1,048,576 = 16,777,216 bytes, sent as sixteen 1 MiB chunks.
     */
    private static final int FILE_SIZE = 16 << 20;
    private HttpServer server;
    private View tab;

    @BeforeClass
    public static void routeHttpsToThisMachine() {
        try {
            // URL.setURLStreamHandlerFactory may be set only once per JVM and throws an Error
            // after that; returning null for other protocols keeps their default handlers.
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    // The port is read on each connection, not when the factory is installed, so
                    // each test can point https at its own server by changing the property;
                    // url.getFile() keeps the path and query.
                    return new URL("http", "127.0.0.1", Integer.getInteger("test.https.port"), url.getFile()).openConnection();
                }
            } : null);
        } catch (Error alreadySet) {
            // set by an earlier test class in this JVM
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) closes the server without waiting for exchanges still sending.
            server.stop(0);
        }
    }

    private void startOnTab() {
        start();
        tab = showTab(0).requireView();
    }

    private void serve(HttpHandler handler) throws IOException {
        // Port 0 lets the system pick a free port, which is read back below for the https
        // redirect; the cached pool keeps a blocked handler from holding up other requests.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", handler);
        server.start();
        System.setProperty("test.https.port", String.valueOf(server.getAddress().getPort()));
    }

    private int startIcon() {
        return shadowOf(((ImageView) view(R.id.start)).getDrawable()).getCreatedFromResId();
    }

    private View view(int id) {
        return tab.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Tries the check up to 201 times, draining the looper before each try and sleeping 50 ms
     * between tries, about ten seconds in all, then rethrows the last AssertionError.
     */
    private void waitFor(Runnable check) throws InterruptedException {
        for (int i = 0; ; i++) {
            idle();
            try {
                check.run();
                return;
            } catch (AssertionError notYet) {
                if (i == 200) {
                    throw notYet;
                }
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void speedTestMeasuresTheDownloadAndScoresIt() throws Exception {
        serve(exchange -> {
            exchange.sendResponseHeaders(200, FILE_SIZE);
            try (OutputStream body = exchange.getResponseBody()) {
                byte[] chunk = new byte[1 << 20];
                for (int sent = 0; sent < FILE_SIZE; sent += chunk.length) {
                    body.write(chunk);
                }
            }
        });
        connectWifi("HomeNet");
        startOnTab();
        assertEquals("HomeNet", text(R.id.tv_wifi));
        assertEquals("已连接", text(R.id.tv_isconnect));
        assertEquals("网络正常", text(R.id.tv_isnor));

        tap(view(R.id.start));
        waitFor(() -> assertEquals(View.VISIBLE, view(R.id.cl_show).getVisibility()));
        // Over loopback both speeds should reach at least 40, and the test expects the score and
        // message for 99.
        assertTrue(Double.parseDouble(text(R.id.value1)) >= 40);
        assertTrue(Double.parseDouble(text(R.id.value3)) >= 40);
        assertEquals("99", text(R.id.tv_score));
        assertEquals("您的 Wi-Fi 综合评分超过了99%的用户", text(R.id.tv_show));
        assertEquals(R.mipmap.start_wifi_icon, startIcon());
    }

    /** The second request of each test reads the file; it pauses after 1 MB until resumed. */
    @Test
    public void stoppingOrClosingTheAppBreaksOffTheDownload() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        Semaphore reading = new Semaphore(0);
        Semaphore resume = new Semaphore(0);
        BlockingQueue<String> reads = new LinkedBlockingQueue<>();
        serve(exchange -> {
            // incrementAndGet() % 2 == 0 picks requests 2, 4 and so on; the counter is new in each
            // test, so counting starts afresh.
            boolean read = requests.incrementAndGet() % 2 == 0;
            exchange.sendResponseHeaders(200, FILE_SIZE);
            try (OutputStream body = exchange.getResponseBody()) {
                byte[] chunk = new byte[1 << 20];
                for (int sent = 0; sent < FILE_SIZE; sent += chunk.length) {
                    body.write(chunk);
                    // After the first 1 MiB chunk of a read, the handler signals the test and
                    // blocks until resumed, so the test can act while the download is in flight.
                    if (read && sent == 0) {
                        reading.release();
                        resume.acquireUninterruptibly();
                    }
                }
                if (read) reads.add("complete");
            } catch (IOException brokenOff) {
                if (read) reads.add("broken off");
            }
        });
        connectWifi("HomeNet");
        startOnTab();
        tap(view(R.id.start));
        assertTrue(reading.tryAcquire(10, TimeUnit.SECONDS));
        tap(view(R.id.start));
        // Stopping resets the speed value and the button icon at once, before the server has
        // noticed anything.
        assertEquals("0.00", text(R.id.value1));
        assertEquals(R.mipmap.start_wifi_icon, startIcon());
        resume.release();
        // The server is released only after the stop, so its next write goes to a closed
        // connection, and "broken off" proves the client dropped it.
        assertEquals("broken off", reads.poll(10, TimeUnit.SECONDS));

        tap(view(R.id.start));
        assertTrue(reading.tryAcquire(10, TimeUnit.SECONDS));
        // Same check as above, but destroying the activity, not a tap, must end the download.
        controller.pause().stop().destroy();
        resume.release();
        assertEquals("broken off", reads.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void failedDownloadZeroesTheValuesAndShowsATip() throws Exception {
        // Binding a port and closing it at once leaves a port that almost surely has no listener,
        // so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("test.https.port", String.valueOf(closed.getLocalPort()));
        }
        connectWifi("HomeNet");
        startOnTab();
        tap(view(R.id.start));
        waitFor(() -> assertTrue(dialogText().contains("网络连接失败，请重试！")));
        assertEquals("0.00", text(R.id.value1));
        assertEquals(View.GONE, view(R.id.cl_show).getVisibility());
    }

    @Test
    public void withoutWifiATapWarns() {
        // nor a mobile radio
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        startOnTab();
        assertEquals("-", text(R.id.tv_wifi));
        assertEquals("未连接", text(R.id.tv_isconnect));
        tap(view(R.id.start));
        assertTrue(dialogText().contains("当前未连接Wifi"));
    }

    @Test
    public void ssidIsReadAgainOnceLocationIsGranted() {
        connectWifi(null);
        startOnTab();
        // With the SSID hidden, the name shows as "-" and the tab asks for fine location.
        assertEquals("-", text(R.id.tv_wifi));

        connectWifi("HomeNet");
        // Robolectric shows no permission dialog, so the grant and its result are delivered by
        // hand, after which the tab must read the SSID afresh.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("HomeNet", text(R.id.tv_wifi));
        assertEquals("已连接", text(R.id.tv_isconnect));
    }
}
