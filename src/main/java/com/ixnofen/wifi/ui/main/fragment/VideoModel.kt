/*
 * An empty injectable view model for the video screen, with no state of its own.
 */
package com.ixnofen.wifi.ui.main.fragment

import com.ixnofen.client.app.BaseViewModel
import javax.inject.Inject

class VideoModel @Inject constructor() : BaseViewModel() {

    companion object {
        private val TAG = VideoModel::class.java.simpleName
    }
}
