/*
 * Callbacks a splash ad caller must implement: failure with a message, and close.
 */
package com.library.ads;

public interface FAdsSplashListener {
    void onSplashAdFailed(String message);

    void onSplashAdClosed();
}
