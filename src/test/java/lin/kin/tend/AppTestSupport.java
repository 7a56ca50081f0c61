/*
 * Shared base for the Robolectric tests. connectWifi sets state on the shadow connectivity and
 * Wi-Fi services, which the app sees when it queries them. start() launches MainActivity, and
 * showTab selects a tab and returns the fragment the pager made for it. tap, idle and advance
 * drain the main looper or move its clock on, so posted and delayed work runs. dialogText and
 * texts collect text from a view tree for assertions.
 */
package lin.kin.tend;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lin.kin.tend.activty.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: Wi-Fi state, the app started from MainActivity, its tabs and the texts on
 * screen.
 */
public abstract class AppTestSupport {
    protected final Context context = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Wi-Fi connected; the SSID stays hidden while ssid is null. */
    protected void connectWifi(String ssid) {
        // A connected TYPE_WIFI network is what WifiUtil looks for through
        // getNetworkInfo(TYPE_WIFI).
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    protected void start() {
        // setup() takes the activity through create, start, resume and visible, so the first tab
        // is on screen when it returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected Fragment showTab(int position) {
        ((QMUITabSegment) activity.findViewById(R.id.main_tabs)).selectTab(position);
        idle();
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>",
        // so this finds the fragment for the selected tab, or null if the pager has not made it.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_pager + ":" + position);
    }

    protected void tap(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        // The paused main looper runs posted work only when asked; idle() runs everything due now
        // without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        // Moves the looper clock on by millis and runs each delayed task that falls due, e.g.
        // advance(5000) fires a task posted with a 5000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string when no dialog has been shown, so contains() checks fail cleanly
        // instead of throwing.
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView()).toString();
    }

    /**
     * Collects text depth-first in child order, including views that are hidden or off screen.
     */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof QMUIQQFaceView) {
            texts.add(String.valueOf(((QMUIQQFaceView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
