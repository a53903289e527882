/*
 * Shows one RubbishHolder per RubbishViewState, in list order. The list is kept by reference, so
 * changes to it appear only after a notify call.
 */
package com.ixnofen.wifi.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.ui.adapter.holder.RubbishHolder
import com.ixnofen.wifi.ui.adapter.state.RubbishViewState

class RubbishAdapter(private val list: List<RubbishViewState>) : RecyclerView.Adapter<RubbishHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RubbishHolder.create(parent)

    override fun onBindViewHolder(holder: RubbishHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size
}
