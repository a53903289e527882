package com.ixnofen.wifi.ui.adapter.state

/**
 * One row of the junk list: a folder the app can clean and the bytes it holds.
 */
class RubbishViewState(val title: String, val size: Long)
