package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a filled AnyThink native ad (never produced: ATNative answers no fill). */
public interface NativeAd {
    void renderAdContainer(ViewGroup container, View selfRenderView);

    void onResume();

    void onPause();

    void destory();
}
