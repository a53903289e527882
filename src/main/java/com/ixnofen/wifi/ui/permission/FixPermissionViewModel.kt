/*
 * Injectable view model for FixPermissionActivity, adding no behaviour beyond BaseViewModel.
 */
package com.ixnofen.wifi.ui.permission

import com.ixnofen.client.app.BaseViewModel
import javax.inject.Inject

class FixPermissionViewModel @Inject constructor() : BaseViewModel() {
    companion object {
        private val TAG: String = FixPermissionViewModel::class.java.simpleName
    }
}
