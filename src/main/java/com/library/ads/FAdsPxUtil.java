/*
 * Returns the display width in physical pixels, not dp, read from the context's resources.
 */
package com.library.ads;

import android.content.Context;

public class FAdsPxUtil {
    public static int width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
