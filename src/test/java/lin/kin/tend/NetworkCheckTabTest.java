/*
 * Drives the 网络检测 tab, pager position 1, and checks its scan through the icons' image resources,
 * visibility and animations. The clock moves only through advance(), so the ten-second scan is
 * stepped through in fixed amounts. Halfway through, three icons are ticked; at ten seconds all
 * six are ticked, a message and a toast appear. The other tests check that a second tap or
 * destroying the activity cancels the pending work, and that without Wi-Fi a tap gives a tip and
 * no scan.
 */
package lin.kin.tend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckTabTest extends AppTestSupport {
    private static final int[] ICONS = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
    private View tab;

    private void startOnTab() {
        start();
        tab = showTab(1).requireView();
        // The spinning icons would otherwise move the clock on at every frame.
        ShadowChoreographer.setPaused(true);
    }

    private int shownResource(int id) {
        // Reads which resource the shadow drawable was created from, so an icon is compared by
        // R.mipmap id rather than by pixels.
        return shadowOf(((ImageView) tab.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scanTicksTheIconsOffAndEndsSafeAfterTenSeconds() {
        connectWifi("HomeNet");
        startOnTab();
        tap(tab.findViewById(R.id.start));
        assertEquals(R.mipmap.agin_icon, shownResource(R.id.start));
        for (int id : ICONS) {
            assertEquals(View.VISIBLE, tab.findViewById(id).getVisibility());
            assertEquals(R.mipmap.round_icon, shownResource(id));
            // A non-null getAnimation() means the icon is still spinning; the end of the scan must
            // clear it.
            assertNotNull(tab.findViewById(id).getAnimation());
        }

        advance(5000);
        // Five seconds in, the third icon is ticked but the fourth still spins, and no toast has
        // appeared yet.
        assertEquals(R.mipmap.right_icon, shownResource(R.id.iv3));
        assertEquals(R.mipmap.round_icon, shownResource(R.id.iv4));
        assertNull(ShadowToast.getTextOfLatestToast());

        advance(5000);
        for (int id : ICONS) {
            assertEquals(R.mipmap.right_icon, shownResource(id));
            assertNull(tab.findViewById(id).getAnimation());
        }
        assertEquals("恭喜你，您的网络非常的安全", ((TextView) tab.findViewById(R.id.tv_show)).getText().toString());
        assertEquals("检测完成，您的网络非常的安全", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.tab2_start, shownResource(R.id.start));
    }

    @Test
    public void aTapOrClosingTheAppDuringTheScanCancelsIt() {
        connectWifi("HomeNet");
        startOnTab();
        tap(tab.findViewById(R.id.start));
        advance(2000);
        tap(tab.findViewById(R.id.start));
        // Running well past ten seconds shows the tap cancelled the scan: no icon, no text and no
        // toast.
        advance(10000);
        for (int id : ICONS) {
            assertEquals(View.GONE, tab.findViewById(id).getVisibility());
        }
        assertEquals("", ((TextView) tab.findViewById(R.id.tv_show)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.tab2_start, shownResource(R.id.start));

        tap(tab.findViewById(R.id.start));
        advance(1000);
        // Destroying the activity one second into a fresh scan must also stop it; otherwise its
        // toast would appear once the clock moves on.
        controller.pause().stop().destroy();
        advance(10000);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWifiATapShowsATip() {
        startOnTab();
        tap(tab.findViewById(R.id.start));
        assertTrue(dialogText().contains("当前未连接Wifi"));
        assertEquals(View.GONE, tab.findViewById(R.id.iv1).getVisibility());
    }
}
