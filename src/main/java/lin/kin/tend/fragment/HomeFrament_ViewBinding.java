/*
 * Wires the views of a HomeFrament layout into its fields by id. Utils.findRequiredViewAsType
 * fails if a view is missing or has another type. The start button is found once, cast into
 * btnStart, and given a debouncing listener that forwards to onClick, so rapid repeated taps are
 * collapsed.
 */
package lin.kin.tend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import lin.kin.tend.R;

public class HomeFrament_ViewBinding implements Unbinder {
  /**
   * The description strings passed to each lookup appear only in the error raised when a view is
   * missing or has the wrong type.
   */
  public HomeFrament_ViewBinding(HomeFrament target, View view) {
    target.tv_wifi = Utils.findRequiredViewAsType(view, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.tv_isconnect = Utils.findRequiredViewAsType(view, R.id.tv_isconnect, "field 'tv_isconnect'", TextView.class);
    target.tv_isnor = Utils.findRequiredViewAsType(view, R.id.tv_isnor, "field 'tv_isnor'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.value1 = Utils.findRequiredViewAsType(view, R.id.value1, "field 'value1'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(view, R.id.value2, "field 'value2'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(view, R.id.value3, "field 'value3'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(view, R.id.value4, "field 'value4'", TextView.class);
    target.iv_anime = Utils.findRequiredViewAsType(view, R.id.iv_anime, "field 'iv_anime'", ImageView.class);
    target.cl_show = Utils.findRequiredViewAsType(view, R.id.cl_show, "field 'cl_show'", ConstraintLayout.class);
    target.tv_score = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_show = Utils.findRequiredViewAsType(view, R.id.tv_show, "field 'tv_show'", TextView.class);
    // Kept as a plain View so the same lookup serves both the btnStart cast and the click
    // listener.
    View startView = Utils.findRequiredView(view, R.id.start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(startView, R.id.start, "field 'btnStart'", QMUIAlphaImageButton.class);
    startView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Fields already set on target stay in place after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    // 绑定时未保留目标引用，无需释放
  }
}
