// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: checks the
// permissions and asks for the missing ones through the activity's ActivityResultRegistry.
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class XXPermissions {
    private static int requests;
    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Every permission here, MANAGE_EXTERNAL_STORAGE included, is checked and requested as
            // an ordinary runtime permission. XXPermissions instead treats that one as special: it
            // checks Environment.isExternalStorageManager and opens the system settings page.
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("XXPermissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        List<String> denied = new ArrayList<>();
                        boolean never = false;
                        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                            if (entry.getValue()) {
                                granted.add(entry.getKey());
                            } else {
                                denied.add(entry.getKey());
                                never |= !activity.shouldShowRequestPermissionRationale(entry.getKey());
                            }
                        }
                        if (!granted.isEmpty()) {
                            callback.onGranted(granted, denied.isEmpty());
                        }
                        if (!denied.isEmpty()) {
                            callback.onDenied(denied, never);
                        }
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }
}
