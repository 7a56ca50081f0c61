/*
 * Hosts six wallpaper categories behind a tab bar. initView first builds the six tabs, then makes
 * one page fragment per category, puts them in a pager through a nested FragmentPagerAdapter and
 * links the tab bar to the pager. Tabs and pages pair up by position, so the order of tab texts in
 * initTabs must match the order of fragments in initViewPager.
 */
package lin.kin.tend.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import lin.kin.tend.R;
import lin.kin.tend.ad.AdFragment;
import lin.kin.tend.base.BaseFragment;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    /**
     * The page list, whose index is the pager position. The adapter keeps this same list
     * reference.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("壁纸");
        initTabs();
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(WallpaperFragment.newInstance(1));
        fragments.add(WallpaperFragment2.newInstance(2));
        fragments.add(WallpaperFragment3.newInstance(3));
        fragments.add(WallpaperFragment4.newInstance(4));
        fragments.add(WallpaperFragment5.newInstance(5));
        fragments.add(WallpaperFragment6.newInstance(6));

        viewPager.setAdapter(new WallpaperPagerAdapter(getChildFragmentManager(), fragments));
        // With swiping off, the user changes page by tapping tabs.
        viewPager.setSwipeable(false);
        // The false argument keeps the tab texts built in initTabs instead of taking titles from
        // the adapter, which defines no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();
        // These settings apply to every tab built below: bold text, no icon scaling when selected,
        // 14 sp normal and 16 sp selected text, and grey normal and blue selected colours.
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(mContext, 14), QMUIDisplayHelper.sp2px(mContext, 16));
        tabBuilder.setColor(Color.parseColor("#828282"), Color.parseColor("#20AEEC"));
        tabBuilder.setDynamicChangeIconColor(false);
        // 设置文案
        tabBuilder.setText("风景").setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab landscapeTab = tabBuilder.build(mContext);
        tabBuilder.setText("动物").setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab animalTab = tabBuilder.build(mContext);
        tabBuilder.setText("动漫").setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab animeTab = tabBuilder.build(mContext);
        tabBuilder.setText("创意").setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab creativeTab = tabBuilder.build(mContext);
        tabBuilder.setText("影视").setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab filmTab = tabBuilder.build(mContext);
        tabBuilder.setText("绘画").setDynamicChangeIconColor(false).skinChangeWithTintColor(false);
        QMUITab paintingTab = tabBuilder.build(mContext);

        tabSegment.addTab(landscapeTab);
        tabSegment.addTab(animalTab);
        tabSegment.addTab(animeTab);
        tabSegment.addTab(creativeTab);
        tabSegment.addTab(filmTab);
        tabSegment.addTab(paintingTab);
        // Makes the tab bar show the six tabs just added.
        tabSegment.notifyDataChanged();
    }

    /**
     * Serves pages straight from the list it is given. getItem returns the stored instance rather
     * than creating a new one.
     */
    private class WallpaperPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public WallpaperPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
