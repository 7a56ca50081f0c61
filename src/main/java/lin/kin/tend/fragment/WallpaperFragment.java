/*
 * Shows one wallpaper category as a three-column image grid and opens an ImagePreview of a tapped
 * image. The category comes from the "type" argument set in newInstance. A tap stores the item in
 * selectedItem and calls showAd, and the next lazyLoad opens the preview for that item and then
 * clears it.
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

public class WallpaperFragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    private List<DataModel> dataList;
    private ImageAdapter adapter;
    private DataModel selectedItem;

    private void initList() {
        // getArguments() is null if the fragment was made without newInstance. A type outside 1 to
        // 6 matches no case and leaves dataList null when the adapter is built.
        int type = getArguments().getInt("type");
        switch (type) {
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
        // The span count of 3 matches the grid, and both spacing arguments are 12 dp converted to
        // pixels.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 12)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
    }

    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
        // The item is read through the adapter field, not through the callback parameter of the
        // same name.
        selectedItem = this.adapter.getItem(i);
        Log.d("TAG", "initList: " + selectedItem.getId());
        // The preview is not opened here: selectedItem carries the choice to the next lazyLoad.
        showAd();
    }

    public static WallpaperFragment newInstance(int param1) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        args.putInt("type", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    @Override
    protected void initView() {
        super.initView();
        initList();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        // Runs from the list's message queue. The preview opens only if a tap is pending, and
        // selectedItem is cleared on every path, so each tap opens at most one preview.
        list.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    ImagePreview builder = ImagePreview.getInstance();
                    // requireContext throws if the fragment is no longer attached when this runs.
                    builder.setContext(requireContext());
                    builder.setImage(selectedItem.img);
                    builder.H(true);
                    builder.I(true);
                    builder.start();
                }
                selectedItem = null;

            }
        });
    }

}
