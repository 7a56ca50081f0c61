package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for an image-preview library that no registry serves, named as its callers call it.
 * l() gives a builder; F sets the context, G the picture; J() shows the picture full-screen in a
 * dialog that a tap or Back closes. The two flags that H and I set have no counterpart here.
 */
public class a {
    private Context context;
    private String image;

    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String image) {
        this.image = image;
        return this;
    }

    public a H(boolean enabled) {
        return this;
    }

    public a I(boolean enabled) {
        return this;
    }

    public void J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
        Glide.with(context).load(image).into(view);
    }
}
