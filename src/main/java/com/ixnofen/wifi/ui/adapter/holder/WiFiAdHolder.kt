/*
 * A RecyclerView item that holds a native ad in its frame layout. The ad loads when the holder is
 * built, not when it is bound, so each holder loads once and keeps its ad through reuse. Loading
 * happens only when the item's context is MainActivity.
 */
package com.ixnofen.wifi.ui.adapter.holder

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.library.ads.FAdsNative
import com.library.ads.FAdsNativeListener
import com.library.ads.FAdsNativeSize
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ItemWifiAdBinding
import com.ixnofen.wifi.ui.main.MainActivity

class WiFiAdHolder(private val binding: ItemWifiAdBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The ad is placed into itemFlAd at the FAdsNativeSize.NATIVE_375x255 size. In any other
     * activity the frame stays empty.
     */
    init {
        if(binding.root.context is MainActivity){
            FAdsNative().show(
                binding.root.context as MainActivity, "NATIVE_PLACEMENT_ID", FAdsNativeSize.NATIVE_375x255,
                binding.itemFlAd, object : FAdsNativeListener {
                    // Re-evaluates every binding expression so the layout updates once the ad
                    // content is ready.
                    override fun onAdReady() {
                        binding.invalidateAll()
                    }

                    // Clicks and failures are ignored, so a failed load simply leaves the frame as
                    // it was.
                    override fun onAdClicked() {
                    }

                    override fun onAdFailed(error: String?) {
                    }
                }, "NATIVE_SCENARIO_ID")
        }

    }

    /**
     * Has no data to apply, because all ad setup happens in init.
     */
    fun bind() {
    }

    companion object {
        /**
         * Inflates without attaching to the parent, then logs each creation at error level under
         * the "WiFiAdHolder" tag.
         */
        fun create(parent: ViewGroup): WiFiAdHolder {
            val binding = DataBindingUtil.inflate<ItemWifiAdBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_wifi_ad,
                parent,
                false
            )
            Log.e("WiFiAdHolder", "create")
            return WiFiAdHolder(binding)
        }
    }
}
