/*
 * Manual runner, not a check: it boots MainActivity under Robolectric with native graphics and
 * selects the tab named by the tab system property. It then lets the looper and real time run so
 * pictures can arrive, and dumps the screen two ways: as text through print() and as a PNG drawn
 * from the window's decor view. It asserts nothing, so it fails only on an exception, such as a
 * non-numeric tab value or a file it cannot write.
 */
package lin.kin.tend;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import lin.kin.tend.activty.MainActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (not a test: `mvn test` leaves it out). Shows the tab given by
 * -Dtab (0..4, default 0), prints the texts on screen and writes target/screen-TAB.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        // Integer.parseInt throws on a value that is not a number, which ends the run before the
        // activity is built.
        int tab = Integer.parseInt(System.getProperty("tab", "0"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = activity.findViewById(R.id.main_tabs);
        tabs.selectTab(tab);
        // lets pictures load and the screen settle
        for (int i = 0; i < 20; i++) {
            // Each round moves the looper clock on 100 ms and also sleeps 50 ms of real time, so
            // work on other threads can post back; 20 rounds give 2 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // The decor view must already be laid out, which setup() has done, because a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = "target/screen-" + tab + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }

    private static void print(View view) {
        // Skips views that are not shown or have no on-screen area, and their children with them,
        // so only what a user would see is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof QMUIQQFaceView) {
            System.out.println(((QMUIQQFaceView) view).getText());
        } else if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                boolean selected = i == tabs.getSelectedIndex();
                titles.append(selected ? " [" : "  ").append(tabs.getTab(i).getText()).append(selected ? "]" : " ");
            }
            System.out.println(titles.toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
