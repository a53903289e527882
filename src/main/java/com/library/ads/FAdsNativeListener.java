/*
 * Callbacks for a native ad's load, click and failure, where the failure carries an error text.
 */
package com.library.ads;

public interface FAdsNativeListener {
    void onAdReady();

    void onAdClicked();

    void onAdFailed(String error);
}
