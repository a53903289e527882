/*
 * Each constant carries its wire name; for example, APP_CLICK sends "app_click".
 */
package com.ixnofen.wifi.bi.track.page

/** Analytics event names of element taps. */
enum class PageClickType(val eventName: String) {
    APP_CLICK("app_click")
}
