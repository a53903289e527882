/*
 * Starts the Kuaishou content SDK and shows its content in one of two ways. The first returns a
 * full content page as a Fragment for the caller to host. The second places an entry element into
 * a caller's RelativeLayout, and a click on it opens FAdsKsVideoItemActivity with the slot id.
 * initKs must run before either show path, because both go through KsAdSDK.getLoadManager().
 * Events reach an optional FAdsKsVideoListener: page enter and leave arrive through
 * FAdsKsVideoATListener on the Fragment path, and load errors arrive directly on the entry path.
 */
package com.library.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.library.utils.FAdsActivityAnimation;

public class FAdsKsVideo {

    /**
     * Delegates with SDK debug mode turned off.
     */
    public static void initKs(Context context, String appId) {
        initKs(context, appId, false);
    }

    public static void initKs(Context context, String appId, boolean debugKuaishou) {
        // Notification display is always enabled; the debug flag is the only setting that differs
        // between the two overloads.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .debug(debugKuaishou)
                .build()
        );
    }


    /**
     * Loads the content page for the given slot.
     *
     * @param context Context
     * @param slotId  slot_id
     * @return Fragment of the content page
     */
    public static Fragment show(Context context, String slotId) {
        // The cast picks the listener overload over the RelativeLayout one, since a bare null
        // would match both.
        return show(context, slotId, (FAdsKsVideoListener) null);
    }

    /**
     * Loads the content page for the given slot.
     *
     * @param context  Context
     * @param slotId   slot_id
     * @param listener FAdsKsVideoListener
     * @return Fragment
     */
    public static Fragment show(Context context, String slotId, FAdsKsVideoListener listener) {
        // The slot id must be decimal digits; Long.parseLong throws NumberFormatException for text
        // like "abc" or for null, before anything is loaded.
        KsScene scene = new KsScene.Builder(Long.parseLong(slotId))
                .build();
        KsContentPage mContentPageWithLoadData = KsAdSDK.getLoadManager().loadContentPage(scene);
        // The same optional listener is wrapped in two separate adapters, one for page events and
        // one for video events; a null listener is allowed because the adapter checks it before
        // each call.
        mContentPageWithLoadData.setPageListener(new FAdsKsVideoATListener(listener));
        mContentPageWithLoadData.setVideoListener(new FAdsKsVideoATListener(listener));
        // The caller must attach the returned Fragment to a container for the page to appear.
        return mContentPageWithLoadData.getFragment();
    }

    /**
     * Loads the entry element into the given layout.
     *
     * @param context            Context
     * @param slotId             slot_id
     * @param relativeLayoutShow RelativeLayout
     */
    public static void show(Context context, String slotId, RelativeLayout relativeLayoutShow) {
        // Passing null means load errors are not reported to anyone.
        show(context, slotId, relativeLayoutShow, null);
    }

    /**
     * Loads the entry element into the given layout.
     *
     * @param activity           Context
     * @param slotId             slot_id
     * @param relativeLayoutShow RelativeLayout
     * @param listener           FAdsKsVideoListener
     */
    public static void show(Context activity, String slotId, RelativeLayout relativeLayoutShow, FAdsKsVideoListener listener) {
        KsScene scene = new KsScene.Builder(Long.parseLong(slotId))
                .build();
        // The scene width is set to the screen width in pixels from FAdsPxUtil, so the entry view
        // is built for the full width.
        scene.setWidth(FAdsPxUtil.width(activity));
        // Loading is asynchronous; the layout is only changed once onEntryLoad fires.
        KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {

            @Override
            public void onEntryLoad(KsEntryElement element) {
                // entry view type 5 supports opening on slide
                if (element.getEntryViewType() == 5) {
                    element.setEnableSlideAutoOpen(true);
                }
                View adView = element.getEntryView(activity, new KsEntryElement.OnFeedClickListener() {
                    @Override
                    public void handleFeedClick(int clickType, int interactionType, View mSourceView) {
                        FAdsActivityAnimation.ActivityParam param = new FAdsActivityAnimation.ActivityParam();
                        // The context passed to show must be an Activity, otherwise this cast
                        // throws ClassCastException when the entry is clicked.
                        param.mActivity = (Activity) activity;
                        param.mTargetActivityCls = FAdsKsVideoItemActivity.class;
                        param.mSourceView = mSourceView;
                        if (null != slotId) {
                            Bundle extraParams = new Bundle();
                            // The item activity receives the slot id under the "SLOT_ID" extra
                            // key.
                            extraParams.putString("SLOT_ID", slotId);
                            param.mExtraParams = extraParams;
                        }
                        FAdsActivityAnimation.startActivityForResult(0, param);
                    }
                });
                // Clearing first keeps a single entry view in the layout when show is called again
                // for the same container.
                relativeLayoutShow.removeAllViews();
                // The entry view fills the width, takes its content height and is centred in the
                // parent layout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                adView.setLayoutParams(params);
                relativeLayoutShow.addView(adView);
            }

            @Override
            public void onError(int code, String msg) {
                // Only the message reaches the listener; the numeric error code is not passed on.
                if (listener != null) {
                    listener.onError(msg);
                }
            }
        });
    }


}
