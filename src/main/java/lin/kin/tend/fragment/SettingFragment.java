/*
 * Shows a settings screen: the top bar gets its title when the view is set up, and three rows open
 * other screens when tapped.
 */
package lin.kin.tend.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;
import lin.kin.tend.activty.FeedbackActivity;
import lin.kin.tend.activty.PrivacyActivity;
import lin.kin.tend.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        topbar.setTitle("个人中心");
    }

    /**
     * The two privacy rows both open PrivacyActivity and differ only in the int passed to start:
     * layoutPrivacy passes 0 and policy passes 1. Feedback opens FeedbackActivity with a plain
     * Intent, and any other id matches no case and does nothing.
     */
    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutPrivacy:
                PrivacyActivity.start(mContext, 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(mContext, 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
        }
    }
}
