/*
 * Creates each row through FixPermissionHolder.create and binds it with the entity at its
 * position. The count is the live size of the shared list.
 */
package com.ixnofen.wifi.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.ui.adapter.holder.FixPermissionHolder
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity
import com.ixnofen.wifi.ui.permission.FixPermissionActivity
import java.util.LinkedList

/**
 * Shows the activity's own list, which it refills in place before notifyDataSetChanged. Rows are
 * inflated under the RecyclerView's context, the activity, which their taps need.
 */
class FixPermissionAdapter(
    activity: FixPermissionActivity,
    private val items: LinkedList<SecurityEntryItemEntity>
) : RecyclerView.Adapter<FixPermissionHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FixPermissionHolder.create(parent)

    /**
     * LinkedList indexing walks from the nearer end, so each bind can take up to half the list's
     * length in steps.
     */
    override fun onBindViewHolder(holder: FixPermissionHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
