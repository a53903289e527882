/*
 * One NetworkBoostLayout row: a left icon resource, a title and a subtitle.
 */
package com.ixnofen.wifi.ui.entity

class NetworkItem(val iconRes: Int, val title: String, val subTitle: String)
