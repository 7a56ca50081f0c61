/*
 * Main screen: a QMUI tab segment, with one tab per entry of TITLES, sits over a view pager whose
 * adapter builds the fragment for each position. Swiping on the pager is turned off, so pages
 * change only through the tabs, and setupWithViewPager ties the two together so selecting a tab
 * moves the pager. TITLES gives both the number of tabs and the adapter's count, so they always
 * match.
 */
package lin.kin.tend.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import lin.kin.tend.R;
import lin.kin.tend.fragment.HomeFrament;
import lin.kin.tend.fragment.SettingFragment;
import lin.kin.tend.fragment.Tab2Frament;
import lin.kin.tend.fragment.Tab3Frament;
import lin.kin.tend.fragment.Tab4Fragment;

/**
 * The start: five tabs at the bottom over a pager of their fragments.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Order matters: the title at index i labels the fragment that getItem(i) returns.
     */
    private static final String[] TITLES = {"WIFI", "网络检测", "壁纸", "语录", "个人中心"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QMUIViewPager viewPager = findViewById(R.id.main_pager);
        QMUITabSegment tabSegment = findViewById(R.id.main_tabs);

        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        for (String title : TITLES) {
            tabSegment.addTab(tabBuilder.setText(title).build(this));
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 each get their own fragment; position 4, and any higher value,
                // falls through to SettingFragment.
                switch (position) {
                    case 0:
                        return new HomeFrament();
                    case 1:
                        return new Tab2Frament();
                    case 2:
                        return new Tab3Frament();
                    case 3:
                        return new Tab4Fragment();
                    default:
                        return new SettingFragment();
                }
            }
        });
        viewPager.setSwipeable(false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        // Passing false keeps the tabs built above rather than taking titles from the adapter,
        // which overrides no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }
}
