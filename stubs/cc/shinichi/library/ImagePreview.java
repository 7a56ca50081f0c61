package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for an image-preview library that no registry serves, with the members its callers
 * call. getInstance() gives a builder; setContext and setImage set the context and the picture;
 * start() shows the picture full-screen in a dialog that a tap or Back closes. H and I keep the
 * names they came with, since nothing shows what they switch; their flags have no counterpart here.
 */
public class ImagePreview {
    private Context context;
    private String image;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview H(boolean enabled) {
        return this;
    }

    public ImagePreview I(boolean enabled) {
        return this;
    }

    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
        Glide.with(context).load(image).into(view);
    }
}
