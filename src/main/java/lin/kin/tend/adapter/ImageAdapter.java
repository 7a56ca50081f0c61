/*
 * RecyclerView adapter that inflates item_image for each DataModel and has Glide load the item's
 * img value into that row's image view.
 */
package lin.kin.tend.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import lin.kin.tend.R;
import lin.kin.tend.entity.DataModel;

/**
 * One picture per item, loaded from DataModel.img.
 */
public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter(List<DataModel> data) {
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // Glide loads asynchronously, so the picture can appear after convert() has returned.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.image));
    }
}
