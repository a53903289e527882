package com.kwad.sdk.api;

/** Stand-in for the Kuaishou SDK's request scene; the stand-in uses only the entry view width. */
public class KsScene {
    int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public static class Builder {
        /**
         * posId is ignored, unlike the Kuaishou builder, which keeps it.
         */
        public Builder(long posId) {
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
