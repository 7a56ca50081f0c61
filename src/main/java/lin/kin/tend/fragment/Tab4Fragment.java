/*
 * Sets the top bar title when the view is set up. The bound RecyclerView gets no layout manager or
 * adapter here, and lazyLoad does nothing.
 */
package lin.kin.tend.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;
import lin.kin.tend.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
    }

    @Override
    protected void lazyLoad() {

    }
}
