/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout, binds its views with
 * ButterKnife, then runs initView() and initData() each time a view is created. Subclasses
 * override those hooks and lazyLoad().
 */
package lin.kin.tend.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds it through the fragment's *_ViewBinding, then calls initView()
 * and initData(); lazyLoad() runs each time the fragment is shown.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoad() needs the fragment to be both resumed and visible. This check and the one in
        // setUserVisibleHint cover either order, so it runs again each time the fragment is shown.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyLoad();
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }
}
