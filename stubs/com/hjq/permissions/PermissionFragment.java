// Part of the XXPermissions stand-in (com.hjq.permissions, served only by JitPack): a headless fragment added
// to the activity for one request. It asks for the missing runtime permissions, opens the all-files access
// settings when that is missing, and reports to the callback once the user has answered or come back.
package com.hjq.permissions;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1024;

    private List<String> permissions;
    private OnPermissionCallback callback;
    private boolean settingsOpened;
    private boolean settingsLeft;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system after the request it served was gone.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        List<String> runtimePermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (XXPermissions.isPermissionGranted(requireContext(), permission)) {
                continue;
            }
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                runtimePermissions.add(permission);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                runtimePermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                runtimePermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (runtimePermissions.isEmpty()) {
            openSettingsOrFinish();
        } else {
            requestPermissions(runtimePermissions.toArray(new String[0]), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            openSettingsOrFinish();
        }
    }

    /** All-files access is granted on its settings screen; the outcome is read when the user comes back. */
    private void openSettingsOrFinish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && !XXPermissions.isPermissionGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            try {
                startActivity(intent);
                settingsOpened = true;
                return;
            } catch (ActivityNotFoundException e) {
                Log.w("XXPermissions", "no all-files access settings screen", e);
            }
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (settingsOpened) {
            settingsLeft = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (settingsLeft) {
            finish();
        }
    }

    /** Checks every requested permission again and reports: onGranted for those granted, onDenied for the rest. */
    private void finish() {
        OnPermissionCallback callback = this.callback;
        this.callback = null;
        settingsOpened = false;
        settingsLeft = false;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (XXPermissions.isPermissionGranted(requireContext(), permission) ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        // A refused runtime permission whose rationale is no longer shown will not be asked for again.
        boolean never = false;
        for (String permission : denied) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && !shouldShowRequestPermissionRationale(permission)) {
                never = true;
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        callback.onDenied(denied, never);
    }
}
