/*
 * Runs a download speed test over wifi and turns the result into a score. toggleSpeedTest starts
 * DownloadThread, which streams a remote file into the shared Info counters. It also starts
 * SpeedCalcThread, which samples those counters once a second and posts messages to resultHandler,
 * which updates the views. The volatile running flag is the stop signal that both threads and the
 * handler check. Message codes 291, 256, 257 and 258 carry progress, completion, failure and
 * interruption. A separate refreshTask polls traffic counters every second until onDestroy removes
 * it.
 */
package lin.kin.tend.fragment;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wifi.monitor.core.NetworkListener;
import wifi.monitor.core.ScanListener;
import wifi.monitor.core.ScanResultItem;
import wifi.monitor.core.SpeedListener;
import wifi.monitor.core.WifiMonitor;
import wifi.monitor.core.WifiMonitorFactory;
import wifi.monitor.core.WifiSpeedData;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.List;

import lin.kin.tend.R;
import lin.kin.tend.ad.AdFragment;
import lin.kin.tend.entity.Info;
import lin.kin.tend.entity.SpeedInfo;
import lin.kin.tend.util.PermissionUtils;
import lin.kin.tend.util.TrafficCounter;
import lin.kin.tend.util.WifiUtil;

/**
 * Implements the three wifi monitor listener interfaces, but every callback body is empty. The
 * test works through its own two threads instead.
 */
public class HomeFrament extends AdFragment implements NetworkListener, ScanListener, SpeedListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.start)
    QMUIAlphaImageButton btnStart;
    @BindView(R.id.iv_anime)
    ImageView iv_anime;

    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.tv_isconnect)
    TextView tv_isconnect;
    @BindView(R.id.tv_isnor)
    TextView tv_isnor;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.value4)
    TextView value4;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.cl_show)
    ConstraintLayout cl_show;
    private WifiMonitor wifiMonitor;
    private View pendingClickView;
    /**
     * Shared by both worker threads without locks. DownloadThread writes the bytes and speed,
     * SpeedCalcThread only reads them, and toggleSpeedTest resets them before each test.
     */
    private Info speedInfo;
    /**
     * Volatile so that a write on one thread is seen by the others; DownloadThread clears it on
     * error, and the main thread reads it. It is cleared by a stop, by completion, by an error and
     * by onDestroy.
     */
    private volatile boolean running;
    private DownloadThread downloadThread;
    private SpeedCalcThread speedCalcThread;
    private TrafficCounter trafficCounter = new TrafficCounter();
    NetworkInfo wifiNetworkInfo;
    NetworkInfo mobileNetworkInfo;
    ConnectivityManager connectivityManager;
    /**
     * Holds the latest pair of counts from refreshTask, and {0, 0} when no network is connected.
     */
    long[] trafficBytes;
    private DisplayMetrics displayMetrics;

    /**
     * Starts at the screen height and drops 50 per progress message, so the indicator image climbs
     * during a test. It is reset each time a test starts.
     */
    private int animOffsetY;
    int refreshInterval = 1000;    //刷新时间，单位ms
    /**
     * handleMessage only defers to super, so this handler serves only to schedule refreshTask.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Re-posts itself every refreshInterval ms until onDestroy removes it. Wifi is checked before
     * mobile (which a device may lack), and with neither connected the counts are zeros.
     */
    Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetworkInfo.isConnected()) {
                trafficBytes = trafficCounter.getWifiTraffic();
            } else if (mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                trafficBytes = trafficCounter.getMobileTraffic();
            } else {
                trafficBytes = new long[]{0, 0};
            }

            // The task reschedules itself; removing its callbacks in onDestroy is the only thing
            // that ends the loop.
            timerHandler.postDelayed(refreshTask, refreshInterval);
        }

    };
    /**
     * Receives the worker threads' messages and updates the views on the thread whose looper it
     * was created with.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 291：测速进度更新
            if (msg.what == 291 && running) {

                // Progress is handled only while running is true, so a sample arriving after a
                // stop does not overwrite the zeroed values. value3 and value1 show the current
                // and average speed in MB/s. value2 shows the current speed divided by ten again.
                // value4 shows a random integer from 0 to 99.
                SpeedInfo speedInfo = (SpeedInfo) msg.obj;
                value3.setText(formatMegabytes(speedInfo.getNowSpeed()));
                value1.setText(formatMegabytes(speedInfo.getAveSpeed()));

                value2.setText(formatMegabytesTenth(speedInfo.getNowSpeed()));
                int randomNumber = (int) (100 * Math.random());
                value4.setText(String.valueOf(randomNumber));
                startAnimation();
            }
            // 256：下载完成
            if (msg.what == 256) {
                // The score is read back from value3, so value3 must still hold the last current
                // speed when this runs.
                running = false;
                btnStart.setImageResource(R.mipmap.start_wifi_icon);
                iv_anime.clearAnimation();
                iv_anime.setVisibility(View.GONE);
                showWifiScore();
            }
            // 257：下载出错
            if (msg.what == 257) {
                // running was already cleared by DownloadThread before it sent 257.
                value3.setText("0.00");
                value1.setText("0.00");
                value2.setText("0.00");
                value4.setText("0.00");
                showTip(topbar, "网络连接失败，请重试！");
            }
            // 258：下载被中断
            if (msg.what == 258) {
                // An interruption clears the values without a tip, the same way a user stop does.
                value3.setText("0.00");
                value1.setText("0.00");
                value4.setText("0.00");
                value2.setText("0.00");
            }
        }
    };

    /**
     * Divides by 1024 twice and formats to two decimals, so 1,572,864 bytes gives 1.5 and then
     * "1.50".
     */
    private String formatMegabytes(double bytes) {
        double mb = (bytes / 1024) / (1024);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(mb);
    }

    /**
     * Same as formatMegabytes with a further division by ten, so 1,572,864 gives 0.15 and then
     * "0.15".
     */
    private String formatMegabytesTenth(double bytes) {
        double mb = ((bytes / 1024) / (1024)) / 10;
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(mb);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Registers with the wifi monitor, records the screen height for the animation, starts
     * refreshTask at once, then sets the status texts from the SSID. A null SSID means not
     * connected.
     */
    @Override
    protected void initData() {
        topbar.setTitle("WIFI");
        wifiMonitor = WifiMonitorFactory.create(getActivity());
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiMonitor.registerNetworkListener(this);
        wifiMonitor.registerScanListener(this);
        wifiMonitor.registerSpeedListener(this);
        speedInfo = new Info();
        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        animOffsetY = displayMetrics.heightPixels;
        timerHandler.post(refreshTask);
        String ssid = WifiUtil.getWifiSsid(requireContext());

        // The text "已连接" set here is what onStartClick compares against, so the two strings must
        // stay identical.
        if (ssid != null) {
            tv_wifi.setText(ssid);
            tv_isconnect.setText("已连接");
            tv_isnor.setText("网络正常");
        } else {
            tv_isnor.setText("");
            tv_wifi.setText("-");
            tv_isconnect.setText("未连接");
        }
        // onGranted repeats the same SSID check, so the status texts refresh once
        // ACCESS_FINE_LOCATION is granted.
        PermissionUtils.requestPermission(requireActivity(), new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                String ssid = WifiUtil.getWifiSsid(requireContext());
                if (ssid != null) {
                    tv_wifi.setText(ssid);
                    tv_isconnect.setText("已连接");
                    tv_isnor.setText("网络正常");
                } else {
                    tv_isnor.setText("");
                    tv_wifi.setText("-");
                    tv_isconnect.setText("未连接");
                }
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Keeps the pressed view so that onStartClick's posted task can tell a press happened.
     */
    @OnClick({R.id.start})
    public void onClick(View view) {
        pendingClickView = view;
        handleStartClick();
    }


    /**
     * Teardown order: monitor first, then the stop flag and thread interrupts, then the refresh
     * loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wifiMonitor != null) {
            wifiMonitor.destroy();
        }
        // A running speed test ends with the fragment.
        running = false;
        // The interrupt ends DownloadThread's read loop at its next check, and makes
        // SpeedCalcThread's sleep throw, which its catch absorbs.
        if (downloadThread != null) downloadThread.interrupt();
        if (speedCalcThread != null) speedCalcThread.interrupt();
        // refreshTask is set to null after removal, so it cannot be posted again from here.
        if (timerHandler != null && refreshTask != null) {
            timerHandler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

    @Override
    public void onNetworkChanged(boolean isDisconnect) {
    }

    /**
     * Posts to topbar so the check runs in the UI queue. It goes ahead only when a click view is
     * pending and the status text equals "已连接".
     */
    @Override
    protected void onStartClick() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingClickView != null) {
                    if ("已连接".equals(tv_isconnect.getText().toString())) {
                        toggleSpeedTest();
                    } else {
                        showWarning(topbar, "当前未连接Wifi");
                    }
                }
                // Cleared in every case, so a later call with no new click does nothing.
                pendingClickView = null;
            }
        });
    }

    /**
     * Toggles the test: if one is running it stops it, otherwise it tries to start one.
     */
    private void toggleSpeedTest() {
        // Stop path: running is cleared before the interrupts, so both loops see the stop; then
        // the button, the animation and all four values are reset.
        if (running) {
            running = false;
            if (downloadThread != null) downloadThread.interrupt();
            if (speedCalcThread != null) speedCalcThread.interrupt();
            btnStart.setImageResource(R.mipmap.start_wifi_icon);
            iv_anime.clearAnimation();
            iv_anime.setVisibility(View.GONE);
            value3.setText("0.00");
            value1.setText("0.00");
            value2.setText("0.00");
            value4.setText("0.00");
        } else {
            btnStart.setImageResource(R.mipmap.stop_wifi_icon);
            iv_anime.clearAnimation();
            animOffsetY = displayMetrics.heightPixels;
            wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Progress is zeroed and totalByte set to 1024, so SpeedCalcThread's condition
            // hadfinishByte < totalByte (0 < 1024) holds until DownloadThread replaces totalByte
            // with the real content length.
            speedInfo.hadfinishByte = 0;
            speedInfo.speed = 0;
            // Set before either thread starts, since both loops check it on entry.
            running = true;
            speedInfo.totalByte = 1024;
            downloadThread = new DownloadThread();
            speedCalcThread = new SpeedCalcThread();
            // The threads are created either way but started only on wifi; without it the test ends
            // at once.
            if (wifiNetworkInfo.isConnected()) {
                downloadThread.start();
                speedCalcThread.start();
            } else {
                running = false;
                btnStart.setImageResource(R.mipmap.start_wifi_icon);
                Toast.makeText(getContext(), "网络有误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onScanResults(List<ScanResultItem> results) {
    }

    @Override
    public void onSpeedUpdate(WifiSpeedData speedData) {
    }

    //速度计算线程（每一秒统计一次）
    class SpeedCalcThread extends Thread {
        @Override
        public void run() {
            // Each pass sleeps one second, then averages all samples so far. Samples of 100, 200
            // and 300 give averages of 100, 150 and 200.
            double ave_speed = 0;
            double temp_speed_sum = 0;
            int temp_num = 0;
            try {
                while (speedInfo.hadfinishByte < speedInfo.totalByte && running) {
                    Thread.sleep(1000);

                    temp_speed_sum += speedInfo.speed;
                    temp_num++;
                    ave_speed = temp_speed_sum / temp_num;
                    Log.e("Test", "cur_speed:" + speedInfo.speed + "KB/S" +
                            " ave_speed:" + ave_speed);
                    // This local shadows the field, so the shared Info is reached through
                    // HomeFrament.this.
                    SpeedInfo speedInfo = new SpeedInfo();
                    speedInfo.setNowSpeed(HomeFrament.this.speedInfo.speed);
                    speedInfo.setAveSpeed(ave_speed);
                    Message msg = new Message();
                    msg.obj = speedInfo;
                    // arg2 carries the average truncated to an int; msg.obj carries both speeds.
                    msg.arg2 = (int) ave_speed;
                    msg.what = 291;
                    resultHandler.sendMessage(msg);
                }
                // Completion is sent only when bytes done equals the total exactly while still
                // running. If getContentLength returned -1, the loop ends at its next check and
                // sends no 256.
                if (speedInfo.hadfinishByte == speedInfo.totalByte && running) {
                    resultHandler.sendEmptyMessage(256);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //下载线程
    class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                // Connects once to read the length; url.openStream then opens a second connection
                // for the bytes.
                URL url = new URL("https://apktxdl.vivo.com.cn/appstore/developer/apk/20220406/202204061658490ll42.apk");
                URLConnection conn = url.openConnection();
                conn.connect();
                speedInfo.totalByte = conn.getContentLength();
                InputStream is = new BufferedInputStream(url.openStream());
                byte temp[] = new byte[1024];
                int readCount;
                long timeStart, timeCur;
                // Reset here as well, since this thread and SpeedCalcThread start together. The
                // loop checks isInterrupted only between reads.
                speedInfo.hadfinishByte = 0;  //文件已下载完成的大小
                //记录开始的时间
                timeStart = System.currentTimeMillis();
                // Ends early once the thread is interrupted by a stop.
                while (!isInterrupted() && (readCount = is.read(temp)) != -1) {
                    //记录当前时间
                    timeCur = System.currentTimeMillis();
                    //文件已下载的字节数
                    speedInfo.hadfinishByte += readCount;
                    //计算速度
                    if (timeCur - timeStart != 0) {
                        // Gives bytes per second, with long division done before the multiply. For
                        // example, 5,000 bytes after 3 ms gives 5000 / 3 = 1666, then 1,666,000.
                        // The check above skips the sample taken in the same millisecond as the
                        // start.
                        speedInfo.speed = speedInfo.hadfinishByte / (timeCur - timeStart) * 1000;
                    }

                }
                // Reached only after a normal end or an interrupted exit from the loop; an
                // exception skips it.
                is.close();
            } catch (Exception e) {
                // Any failure clears running. An InterruptedIOException maps to 258 and any other
                // exception to 257.
                running = false;
                if (e instanceof InterruptedIOException) {
                    resultHandler.sendEmptyMessage(258);
                } else {
                    resultHandler.sendEmptyMessage(257);
                }
            }

        }
    }

    /**
     * Parses value3's text as MB/s and picks a fixed score and message by band. Exactly 0 gives 0,
     * up to 5 gives 30, up to 10 gives 42, up to 15 gives 56, up to 30 gives 72, below 40 gives
     * 94, and 40 or more gives 99. For example, "12.34" gives 56.
     */
    private void showWifiScore() {
        try {
            cl_show.setVisibility(View.VISIBLE);
            String value = value3.getText().toString();
            double speedValue = Double.parseDouble(value);

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bands are checked in order, so 0 matches first. Exactly 30.0 gives 72,
                    // and exactly 40.0 falls to the last band.
                    if (speedValue == 0) {
                        tv_score.setText("0");
                        tv_show.setText("您的 Wi-Fi 被外星人偷走了吗");
                    } else if (speedValue >= 0 && speedValue <= 5.0) {
                        tv_score.setText("30");
                        tv_show.setText("您的 Wi-Fi 综合评分超过了15%的用户");
                    } else if (speedValue > 5.0 && speedValue <= 10.0) {
                        tv_score.setText("42");
                        tv_show.setText("您的 Wi-Fi 综合评分超过了39%的用户");
                    } else if (speedValue > 10.0 && speedValue <= 15.0) {
                        tv_score.setText("56");
                        tv_show.setText("您的 Wi-Fi 综合评分超过了51%的用户");
                    } else if (speedValue > 15.0 && speedValue <= 30.0) {
                        tv_score.setText("72");
                        tv_show.setText("您的 Wi-Fi 综合评分超过了83%的用户");
                    } else if (speedValue > 30.0 && speedValue < 40.0) {
                        tv_score.setText("94");
                        tv_show.setText("您的 Wi-Fi 综合评分超过了92%的用户");
                    } else if (speedValue >= 40.0) {
                        tv_score.setText("99");
                        tv_show.setText("您的 Wi-Fi 综合评分超过了99%的用户");
                    }
                    Log.d("TAG", "showCLshow: " + value);
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Text that cannot be parsed lands here and shows the same result as a zero speed.
            tv_score.setText("0");
            tv_show.setText("您的 Wi-Fi 被外星人偷走了吗");
        }
    }

    private void startAnimation() {
        iv_anime.setVisibility(View.VISIBLE);
        // Each call moves the start up 50 px and animates a further 50 px over one second. From a
        // height of 1920, the first call animates 1870 to 1820.
        animOffsetY -= 50;
        Log.d("TAG", "startAnimation: " + animOffsetY);
        Animation animation =
                new TranslateAnimation(0, 0, animOffsetY, animOffsetY - 50);
        // Holds the end position until the next call or clearAnimation.
        animation.setFillAfter(true);
        animation.setDuration(1000);
        iv_anime.startAnimation(animation);
    }

}
