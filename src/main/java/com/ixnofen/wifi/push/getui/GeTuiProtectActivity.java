/*
 * When this activity is created, it records a chain of wake-up analytics steps tagged with the
 * Getui channel. It also starts analytics, ads and the app's core SDK, and hands a callback action
 * to AlarmManagerUtil once core init succeeds. Last, it tells the Getui service manager that the
 * activity was created. CustomWakedResultReceiver runs the same flow for JPush wake-ups.
 */
package com.ixnofen.wifi.push.getui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.igexin.sdk.GTServiceManager;
import com.library.bi.Bi;
import com.library.bi.BiEventModel;
import com.mcd.ability.extrap.utils.AlarmManagerUtil;
import com.mcd.component.ad.core.SdkInitListener;
import com.ixnofen.wifi.MainApplication;
import com.ixnofen.wifi.push.bi.WakeUpEventModel;
import com.ixnofen.wifi.push.bi.WakeupEventType;

public class GeTuiProtectActivity extends Activity {

    /**
     * @see com.ixnofen.wifi.push.bi.WakeUpEventModel
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i("Roy", "TestActivity start");

        // Analytics is initialized before the first trackBi call, so every step below is tracked
        // after initBi has run.
        MainApplication.Companion.getInstance().initBi(true);
        // bi
        trackBi("个推", "触发");

        // 初始化SDK
        if (MainApplication.Companion.getInstance() != null) {
            // bi
            trackBi("个推", "Context不为空");

            MainApplication.Companion.getInstance().initAds(true);
            // The success callback tracks a third step and then passes the application, 1000L and
            // the callback action to AlarmManagerUtil.send. onFail is empty, so a failed init
            // tracks nothing further and sends nothing.
            MainApplication.Companion.getInstance().initCore(new SdkInitListener() {
                @Override
                public void onSuccess() {
                    // bi
                    trackBi("个推", "控制器请求成功");
                    AlarmManagerUtil.send(MainApplication.Companion.getInstance(),1000L,"android.intent.action.WEEK_UP_CALLBACK");
                }

                @Override
                public void onFail(com.mcd.component.ad.core.error.Error error) {

                }
            });
        }

        // Getui is told about the activity creation only after all the wake-up work above has been
        // started.
        GTServiceManager.getInstance().onActivityCreate(this);
    }

    /**
     * Builds one wakeup_app event whose properties carry the channel and step labels, then hands
     * it to Bi.track. Each call sends a separate event, so one wake can produce up to three
     * events.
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
