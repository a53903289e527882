/*
 * Holds the two properties of a wake-up analytics event. The SerializedName annotations fix the
 * JSON keys Gson writes for each field, so the keys stay the same if the Java fields are renamed.
 */
package com.ixnofen.wifi.push.bi;

import com.google.gson.annotations.SerializedName;

public class WakeUpEventModel {

    @SerializedName("wakeup_channel")
    private String wakeupChannel;
    @SerializedName("wakeup_step")
    private String wakeupStep;

    public String getWakeupChannel() {
        return wakeupChannel;
    }

    public void setWakeupChannel(String wakeupChannel) {
        this.wakeupChannel = wakeupChannel;
    }

    public String getWakeupStep() {
        return wakeupStep;
    }

    public void setWakeupStep(String wakeupStep) {
        this.wakeupStep = wakeupStep;
    }

    @Override
    public String toString() {
        return "WakeUpEventModel{" +
                "wakeupChannel='" + wakeupChannel + '\'' +
                '}';
    }
}
