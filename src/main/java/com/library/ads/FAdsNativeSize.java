/*
 * One fixed native ad size; its width and height are package-private, so only com.library.ads code
 * reads them.
 */
package com.library.ads;

/** Native ad size in dp, width x height. */
public enum FAdsNativeSize {
    NATIVE_375x255(375, 255);

    final int width;
    final int height;

    FAdsNativeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
