/*
 * Checks a set of runtime permissions and either calls back at once or asks the system for the
 * missing ones. The two request overloads differ only in whether the activity or the fragment
 * receives the system's answer.
 */
package tai.classicalchinese.translation.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls back at once when every permission is granted; otherwise asks the system for the missing
 * ones, and the caller checks again later (e.g. in onResume or on the next tap).
 */
public final class PermissionHelper {

    /**
     * The answer arrives in onRequestPermissionsResult with this code; the helper itself does not
     * handle that answer.
     */
    private static final int REQUEST_CODE = 100;

    public interface PermissionCallback {
        void onGranted();
    }

    public static void request(FragmentActivity activity, PermissionCallback callback, String... perms) {
        // Example: with CAMERA granted and RECORD_AUDIO not, missing is {RECORD_AUDIO}, so only
        // that permission is asked for.
        String[] missing = missing(activity, perms);
        // An empty perms array also counts as all granted.
        if (missing.length == 0) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
        }
    }

    public static void request(Fragment fragment, PermissionCallback callback, String... perms) {
        String[] missing = missing(fragment.requireContext(), perms);
        if (missing.length == 0) {
            callback.onGranted();
        } else {
            fragment.requestPermissions(missing, REQUEST_CODE);
        }
    }

    private static String[] missing(Context context, String[] perms) {
        List<String> list = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                list.add(perm);
            }
        }
        return list.toArray(new String[0]);
    }
}
