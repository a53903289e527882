/*
 * Callbacks for a draw-style native ad: ready hands over a Fragment to show, and failure gives a
 * message.
 */
package com.library.ads;

import androidx.fragment.app.Fragment;

public interface FAdsNativeDrawListener {
    void onAdReady(Fragment fragment);

    void onAdFailed(String msg);

    void onAdClicked();
}
