package lin.kin.tend.data;

import java.util.ArrayList;
import java.util.List;

import lin.kin.tend.entity.DataModel;

/**
 * The wallpapers of each category: pictures bundled under assets/wallpaper, named by the
 * category's place in CATEGORIES and their own number.
 */
public class DataRepository {

    private static final String[] CATEGORIES = {"风景", "动物", "动漫", "创意", "影视", "绘画"};
    private static final int PER_CATEGORY = 3;

    /**
     * Builds a new list on every call; an unknown category gives an empty one.
     */
    public static List<DataModel> getDataByCategory(String category) {
        List<DataModel> list = new ArrayList<>();
        for (int c = 0; c < CATEGORIES.length; c++) {
            // Exact match only. A null or unknown category matches nothing and gives an empty
            // list.
            if (CATEGORIES[c].equals(category)) {
                for (int i = 1; i <= PER_CATEGORY; i++) {
                    // id = c * 3 + i, so ids run 1..3 for the first category and 4..6 for the
                    // second. Example: the second category (c = 1) with i = 2 gives id 5 and
                    // wallpaper/2_2.png.
                    list.add(new DataModel().setId(c * PER_CATEGORY + i)
                            .setImg("file:///android_asset/wallpaper/" + (c + 1) + "_" + i + ".png")
                            .setType(category));
                }
            }
        }
        return list;
    }
}
