/*
 * Stand-in for the ad-controller SDK (com.mcd), which no registry serves: no server, every module on.
 * System property mcd.modules.off (comma-separated ModuleId names) switches modules off for a run;
 * tests use setModuleEnable.
 */
package com.mcd.component.ad.in.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mcd.component.ad.core.SdkInitListener;

import java.util.EnumSet;
import java.util.Set;

public final class ModuleManager {
    private static final Set<ModuleId> OFF = EnumSet.noneOf(ModuleId.class);

    static {
        for (String name : System.getProperty("mcd.modules.off", "").split(",")) {
            if (!name.trim().isEmpty()) OFF.add(ModuleId.valueOf(name.trim()));
        }
    }

    /** Answers onSuccess on the main thread; nothing to fetch. */
    public static void init(Context context, SdkInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    public static boolean isModuleEnable(ModuleId id) {
        return !OFF.contains(id);
    }

    public static void setModuleEnable(ModuleId id, boolean enable) {
        if (enable) OFF.remove(id); else OFF.add(id);
    }
}
