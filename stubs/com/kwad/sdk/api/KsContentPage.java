package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Kuaishou content page: an empty content fragment that reports page enter and
 * leave of its only item (position 0) when it resumes and pauses.
 */
public class KsContentPage {
    private final PageFragment fragment = new PageFragment();
    private PageListener pageListener;

    KsContentPage() {
        fragment.page = this;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setVideoListener(VideoListener videoListener) {
        // the empty page plays no video
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class ContentItem {
        public int position;
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** Public for the fragment manager; one restored without its page reports nothing. */
    public static class PageFragment extends Fragment {
        KsContentPage page;
        private final ContentItem item = new ContentItem();

        /**
         * Only onPageEnter and onPageLeave are reported, on fragment resume and pause.
         * onPageResume and onPagePause are never called here, unlike the Kuaishou page, which
         * reports them too.
         */
        @Override
        public void onResume() {
            super.onResume();
            if (page != null && page.pageListener != null) {
                page.pageListener.onPageEnter(item);
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page != null && page.pageListener != null) {
                page.pageListener.onPageLeave(item);
            }
        }
    }
}
