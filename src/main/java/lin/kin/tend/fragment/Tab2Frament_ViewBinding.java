/*
 * Binds Tab2Frament's views: each required id is found in the inflated layout and stored in the
 * matching field. The start button also gets a click listener that forwards to onClick.
 */
package lin.kin.tend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.tv_isconnect = Utils.findRequiredViewAsType(source, R.id.tv_isconnect, "field 'tv_isconnect'", TextView.class);
    target.tv_isnor = Utils.findRequiredViewAsType(source, R.id.tv_isnor, "field 'tv_isnor'", TextView.class);
    // start is looked up once and used twice, first cast into the field and then given the
    // listener, so both refer to the same view.
    View view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    // castView checks that the found view is a QMUIAlphaImageButton. The quoted text names the
    // field and the method if the lookup or the cast fails.
    target.start = Utils.castView(view, R.id.start, "field 'start'", QMUIAlphaImageButton.class);
    // Debouncing keeps a fast double tap from calling onClick twice, which would save the tap and
    // call showAd twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each of these lookups fails with its quoted field name if fragment_tab2 lacks the id or
    // holds a view of another type.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'iv5'", ImageView.class);
    target.iv6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'iv6'", ImageView.class);
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tv_show'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // 绑定时未保留目标引用，无需释放
  }
}
