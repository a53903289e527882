/*
 * Inflates a row with three action buttons and routes their taps. `create` builds the binding
 * through data binding and passes it to the constructor. The `init` block then registers the
 * holder as the click listener for all three buttons, so `onClick` is the single entry point.
 * Every tap is first gated by `PermissionUtils.checkPermission` on the row's context, and only
 * then does the clicked view's id pick which activity to start.
 */
package com.ixnofen.wifi.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.ItemWifiCleanBinding
import com.ixnofen.wifi.ui.anim.CourseAnimActivity
import com.ixnofen.wifi.ui.rubbish.RubbishActivity
import com.ixnofen.wifi.ui.utils.PermissionUtils

class WiFiCleanHolder(binder: ItemWifiCleanBinding)
    : RecyclerView.ViewHolder(binder.root), View.OnClickListener {
    private val binding: ItemWifiCleanBinding

    override fun onClick(v: View?) {

        // When the permission check fails the tap is dropped silently: no activity starts and
        // nothing is retried.
        if (!PermissionUtils.checkPermission(binding.root.context)) {
            return
        }

        when (v?.id) {
            R.id.item_tv_deep_clean -> {// go to rubbish clean
                RubbishActivity.start(binding.root.context)
            }
            R.id.item_tv_boost -> {
                CourseAnimActivity.start(binding.root.context, 3, "main")
            }
            R.id.item_tv_cool -> {
                CourseAnimActivity.start(binding.root.context, 2, "main")
            }
        }
    }

    init {
        this.binding = binder

        binding.itemTvDeepClean.setOnClickListener(this)
        binding.itemTvBoost.setOnClickListener(this)
        binding.itemTvCool.setOnClickListener(this)
    }

    companion object {
        fun create(parent: ViewGroup): WiFiCleanHolder {

            val binding = DataBindingUtil.inflate<ItemWifiCleanBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_wifi_clean,
                    parent,
                    false)

            return WiFiCleanHolder(binding)
        }
    }

}
