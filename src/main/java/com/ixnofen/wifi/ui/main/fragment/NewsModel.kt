/*
 * An empty injectable view model for the news screen, with no state of its own.
 */
package com.ixnofen.wifi.ui.main.fragment

import com.ixnofen.client.app.BaseViewModel
import javax.inject.Inject

class NewsModel @Inject constructor() : BaseViewModel() {

    companion object {
        private val TAG = NewsModel::class.java.simpleName
    }
}
