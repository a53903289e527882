package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the Kuaishou feed entry: a plain entry view whose click asks to open the feed. */
public class KsEntryElement {
    private final KsScene scene;

    KsEntryElement(KsScene scene) {
        this.scene = scene;
    }

    /** 1: a plain entry (type 5, the slide entry, is not offered). */
    public int getEntryViewType() {
        return 1;
    }

    public void setEnableSlideAutoOpen(boolean enable) {
        // only a slide entry opens on slide
    }

    public View getEntryView(Context context, OnFeedClickListener listener) {
        TextView view = new TextView(context);
        view.setText("短视频");
        view.setMinWidth(scene.width);
        view.setOnClickListener(v -> listener.handleFeedClick(0, 0, v));
        return view;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int clickType, int interactionType, View sourceView);
    }
}
