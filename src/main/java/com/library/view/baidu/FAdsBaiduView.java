/*
 * FrameLayout that, on setExample2, replaces its content with a CpuAdView built for a fixed app
 * id, then starts loading that view.
 */
package com.library.view.baidu;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * News feed of the Baidu content SDK, filling this view.
 */
public class FAdsBaiduView extends FrameLayout {
    private static final String APP_SID = "YOUR_BAIDU_APP_SID";

    public FAdsBaiduView(Context context) {
        super(context);
    }

    /** Loads the recommended-news channel (1022) into this view. */
    public void setExample2() {
        CpuAdView feedView = new CpuAdView(getContext(), APP_SID, 1022,
                message -> Log.e("FAdsBaiduView", message));
        // Clearing first means a second call swaps the feed instead of stacking another one on
        // top.
        removeAllViews();
        addView(feedView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        feedView.requestData();
    }
}
