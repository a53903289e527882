/* Stand-in for the dynamic dialog UI library (com.custom.dynamic.uicomponents), which no registry serves. */
package com.custom.dynamic.uicomponents.option;

/** Which way the dialog went: positive or negative button, or cancelled (back / outside touch). */
public enum DismissOption {
    POSITIVE, NEGATIVE, NEUTRAL
}
