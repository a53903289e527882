/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves. */
package com.custom.dynamic.uicomponents.option;

public enum PositiveButtonStyleOption {
    FRAMEWORK_DIALOG_POSITIVE_BLUE(0xFF1E88E5);

    public final int textColor;

    PositiveButtonStyleOption(int textColor) {
        this.textColor = textColor;
    }
}
