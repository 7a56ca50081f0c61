/*
 * Stores the RecyclerView found under R.id.list in WallpaperFragment2's list field. The lookup
 * fails with the quoted field name if the id is missing or is not a RecyclerView.
 */
package lin.kin.tend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lin.kin.tend.R;

public class WallpaperFragment2_ViewBinding implements Unbinder {
  public WallpaperFragment2_ViewBinding(WallpaperFragment2 target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // 绑定时未保留目标引用，无需释放
  }
}
