/*
 * Adapts Kuaishou content-page page and video callbacks to an optional FAdsKsVideoListener. It
 * forwards only page enter and page leave, with the item's position; every other callback is an
 * empty no-op.
 */
package com.library.ads;

import com.kwad.sdk.api.KsContentPage;

public class FAdsKsVideoATListener implements KsContentPage.PageListener, KsContentPage.VideoListener {
    /**
     * May be null; each forwarding method checks it before calling.
     */
    FAdsKsVideoListener fAdsKsVideoListener;

    public FAdsKsVideoATListener(FAdsKsVideoListener fAdsKsVideoListener) {
        this.fAdsKsVideoListener = fAdsKsVideoListener;
    }

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
        if (fAdsKsVideoListener != null) {
            // Only the item's position is passed on, not the content item itself.
            fAdsKsVideoListener.onPageEnter(contentItem.position);
        }
    }

    @Override
    public void onPageLeave(KsContentPage.ContentItem contentItem) {
        if (fAdsKsVideoListener != null) {
            fAdsKsVideoListener.onPageLeave(contentItem.position);
        }
    }

    /**
     * Pause, resume and all video playback callbacks, including errors, are accepted and ignored,
     * so nothing reaches the listener for them.
     */
    @Override
    public void onPagePause(KsContentPage.ContentItem contentItem) {

    }

    @Override
    public void onPageResume(KsContentPage.ContentItem contentItem) {

    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

    }

    @Override
    public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

    }

    @Override
    public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

    }

    @Override
    public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

    }

    @Override
    public void onVideoPlayError(KsContentPage.ContentItem contentItem, int errorType, int errorCode) {

    }
}
