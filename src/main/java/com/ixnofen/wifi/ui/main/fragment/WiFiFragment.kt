/*
 * Runs the WiFi home screen, which has three parts. A pull-to-refresh list has an adapter that
 * receives scanner updates. A header has a subtitle and a list row that follow connectivity. A
 * warning icon stays visible until every permission check passes. initialise wires the views,
 * registers the adapter with the shared scanner service and starts a network observer, and
 * onDestroyView undoes both. The scanner is resumed on onResume and on any connection, and paused
 * on onPause and on disconnection. Each of these calls checks running() first, so none of them
 * resumes a running service or pauses a stopped one.
 */
package com.ixnofen.wifi.ui.main.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.android.kingclean.permission.utils.PermissionUtil
import com.mcd.ability.extrap.utils.IAccessibilityService
import com.ixnofen.client.app.BaseFragment
import com.ixnofen.common.util.Utils
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.FragmentWifiBinding
import com.ixnofen.wifi.ui.adapter.WiFiAdapter
import com.ixnofen.wifi.ui.main.MainActivity
import com.ixnofen.wifi.ui.permission.FixPermissionActivity
import com.ixnofen.wifi.ui.utils.PermissionUtils
import com.ixnofen.wifi.ui.wifi.MainContext
import com.ixnofen.wifi.ui.wifi.NetworkObserver
import com.ixnofen.wifi.ui.wifi.NetworkUtils
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class WiFiFragment : BaseFragment<WiFiModel>(), OnRefreshListener {

    companion object {
        fun newInstance(): WiFiFragment = WiFiFragment()
    }

    private lateinit var binding: FragmentWifiBinding
    private lateinit var networkObserver: NetworkObserver

    override val viewModel: Class<WiFiModel> get() = WiFiModel::class.java

    private lateinit var adapter: WiFiAdapter

    override fun bindContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi, container, false)
        return binding
    }

    override fun initialise() {

        binding.smartLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.smartLayout.setOnRefreshListener(this)
        adapter = WiFiAdapter(requireContext())
        binding.ivMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The menu opens the drawer only when the host is a MainActivity. In any other
                // activity the tap does nothing.
                if (requireActivity() is MainActivity) {
                    (requireActivity() as MainActivity).openDrawer()
                }
            }
        })
        binding.ivPermission.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // FixPermissionActivity opens only when PermissionUtils.checkPermission reports
                // true. Otherwise the tap is ignored.
                if (!PermissionUtils.checkPermission(requireContext())) {
                    return
                }
                FixPermissionActivity.start(requireContext(), "")
            }
        })
        binding.recycleView.setHasFixedSize(true)
        // A null item animator turns off change animations, so the repeated notifyItemChanged
        // calls from connectStatus redraw the row without them.
        binding.recycleView.setItemAnimator(null)
        binding.recycleView.setAdapter(adapter)
        // The scanner service notifies the adapter through this registration.
        MainContext.getScannerService().register(adapter)
        // The registration and the observer live until onDestroyView, which undoes both.
        registerWifiStateObserver()
    }

    /**
     * Returns true only when the accessibility, storage, overlay, usage stats, notification
     * access, app ops and auto-start checks all pass. onResume hides the warning icon in that
     * case.
     */
    private fun isNoWarningStatus(): Boolean {
        // every check is evaluated up front; only the auto-start check is short-circuited
        val accessibilitySettingsOn =
            PermissionUtil.isAccessibilitySettingsOn(requireContext(), IAccessibilityService::class.java)
        val hasPermissions = AndPermission.hasPermissions(requireActivity(), Permission.Group.STORAGE)
        val usageStatsEnable = PermissionUtil.isUsageStatsEnable(requireActivity())
        val notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(requireContext())
        // Below Android M the overlay check is skipped and counted as passed.
        val overlayEnable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PermissionUtil.isOverlayEnable(requireContext())
        else true
        val opsEnabled = PermissionUtil.isOpsEnabled(requireActivity())
        return accessibilitySettingsOn && hasPermissions && overlayEnable && usageStatsEnable &&
                notificationServiceEnable && opsEnabled && Utils.checkAutoStart(requireContext())
    }

    private fun registerWifiStateObserver() {
        networkObserver = NetworkObserver(requireContext(), object : NetworkObserver.INetworkListener {
            // A plain connection only resumes the scanner. The subtitle, the adapter and page
            // tracking are updated by the mobile and WiFi callbacks.
            override fun onNetworkConnected(aContext: Context?) {
                if (!MainContext.getScannerService().running()) {
                    MainContext.getScannerService().resume()
                }
            }

            // Losing the network pauses the scanner, switches the subtitle to the
            // select-a-connection text, refreshes the adapter's network state and records the
            // disconnected page.
            override fun onNetworkUnConnected(aContext: Context?) {
                if (MainContext.getScannerService().running()) {
                    MainContext.getScannerService().pause()
                }
                connectStatus(false)
                adapter.updateNetworkState()
                PageTrackUtils.trackPage(requireActivity(), "首页断网页面")

            }

            override fun onMobileConnected(context: Context?) {
                if (!MainContext.getScannerService().running()) {
                    MainContext.getScannerService().resume()
                }
                connectStatus(true)
                adapter.updateNetworkState()
                PageTrackUtils.trackPage(requireActivity(), "首页已连接4G页面")

            }

            override fun onWifiConnected(context: Context?) {
                if (!MainContext.getScannerService().running()) {
                    MainContext.getScannerService().resume()
                }
                connectStatus(true)
                adapter.updateNetworkState()
                PageTrackUtils.trackPage(requireActivity(), "首页已连接WiFi页面")
            }
        })
    }

    /**
     * Picks one of two subtitle strings and re-binds the list row at adapter position 2.
     */
    private fun connectStatus(status: Boolean) {
        binding.tvSubTitle.text = if (status) getString(R.string.optimize_links) else getString(R.string.please_select_connect)
        adapter.notifyItemChanged(2)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        /**
         * 刷新时检查是否有网络
         */
        if (NetworkUtils.isConnectedToInternet(requireContext())) {
            connectStatus(true)
        } else {
            connectStatus(false)

        }
        // The refresh header is closed after a 1000 ms delay, whatever the connection check found.
        binding.smartLayout.finishRefresh(1000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes what initialise set up for this view, which a new view sets up again. The
        // observer's callbacks use this view's binding and call requireActivity(), which throws
        // once the fragment is detached.
        MainContext.getScannerService().unregister(adapter)
        networkObserver.stop()
    }

    override fun onResume() {
        super.onResume()
        if (!MainContext.getScannerService().running()) {
            MainContext.getScannerService().resume()
        }
        // The warning icon is re-evaluated on every resume, so a check that now passes can hide it
        // when the fragment comes back.
        binding.ivPermission.visibility = if (isNoWarningStatus()) View.GONE else View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops scanning while the screen is not in front, and onResume restarts it.
        if (MainContext.getScannerService().running()) {
            MainContext.getScannerService().pause()
        }
    }
}
