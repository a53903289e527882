package com.ixnofen.wifi.ui.main

import com.ixnofen.client.app.BaseViewModel
import com.ixnofen.wifi.ui.adapter.MainAdapter
import javax.inject.Inject

class MainViewModel @Inject constructor() : BaseViewModel() {
  companion object {
    private val TAG = MainViewModel::class.java.simpleName
  }

  fun getMainAdapter(fm: androidx.fragment.app.FragmentManager, list: List<androidx.fragment.app.Fragment>): MainAdapter {
    // List order is page order and must match the TabEntity order built in MainActivity.
    return MainAdapter(fm, 1, list)
  }
}
