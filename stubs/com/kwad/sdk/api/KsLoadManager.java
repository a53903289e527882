package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Kuaishou SDK's load manager: an empty content page at once; the entry element
 * later on the main thread, or an error while KsAdSDK.init has not run.
 */
public class KsLoadManager {
    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public void loadEntryElement(KsScene scene, EntryElementListener<KsEntryElement> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (KsAdSDK.sConfig == null) {
                listener.onError(40001, "KsAdSDK not initialised");
            } else {
                listener.onEntryLoad(new KsEntryElement(scene));
            }
        });
    }

    public interface EntryElementListener<T> {
        void onEntryLoad(T entry);

        void onError(int code, String msg);
    }
}
