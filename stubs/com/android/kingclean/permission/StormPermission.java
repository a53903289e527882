/*
 * Stand-in for the StormPermission library (com.android.kingclean.permission), which no registry serves.
 * request() opens the system screen for the permission asked (the runtime dialog for "STORAGE") and, when
 * the user comes back, answers onGranted or onDenied from the real check in PermissionUtil. "AUTO"
 * (auto-start) has no Android check, so it always answers onDenied. The rationale and persuade options only
 * shape the library's own screens; with NONE / false, the values the app passes, there are none.
 */
package com.android.kingclean.permission;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.kingclean.permission.action.PermissionAction;
import com.android.kingclean.permission.option.PermissionRationaleOption;
import com.android.kingclean.permission.utils.PermissionUtil;

import java.util.Collections;

public class StormPermission {
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final FragmentActivity activity;
    private String permission;
    private Class<? extends AccessibilityService> service;
    private PermissionAction granted;
    private PermissionAction denied;

    private StormPermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public static StormPermission with(FragmentActivity activity) {
        return new StormPermission(activity);
    }

    public StormPermission rationaleOption(PermissionRationaleOption option) {
        return this;
    }

    /** "OPS", "OVERLAY", "USAGE_ACCESS_SETTINGS", "NOTIFICATION_LISTENER", "STORAGE" or "AUTO". */
    public StormPermission permission(String permission) {
        this.permission = permission;
        return this;
    }

    public StormPermission permission(Class<? extends AccessibilityService> service) {
        this.service = service;
        return this;
    }

    public StormPermission withPersuadePage(boolean show) {
        return this;
    }

    public StormPermission withPersuadeDialog(boolean show) {
        return this;
    }

    public StormPermission onGranted(PermissionAction action) {
        granted = action;
        return this;
    }

    public StormPermission onDenied(PermissionAction action) {
        denied = action;
        return this;
    }

    public void request() {
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        if ("STORAGE".equals(permission)) {
            fragment.requestPermissions(STORAGE, 1);
        } else {
            fragment.startActivityForResult(screen(), 1);
        }
    }

    private Intent screen() {
        Uri app = Uri.fromParts("package", activity.getPackageName(), null);
        if (service != null) return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        switch (permission) {
            case "OVERLAY":
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app);
            case "USAGE_ACCESS_SETTINGS":
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case "NOTIFICATION_LISTENER":
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            default: // "OPS", "AUTO": the app's details page, where the makers put these switches
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
        }
    }

    private boolean isGranted(Context context) {
        if (service != null) return PermissionUtil.isAccessibilitySettingsOn(context, service);
        switch (permission) {
            case "OPS":
                return PermissionUtil.isOpsEnabled(context);
            case "OVERLAY":
                return PermissionUtil.isOverlayEnable(context);
            case "USAGE_ACCESS_SETTINGS":
                return PermissionUtil.isUsageStatsEnable(context);
            case "NOTIFICATION_LISTENER":
                return PermissionUtil.isNotificationServiceEnable(context);
            case "STORAGE":
                for (String p : STORAGE) {
                    if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
                }
                return true;
            default: // "AUTO"
                return false;
        }
    }

    /** Headless fragment that receives the user's return; restored after recreation it has no request. */
    public static class RequestFragment extends Fragment {
        StormPermission request;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            answer();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            answer();
        }

        private void answer() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request == null) return;
            PermissionAction action = request.isGranted(requireContext()) ? request.granted : request.denied;
            if (action != null) {
                action.onAction(Collections.singletonList(
                        request.service != null ? request.service.getName() : request.permission));
            }
        }
    }
}
