/*
 * Hosts a native draw ad inside a child fragment and records how long the page stays resumed.
 * loadAds shows the spinner and starts a load. Its listener either swaps the returned fragment
 * into the ad container or shows the no-network view. The spinner's visibility and adShown then
 * decide whether onResume tries again. onResume and onPause bracket each visit with start and stop
 * tracking events through startTime and started, and both forward lifecycle calls to the ad
 * object, which initialise must create first.
 */
package com.ixnofen.wifi.ui.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.library.ads.FAdsNativeDraw
import com.library.ads.FAdsNativeDrawListener
import com.library.bi.track.BiUIEventModel
import com.ixnofen.client.app.BaseFragment
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.FragmentVideoBinding

class VideoFragment : BaseFragment<VideoModel>() {

    private lateinit var binding: FragmentVideoBinding

    /**
     * True once an ad fragment is on screen. While it is false and no load is under way (the
     * spinner is down), each onResume starts a new load.
     */
    private var adShown = false

    override val viewModel: Class<VideoModel>
        get() = VideoModel::class.java

    companion object {
        fun newInstance(): VideoFragment = VideoFragment()
    }

    override fun bindContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return binding
    }

    override fun initialise() {
        loadAds()
    }

    override fun onPause() {
        super.onPause()
        mFAdsNativeDraw.onPause()
        // started is raised only by onResume, so at most one stop event follows each start.
        if (!started){
            return
        }
        started = false
        if(startTime == 0L){
            return
        }
        // whole seconds since onResume
        val time = ((System.currentTimeMillis() - startTime) / 1000).toFloat()
        // Only durations under 1000 seconds are sent. For example, 2500 ms gives 2.0 and is
        // tracked, while a visit of twenty minutes gives 1200.0 and is dropped.
        if(time < 1000){
            BiUIEventModel.track(javaClass.name, requireActivity().javaClass.name, time, "stop")
        }
    }

    private lateinit var mFAdsNativeDraw : FAdsNativeDraw

    /**
     * Each call replaces mFAdsNativeDraw with a new object, so later pause, resume and destroy
     * calls reach only the latest load.
     */
    private fun loadAds(){
        showLoading()
        mFAdsNativeDraw = FAdsNativeDraw()
        mFAdsNativeDraw.show(activity, "YOUR_NATIVE_DRAW_POS_ID", object : FAdsNativeDrawListener {
            override fun onAdReady(fragment: Fragment) {
                hideLoading()
                adShown = true
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.radsLayout, fragment)
                    // commitAllowingStateLoss lets the swap go through even when the callback
                    // arrives after the fragment's state has been saved.
                    commitAllowingStateLoss()
                }
                binding.noWifi.visibility = View.GONE
            }

            override fun onAdFailed(msg: String) {
                hideLoading()
                adShown = false
                binding.noWifi.visibility = View.VISIBLE
            }

            // A click only drops the spinner. adShown and the no-network view stay as they were.
            override fun onAdClicked() {
                hideLoading()
            }
        })
    }

    private fun showLoading(){
        binding.fmAvi.visibility = View.VISIBLE
        binding.fmAvi.show()
    }

    private fun hideLoading(){
        binding.fmAvi.visibility = View.GONE
        binding.fmAvi.hide()
    }

    /**
     * Stamped by onResume. While it is still zero, onPause sends no stop event.
     */
    var startTime = 0L
    var started = false

    override fun onResume() {
        super.onResume()
        mFAdsNativeDraw.onResume()
        started = true
        startTime = System.currentTimeMillis()
        BiUIEventModel.track(javaClass.name, requireActivity().javaClass.name, 0f, "start")
        if (!adShown && binding.fmAvi.visibility != View.VISIBLE) {
            loadAds()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFAdsNativeDraw.onDestroy()
    }
}
