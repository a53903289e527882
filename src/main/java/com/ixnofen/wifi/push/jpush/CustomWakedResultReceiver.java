/*
 * Handles a JPush wake-up. It tracks wake-up analytics steps tagged with the JPush channel,
 * initializes ads and the app's core SDK, and on core success passes the callback action to
 * AlarmManagerUtil.send. The base receiver then finishes with the wake code. This repeats the flow
 * of GeTuiProtectActivity, but passes false to initAds and does not call initBi itself.
 */
package com.ixnofen.wifi.push.jpush;

import android.util.Log;

import cn.jpush.android.service.WakedResultReceiver;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.mcd.ability.extrap.utils.AlarmManagerUtil;
import com.mcd.component.ad.core.SdkInitListener;
import com.ixnofen.wifi.MainApplication;
import com.ixnofen.wifi.push.bi.WakeUpEventModel;
import com.ixnofen.wifi.push.bi.WakeupEventType;

public class CustomWakedResultReceiver extends WakedResultReceiver {

    private static final String TAG = CustomWakedResultReceiver.class.getSimpleName();

    @Override
    public void onWake(int wakeCode) {
        // Logs the application instance itself, which prints as null when getInstance has none.
        Log.e(TAG, "JPush onWake : " + MainApplication.Companion.getInstance());

        // bi
        trackBi("极光", "触发");

        // 初始化SDK
        if (MainApplication.Companion.getInstance() != null) {
            // bi
            trackBi("极光", "Context不为空");

            // Reached only when getInstance is not null. onFail is empty, so a failed core init
            // leaves just the first two steps tracked.
            MainApplication.Companion.getInstance().initAds(false);
            MainApplication.Companion.getInstance().initCore(new SdkInitListener() {
                @Override
                public void onSuccess() {
                    // bi
                    trackBi("极光", "控制器请求成功");
                    AlarmManagerUtil.send(MainApplication.Companion.getInstance(),1000L,"android.intent.action.WEEK_UP_CALLBACK");
                }

                @Override
                public void onFail(com.mcd.component.ad.core.error.Error error) {

                }
            });
        }

        // The base receiver gets the wake code only after both init calls have been started.
        super.onWake(wakeCode);
    }

    /**
     * Sends one wakeup_app event per call, with the channel and step labels as its properties.
     * This is the same helper as in GeTuiProtectActivity.
     */
    private void trackBi(String channel, String step) {
        BiEventModel biEventModel = new BiEventModel<>();
        WakeUpEventModel wakeUpEventModel = new WakeUpEventModel();
        wakeUpEventModel.setWakeupChannel(channel);
        wakeUpEventModel.setWakeupStep(step);
        biEventModel.setEventName(WakeupEventType.WAKEUP_APP.getEventName());
        biEventModel.setPropertiesObject(wakeUpEventModel);
        Bi.track(biEventModel);
    }
}
