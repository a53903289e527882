/*
 * Names the analytics event that the wake-up trackers send. Each constant carries the event name
 * string used as the tracked event's name.
 */
package com.ixnofen.wifi.push.bi;

public enum WakeupEventType {

    /**唤醒app触发*/
    WAKEUP_APP("wakeup_app");

    private String eventName;
    WakeupEventType(String eventName) {
        this.eventName = eventName;
    }
    public String getEventName() {
        return eventName;
    }
}
