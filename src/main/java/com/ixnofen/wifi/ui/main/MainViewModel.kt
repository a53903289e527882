/*
 * Creates the pager adapter for MainActivity from its fragment list.
 */
package com.ixnofen.wifi.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.wifi.ui.adapter.MainAdapter
import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel() {
  companion object {
    private val TAG = MainViewModel::class.java.simpleName
  }

  fun getMainAdapter(fm: FragmentManager, list: List<Fragment>): MainAdapter {
    // With this behavior only the visible fragment is resumed; the others are held at most in the
    // started state.
    return MainAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list)
  }
}
