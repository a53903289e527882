/*
 * Fixed texts for the permission screen. Only the hint needs the context, which it uses once at
 * construction to read the app name.
 */
package com.ixnofen.wifi.ui.entity

import android.content.Context
import com.ixnofen.wifi.R

/**
 * Texts of the permission screen: the fix button, the title, the hint above the list.
 */
class FixWordsEntity(context: Context) {
    val fixButtonText = "一键修复"
    val title = "权限修复"
    val hint = "${context.getString(R.string.app_name)}的部分权限未开启，相关功能可能无法正常使用"
}
