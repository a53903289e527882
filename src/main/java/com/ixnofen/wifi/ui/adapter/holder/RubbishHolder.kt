/*
 * Shows one item in the cleaning list by pushing a RubbishViewState into the AdapterCleanBinding
 * layout. The adapter calls create once for each holder and bind each time the holder is reused.
 */
package com.ixnofen.wifi.ui.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixnofen.wifi.R
import com.ixnofen.wifi.databinding.AdapterCleanBinding
import com.ixnofen.wifi.ui.adapter.state.RubbishViewState

class RubbishHolder(private val binding: AdapterCleanBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Forces the binding to apply at once so a reused holder shows the new state before layout.
     */
    fun bind(rubbishViewState: RubbishViewState) {
        binding.viewState = rubbishViewState
        binding.executePendingBindings()
    }

    companion object {
        /**
         * Passes the parent for layout params without attaching, because RecyclerView adds the
         * view itself.
         */
        fun create(parent: ViewGroup): RubbishHolder = RubbishHolder(
            DataBindingUtil.inflate<AdapterCleanBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_clean,
                parent,
                false
            )
        )
    }
}
