/*
 * Stand-in for the GeTui SDK's PushService (push SDK, no registry serves it; there is no push
 * server): a service that offers no binding.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
