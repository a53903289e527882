/*
 * Pairs a tab's drawable id with an optional label string resource.
 */
package com.ixnofen.wifi.ui.entity

import androidx.annotation.StringRes
import java.io.Serializable

class TabEntity(var drawableId: Int, @param:StringRes
var name: Int?) : Serializable
