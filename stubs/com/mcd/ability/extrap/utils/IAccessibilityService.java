/*
 * Stand-in for the keep-alive SDK's accessibility service (com.mcd), which no registry serves. The app only
 * asks whether the user has switched it on (PermissionUtil.isAccessibilitySettingsOn); it reacts to no event.
 */
package com.mcd.ability.extrap.utils;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class IAccessibilityService extends AccessibilityService {
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
