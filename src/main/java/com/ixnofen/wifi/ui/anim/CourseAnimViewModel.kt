/*
 * Adds nothing to BaseViewModel; the @Inject constructor lets an injector build it.
 */
package com.ixnofen.wifi.ui.anim

import com.ixnofen.client.app.BaseViewModel
import javax.inject.Inject

class CourseAnimViewModel @Inject constructor() : BaseViewModel()
