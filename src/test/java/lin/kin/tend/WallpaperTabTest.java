/*
 * Checks the 壁纸 tab, pager position 2. Its inner pager shows one grid fragment per category, three
 * columns wide with a 12 dp gap. Tapping a picture opens a preview dialog whose image must match
 * the bundled asset. Native graphics mode makes pictures decode and draw into real pixels, which
 * the colour comparison needs. Selecting inner tab 3 must swap in the 创意 grid.
 */
package lin.kin.tend;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import lin.kin.tend.entity.DataModel;
import lin.kin.tend.fragment.Tab3Frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTabTest extends AppTestSupport {

    private RecyclerView grid(Tab3Frament wallpapers) {
        QMUIViewPager pager = wallpapers.requireView().findViewById(R.id.pager);
        // The inner pages live in Tab3Frament's child fragment manager under the same switcher tag
        // form, and each page's view is the RecyclerView itself.
        return (RecyclerView) wallpapers.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + pager.getCurrentItem()).requireView();
    }

    private static void assertCategory(RecyclerView grid, String category) {
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        DataModel[] items = ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().toArray(new DataModel[0]);
        // Only a lower bound is checked, so a category may hold more than three pictures.
        assertTrue(items.length >= 3);
        for (DataModel item : items) {
            assertEquals(category, item.getType());
        }
    }

    private int colourOf(Drawable drawable) {
        // Scales the drawable into a 4 by 4 bitmap and samples its centre; compared against the
        // asset's pixel (0, 0), this holds when the picture has the same colour at both points.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 4, 4);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(2, 2);
    }

    @Test
    public void gridShowsTheCategoryAndATapPreviewsThatPicture() throws Exception {
        start();
        Tab3Frament wallpapers = (Tab3Frament) showTab(2);
        RecyclerView grid = grid(wallpapers);
        assertCategory(grid, "风景");
        // A short advance lets the grid lay out, and three children fill its first row.
        advance(100);
        assertEquals(3, grid.getChildCount());
        // This equals the full spacing under GridSpacingItemDecoration's formulas: for spacing s,
        // column 0's right offset s - s/3 plus column 1's left offset s/3 sum to exactly s, even
        // with integer division.
        assertEquals(QMUIDisplayHelper.dp2px(context, 12), grid.getChildAt(1).getLeft() - grid.getChildAt(0).getRight());

        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ImageView image = (ImageView) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0);
        // Glide decodes off the main thread, so the loop alternates real sleeps with looper
        // advances, for up to 100 rounds, until the drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            advance(20);
        }
        String picture = ((DataModel) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(1)).getImg();
        try (InputStream in = context.getAssets().open(picture.replace("file:///android_asset/", ""))) {
            assertEquals(BitmapFactory.decodeStream(in).getPixel(0, 0), colourOf(image.getDrawable()));
        }

        ((QMUITabSegment) wallpapers.requireView().findViewById(R.id.tabs)).selectTab(3);
        idle();
        assertCategory(grid(wallpapers), "创意");
    }
}
