package lin.kin.tend.fragment;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import g.e.a.o.e_2;

import java.util.ArrayList;
import java.util.List;

import lin.kin.tend.R;
import lin.kin.tend.ad.AdFragment;
import lin.kin.tend.base.BaseFragment;

/**
 * Wallpaper tab: six category tabs over a pager holding one wallpaper list per category.
 */
public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    private ArrayList<BaseFragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.q("壁纸");
        // Tabs are built before the pager is set up, and their order must match the order of
        // fragments in the list.
        initTabs();
        initViewPager();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // The numbers 1 to 6 select categories in the same order as the tab labels.
        fragments.add(WallpaperFragment.newInstance(1));
        fragments.add(WallpaperFragment2.newInstance(2));
        fragments.add(WallpaperFragment3.newInstance(3));
        fragments.add(WallpaperFragment4.newInstance(4));
        fragments.add(WallpaperFragment5.newInstance(5));
        fragments.add(WallpaperFragment6.newInstance(6));

        viewPager.setAdapter(new WallpaperPagerAdapter(getChildFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tabs.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private void initTabs() {
        c tabBuilder = tabSegment.G();
        tabBuilder.k(null, Typeface.DEFAULT_BOLD);
        tabBuilder.h(1f);
        tabBuilder.j(e_2.k(mContext, 14), e_2.k(mContext, 16));
        tabBuilder.b(Color.parseColor("#828282"), Color.parseColor("#20AEEC"));
        tabBuilder.c(false);
        // 设置文案
        tabBuilder.i("风景").c(false).l(false);
        com.qmuiteam.qmui.widget.tab.a singleFocus = tabBuilder.a(mContext);
        tabBuilder.i("动物").c(false).l(false);
        com.qmuiteam.qmui.widget.tab.a mixedFocus = tabBuilder.a(mContext);
        tabBuilder.i("动漫").c(false).l(false);
        com.qmuiteam.qmui.widget.tab.a singleHot = tabBuilder.a(mContext);
        tabBuilder.i("创意").c(false).l(false);
        com.qmuiteam.qmui.widget.tab.a singleHotEtc = tabBuilder.a(mContext);
        tabBuilder.i("影视").c(false).l(false);
        com.qmuiteam.qmui.widget.tab.a singleNew = tabBuilder.a(mContext);
        tabBuilder.i("绘画").c(false).l(false);
        com.qmuiteam.qmui.widget.tab.a singleNewEtc = tabBuilder.a(mContext);

        tabSegment.p(singleFocus);
        tabSegment.p(mixedFocus);
        tabSegment.p(singleHot);
        tabSegment.p(singleHotEtc);
        tabSegment.p(singleNew);
        tabSegment.p(singleNewEtc);
        tabSegment.A();
    }

    /**
     * Serves a fixed, prebuilt list of fragments; getItem returns the stored instance rather than
     * creating a new one.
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
