/*
 * Serves three fixed rows whose view type equals their position, so each row keeps its own holder
 * class. update, from UpdateNotifier, stores the latest WiFiDetail and redraws only the status
 * card.
 */
package com.ixnofen.wifi.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnofen.wifi.ui.adapter.holder.WiFiAdHolder
import com.ixnofen.wifi.ui.adapter.holder.WiFiCleanHolder
import com.ixnofen.wifi.ui.adapter.holder.WifiConnectionView
import com.ixnofen.wifi.ui.wifi.NetworkUtils
import com.ixnofen.wifi.ui.wifi.UpdateNotifier
import com.ixnofen.wifi.ui.wifi.WiFiDetail

/**
 * The rows of the WiFi page: 0 the status card, 1 the clean shortcuts, 2 the ad.
 */
class WiFiAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), UpdateNotifier {
    /**
     * Until the first update arrives, the card is given WiFiDetail.EMPTY.
     */
    private var wiFiDetail = WiFiDetail.EMPTY

    override fun getItemCount(): Int = 3

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> WifiConnectionView.create(parent)
        1 -> WiFiCleanHolder.create(parent)
        else -> WiFiAdHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The status card checks connectivity at bind time, so with no internet it shows the
        // unconnected view whatever detail is stored. The clean row matches no branch and keeps
        // the state it had at creation.
        when (holder) {
            is WifiConnectionView ->
                if (NetworkUtils.isConnectedToInternet(context)) holder.update(wiFiDetail) else holder.displayUnConnectedView()
            is WiFiAdHolder -> holder.bind()
        }
    }

    override fun update(wiFiDetail: WiFiDetail) {
        this.wiFiDetail = wiFiDetail
        notifyItemChanged(0)
    }

    /** Redraws the card for the current network: Wi-Fi, mobile, or none. */
    fun updateNetworkState() {
        notifyItemChanged(0)
    }
}
