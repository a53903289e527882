/* Stand-in for the StormPermission library (com.android.kingclean.permission), which no registry serves. */
package com.android.kingclean.permission.option;

public enum PermissionRationaleOption {
    NONE
}
