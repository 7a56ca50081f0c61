package lin.kin.tend.util;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Calls onGranted() at once when every permission is held; else asks for them and calls it
     * once the user grants them all. A new request takes the place of one still pending.
     */
    public static void requestPermission(ComponentActivity activity, PermissionCallback callback, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps checking every permission, and one that is missing makes granted false.
            // With no permissions passed, granted stays true and the callback runs at once.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        // The fixed key makes each register() replace the previous launcher of that name. The
        // callback runs only when every permission comes back granted; a denial or an empty
        // (cancelled) result calls nothing.
        activity.getActivityResultRegistry().register("PermissionUtils",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    }
                }).launch(permissions);
    }
}
