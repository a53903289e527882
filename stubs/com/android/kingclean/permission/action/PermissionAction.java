/* Stand-in for the StormPermission library (com.android.kingclean.permission), which no registry serves. */
package com.android.kingclean.permission.action;

import java.util.List;

public interface PermissionAction {
    /** permissions: what was asked for (the permission name, or the accessibility service's class name). */
    void onAction(List<String> permissions);
}
