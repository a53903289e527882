/*
 * Empty ViewModel for the web page screen, built through an injectable constructor.
 */
package com.ixnofen.wifi.ui.setting

import com.ixnofen.client.app.BaseViewModel

import javax.inject.Inject

class WebViewModel @Inject constructor() : BaseViewModel() {
    companion object{
        private val TAG = WebViewModel::class.java.simpleName
    }

}
