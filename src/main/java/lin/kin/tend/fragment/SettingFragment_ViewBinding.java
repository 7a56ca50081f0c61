/*
 * Wires SettingFragment to its inflated view. The constructor stores the top bar in the fragment's
 * field and gives each of the feedback, policy and layoutPrivacy views a click listener that
 * forwards to viewClick. Every lookup is required, so it must run on a view whose layout holds all
 * four ids.
 */
package lin.kin.tend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    // findRequiredViewAsType fails if the id is absent or the view is not a QMUITopBarLayout. The
    // quoted text names the field in that failure.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // DebouncingOnClickListener drops a second tap that arrives before its reset runs, so a fast
    // double tap opens one screen, not two.
    Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // 绑定时未保留目标引用，无需释放
  }
}
