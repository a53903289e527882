/*
 * Packs an ActivityParam into an explicit intent with optional extras and starts it for result, so
 * the request code comes back to mActivity's onActivityResult.
 */
package com.library.utils;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Starts an activity for result, scaling it up from mSourceView when there is one.
 */
public class FAdsActivityAnimation {

    public static class ActivityParam {
        public Activity mActivity;
        public Class<?> mTargetActivityCls;
        public View mSourceView;
        public Bundle mExtraParams;
    }

    public static void startActivityForResult(int requestCode, ActivityParam param) {
        Intent intent = new Intent(param.mActivity, param.mTargetActivityCls);
        if (param.mExtraParams != null) {
            intent.putExtras(param.mExtraParams);
        }
        View view = param.mSourceView;
        // The scale-up grows from the source view's full bounds, starting at its top-left corner,
        // and a view not yet laid out has zero size. Without a view, null options give the default
        // transition.
        Bundle options = view == null ? null
                : ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        param.mActivity.startActivityForResult(intent, requestCode, options);
    }
}
