/*
 * Injectable view model whose one method builds a new WiFiAdapter for whatever Context the caller
 * passes in, on every call.
 */
package com.ixnofen.wifi.ui.main.fragment

import android.content.Context
import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.wifi.ui.adapter.WiFiAdapter
import javax.inject.Inject

class WiFiModel @Inject constructor() : BaseViewModel() {
    fun getWiFiAdapter(context: Context): WiFiAdapter {
        return WiFiAdapter(context)
    }

    companion object {
        private val TAG: String = WiFiModel::class.java.simpleName
    }
}
