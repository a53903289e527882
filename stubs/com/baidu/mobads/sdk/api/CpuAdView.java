package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu content (feed) SDK's view of one news channel. No content server here:
 * the view stays empty and requestData answers loadDataError ("no fill") later on the main thread.
 */
public class CpuAdView extends FrameLayout {
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    /**
     * appSid goes unused here, while the SDK's view loads its channel's feed with it.
     */
    public CpuAdView(Context context, String appSid, int channelId, CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.listener = listener;
    }

    public void requestData() {
        post(() -> listener.loadDataError("no fill, channel " + channelId));
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);
    }
}
