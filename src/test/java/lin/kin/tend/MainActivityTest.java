/*
 * Checks the main screen: five tabs in title order, each tab's fragment view showing its own
 * title, and the quotes tab's list starting with no rows.
 */
package lin.kin.tend;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void opensWithFiveTabsEachShowingItsTitle() {
        start();
        String[] titles = {"WIFI", "网络检测", "壁纸", "语录", "个人中心"};
        QMUITabSegment tabs = activity.findViewById(R.id.main_tabs);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            assertTrue(titles[i], texts(showTab(i).requireView()).contains(titles[i]));
        }
        // Position 3 is the 语录 tab; zero children means its RecyclerView laid out no items.
        RecyclerView quotes = showTab(3).requireView().findViewById(R.id.list);
        assertEquals(0, quotes.getChildCount());
    }
}
