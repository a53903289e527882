/*
 * Turns a flat key, value argument list into an insertion-ordered map and hands it to Bi.track
 * inside a BiEventModel. trackAd puts the five placement pairs ahead of any extras.
 */
package com.library.bi.track;

import com.library.bi.Bi;
import com.library.bi.BiEventModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the events of this package: properties are key, value pairs, kept in order.
 */
final class Events {
    static void track(String eventName, Object... keyValues) {
        Map<Object, Object> properties = new LinkedHashMap<>();
        // Two items are read per step, so callers pass an even count; a repeated key keeps its
        // first position but takes the later value.
        for (int i = 0; i < keyValues.length; i += 2) {
            properties.put(keyValues[i], keyValues[i + 1]);
        }
        BiEventModel<Map<Object, Object>> model = new BiEventModel<>();
        model.setEventName(eventName);
        model.setPropertiesObject(properties);
        Bi.track(model);
    }

    /**
     * An ad event: the placement's properties, then the extra pairs.
     */
    static void trackAd(String eventName, String name, String scene, String unitId, String activityClassName,
                        String firmId, Object... extra) {
        // Placement keys come first, so for ad_fail the JSON reads ad_name, scene, unit_id,
        // activity, firm_id, msg, code.
        List<Object> keyValues = new ArrayList<>(Arrays.asList("ad_name", name, "scene", scene, "unit_id", unitId,
                "activity", activityClassName, "firm_id", firmId));
        keyValues.addAll(Arrays.asList(extra));
        track(eventName, keyValues.toArray());
    }
}
