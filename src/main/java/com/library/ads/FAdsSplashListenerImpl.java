/*
 * Both required callbacks stay abstract, while the three optional ones do nothing unless
 * overridden.
 */
package com.library.ads;

/**
 * A FAdsSplashListener that also hears load, click and show; override the ones needed.
 */
public abstract class FAdsSplashListenerImpl implements FAdsSplashListener {
    public void onSplashAdLoad() {
    }

    public void onSplashAdClicked() {
    }

    public void onSplashAdShowed() {
    }
}
