package com.ixnofen.client.app

import androidx.lifecycle.ViewModel

/**
 * Common parent of the app's view models.
 */
open class BaseViewModel : ViewModel()
