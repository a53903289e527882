/*
 * Empty ViewModel for the about screen, built through an injectable constructor.
 */
package com.ixnofen.wifi.ui.setting

import com.ixnofen.client.app.BaseViewModel

import javax.inject.Inject

class AboutViewModel @Inject constructor() : BaseViewModel() {
    companion object{
        private val TAG = AboutViewModel::class.java.simpleName
    }

}
