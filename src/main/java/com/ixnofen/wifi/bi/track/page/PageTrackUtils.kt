/*
 * Both public calls end in track, which wraps an event name and a string map in a BiEventModel and
 * passes it to Bi.track.
 */
package com.ixnofen.wifi.bi.track.page

import android.content.Context
import com.library.bi.Bi
import com.library.bi.BiEventModel

/** Page views and element taps, tracked through Bi. */
object PageTrackUtils {

    fun trackElement(context: Context, eventName: String, element: String) =
        track(eventName, mapOf("page_element" to element))

    /**
     * Page views always use the event name page_view, with the page given under page_name.
     */
    fun trackPage(context: Context, pageName: String) = track("page_view", mapOf("page_name" to pageName))

    private fun track(eventName: String, properties: Map<String, String>) =
        Bi.track(BiEventModel<Map<String, String>>().apply {
            setEventName(eventName)
            setPropertiesObject(properties)
        })
}
