/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves. */
package com.custom.dynamic.uicomponents.option;

public enum CheckBoxColorOption {
    BLUE(0xFF1E88E5);

    public final int color;

    CheckBoxColorOption(int color) {
        this.color = color;
    }
}
