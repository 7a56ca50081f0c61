/*
 * Builds a three-column grid of one category's images and turns a tap into a deferred full-screen
 * preview. newInstance stores the category number, and initView calls setupList, which loads the
 * matching items and wires the click listener. A tap stores the item in selectedItem and calls
 * showAd, and lazyLoad then posts a task that previews that item and clears it.
 */
package lin.kin.tend.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import lin.kin.tend.R;
import lin.kin.tend.adapter.ImageAdapter;
import lin.kin.tend.ad.AdFragment;
import lin.kin.tend.decoration.GridSpacingItemDecoration;
import lin.kin.tend.data.DataRepository;
import lin.kin.tend.entity.DataModel;

/**
 * Shows one wallpaper category in a three-column grid; tapping an image selects it and shows an
 * ad, and the full-screen preview opens in lazyLoad.
 */
public class WallpaperFragment4 extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private List<DataModel> dataList;
    /**
     * Null means no preview is pending; onItemSelected sets it, and the task posted in lazyLoad
     * reads and resets it.
     */
    private DataModel selectedItem;
    private ImageAdapter adapter;

    private void setupList() {
        // Requires the arguments set by newInstance; a fragment created without them gets null
        // from getArguments, and this line throws.
        int category = getArguments().getInt("type");
        // Values 1 to 6 each map to one fixed category name; for example, newInstance(3) loads the
        // name in the third case.
        switch (category) {
            case 1:
                dataList = DataRepository.getDataByCategory("风景");
                break;
            case 2:
                dataList = DataRepository.getDataByCategory("动物");
                break;
            case 3:
                dataList = DataRepository.getDataByCategory("动漫");
                break;
            case 4:
                dataList = DataRepository.getDataByCategory("创意");
                break;
            case 5:
                dataList = DataRepository.getDataByCategory("影视");
                break;
            case 6:
                dataList = DataRepository.getDataByCategory("绘画");
                break;
        }
        adapter = new ImageAdapter(dataList);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both spacing values are 12 dp converted to pixels, so at a density of 2.0 each gap is 24
        // px.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12),
                QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 处理点击事件
            onItemSelected(adapter, view, position);
        });

    }

    /**
     * Reads from this.adapter rather than the wildcard-typed parameter, so getItem returns a
     * DataModel without a cast.
     */
    private void onItemSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is kept in a field because the preview happens later, after the ad, in
        // lazyLoad.
        selectedItem = this.adapter.getItem(position);
        Log.d("TAG", "initList: " + selectedItem.getId());

        showAd();
    }

    /**
     * Stores type in the arguments Bundle, which the system keeps when it recreates the fragment.
     */
    public static WallpaperFragment4 newInstance(int type) {
        WallpaperFragment4 fragment = new WallpaperFragment4();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    protected void initView() {
        super.initView();
        setupList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Posting to the list's message queue runs the preview after lazyLoad has returned, not
        // inside the call itself.
        list.post(new Runnable() {
            @Override
            public void run() {
                // 全屏预览选中的图片
                if (selectedItem != null) {
                    ImagePreview gallery = ImagePreview.getInstance();
                    // requireContext throws IllegalStateException if the fragment is detached by
                    // the time this task runs.
                    gallery.setContext(requireContext());
                    gallery.setImage(selectedItem.img);
                    gallery.H(true);
                    gallery.I(true);
                    gallery.start();
                }
                // Cleared after every preview request, so a later lazyLoad without a new tap
                // shows nothing.
                selectedItem = null;
            }
        });
    }

}
