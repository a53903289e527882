/* Stand-in for the XXPermissions library (com.hjq.permissions), which no registry serves. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every permission asked is held. */
    void onGranted(List<String> permissions, boolean all);

    /** never: a denied permission may no longer be asked for (the system shows no dialog again). */
    void onDenied(List<String> permissions, boolean never);
}
