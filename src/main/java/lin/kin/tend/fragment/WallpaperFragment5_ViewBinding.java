/*
 * Copies the RecyclerView with id list from the inflated source view into the target fragment's
 * list field.
 */
package lin.kin.tend.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lin.kin.tend.R;

public class WallpaperFragment5_ViewBinding implements Unbinder {
  public WallpaperFragment5_ViewBinding(WallpaperFragment5 target, View source) {
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // 绑定时未保留目标引用，无需释放
  }
}
