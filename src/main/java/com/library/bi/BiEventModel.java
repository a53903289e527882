/*
 * Holds one event for Bi.track; Gson writes event_name first, then properties as a JSON object,
 * and PushTest matches that order exactly.
 */
package com.library.bi;

import com.google.gson.annotations.SerializedName;

/**
 * One analytics event: its name and a properties object, which Gson writes with that object's own
 * keys (@SerializedName).
 */
public class BiEventModel<T> {
    @SerializedName("event_name")
    private String eventName;
    @SerializedName("properties")
    private T propertiesObject;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPropertiesObject(T propertiesObject) {
        this.propertiesObject = propertiesObject;
    }
}
