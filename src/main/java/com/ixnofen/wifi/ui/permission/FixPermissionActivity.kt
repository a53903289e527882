/*
 * Shows a screen listing which of up to six permission-dependent features are currently unusable,
 * with a button that starts an accessibility-service request. initialise hands the adapter the
 * shared suggestedRepairItems list and subscribes to a LiveDataBus channel. Both that channel and
 * onResume call initData, which stores each permission check in a boolean field and then calls
 * setupDataSource. setupDataSource clears the list, appends one entry per failing check in a fixed
 * order, and refreshes the adapter and the count label. The flags hold real values only after
 * initData has run at least once.
 */
package com.ixnofen.wifi.ui.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.android.kingclean.permission.StormPermission
import com.android.kingclean.permission.action.PermissionAction
import com.android.kingclean.permission.option.PermissionRationaleOption
import com.android.kingclean.permission.utils.PermissionUtil
import com.library.ads.FAdsSplash
import com.mcd.ability.extrap.utils.IAccessibilityService
import com.ixnofen.client.app.BaseActivity
import com.ixnofen.client.app.LiveDataBus
import com.ixnofen.common.util.DeviceUtil
import com.ixnofen.common.util.Utils
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageClickType
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.ActivityFixPermissionAppBinding
import com.ixnofen.wifi.ui.adapter.FixPermissionAdapter
import com.ixnofen.wifi.ui.entity.FixWordsEntity
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import java.util.LinkedList

class FixPermissionActivity : BaseActivity<FixPermissionViewModel>() {
    /**
     * The same instance is given to the adapter in initialise. setupDataSource rebuilds it in
     * place rather than replacing it.
     */
    private val suggestedRepairItems = LinkedList<SecurityEntryItemEntity>()
    private var isAssistServiceEnable = false
    private lateinit var adapter: FixPermissionAdapter
    private lateinit var binding: ActivityFixPermissionAppBinding
    private lateinit var fixWords: FixWordsEntity

    /**
     * The flags from here down are written by initData and read right after by setupDataSource;
     * nothing else in this class sets them.
     */
    private var storageEnable = false
    private var usageStatsEnable = false
    private var notificationServiceEnable = false
    private var overlayEnable = false
    private var opsEnabled = false

    override fun bindContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fix_permission_app)
    }

    /**
     * Returns null, so no toolbar is handed to BaseActivity; the layout's toolBar gets its title
     * directly in initialise.
     */
    override fun bindToolbar(): Toolbar? {
        return null
    }

    override fun initialise() {
        fixWords = FixWordsEntity(this)
        binding.btFix.text = fixWords.fixButtonText
        binding.toolBar.title = fixWords.title
        binding.tvContent2.text = fixWords.hint
        binding.tvContent1.visibility = View.GONE
        // The adapter must exist before the first onResume, because setupDataSource calls
        // notifyDataSetChanged on it.
        adapter = FixPermissionAdapter(this, suggestedRepairItems)
        binding.recyclerView.adapter = adapter
        // The channel is keyed by this class's simple name, so any String posted under that key
        // makes the screen re-check permissions without waiting for a resume.
        LiveDataBus.get().with(FixPermissionActivity::class.java.simpleName, String::class.java)
            .observe(this, object : Observer<String> {
                override fun onChanged(s: String?) {
                    initData()
                }
            })

        PageTrackUtils.trackPage(binding.root.context, "安全中心页面")
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on every resume refreshes the list when the user comes back after changing a
        // permission elsewhere.
        initData()
    }

    private fun initData() {
        isAssistServiceEnable = PermissionUtil.isAccessibilitySettingsOn(
            this, IAccessibilityService::class.java
        )
        storageEnable = AndPermission.hasPermissions(
            this@FixPermissionActivity,
            Permission.Group.STORAGE
        )
        usageStatsEnable = PermissionUtil.isUsageStatsEnable(this)
        notificationServiceEnable = PermissionUtil.isNotificationServiceEnable(this)
        // Below API 23 the overlay check is skipped and treated as granted, so the overlay entry
        // can never appear on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            overlayEnable = PermissionUtil.isOverlayEnable(this)
        } else {
            overlayEnable = true
        }
        // This check runs on every device, but its result only matters on manufacturers that pass
        // DeviceUtil.isOpsManufacturer.
        opsEnabled = PermissionUtil.isOpsEnabled(this)

        setupDataSource()
    }

    private fun setupDataSource() {
        // Clearing first keeps repeated calls from onResume and the bus from adding duplicate
        // entries.
        suggestedRepairItems.clear()


        // The fix button is hidden once the accessibility service reports enabled; this method has
        // no branch that shows it again.
        if (isAssistServiceEnable) {
            binding.btFix.visibility = View.GONE
        }



        // Entries are appended in this order: auto-start, storage, usage stats, overlay,
        // notification, then the manufacturer-specific one, and the list keeps that order. Each
        // getDrawable result is force-unwrapped, so a missing drawable throws here.
        if (!Utils.checkAutoStart(this@FixPermissionActivity)) {
            suggestedRepairItems.add(
                SecurityEntryItemEntity(
                    ContextCompat.getDrawable(this@FixPermissionActivity, R.drawable.fix_icon_2)!!,
                    "\u5b9e\u65f6\u76d1\u63a7\uff0c\u4f18\u5316\u540e\u53f0\u8fdb\u7a0b",
                    "\u9700\u8981\u5f00\u542f\u81ea\u542f\u52a8\u6743\u9650",
                    "\u5f85\u4fee\u590d",
                    SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_AUTO_START
                )
            )
        }
        if (!storageEnable) {  //清理缓存权限
            suggestedRepairItems.add(
                SecurityEntryItemEntity(
                    ContextCompat.getDrawable(this@FixPermissionActivity, R.drawable.fix_icon_1)!!,
                    "\u624b\u673a\u6e05\u7406\u548c\u52a0\u901f\u5931\u6548",
                    "\u9700\u8981\u5f00\u542f\u5b58\u50a8\u6743\u9650",
                    "\u5f85\u4fee\u590d",
                    SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_STORAGE
                )
            )
        }
        if (!usageStatsEnable) {   //应用防护
            suggestedRepairItems.add(
                SecurityEntryItemEntity(
                    ContextCompat.getDrawable(this@FixPermissionActivity, R.drawable.fix_icon_4)!!,
                    "\u5e94\u7528\u5b89\u5168\u9632\u62a4\u5931\u6548",
                    "\u9700\u8981\u5f00\u542f\u5e94\u7528\u4f7f\u7528\u60c5\u51b5\u6743\u9650",
                    "\u5f85\u4fee\u590d",
                    SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_APP_LIST
                )
            )
        }
        if (!overlayEnable) {    //风险拦截
            suggestedRepairItems.add(
                SecurityEntryItemEntity(
                    ContextCompat.getDrawable(this@FixPermissionActivity, R.drawable.fix_icon_1)!!,

                    "\u98ce\u9669\u62e6\u622a\u5931\u6548",
                    "\u9700\u8981\u5f00\u542f\u663e\u793a\u5728\u4e0a\u5c42\u6743\u9650",
                    "\u5f85\u4fee\u590d",
                    SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_OVRELAY
                )
            )
        }
        if (!notificationServiceEnable) {   //调用通知栏清理的权限
            suggestedRepairItems.add(
                SecurityEntryItemEntity(
                    ContextCompat.getDrawable(this@FixPermissionActivity, R.drawable.fix_icon_3)!!,
                    "\u901a\u77e5\u680f\u6e05\u7406\u5931\u6548",
                    "\u9700\u8981\u5f00\u542f\u901a\u77e5\u680f\u4f7f\u7528\u6743\u9650",
                    "\u5f85\u4fee\u590d",
                    SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_NOTI
                )
            )
        }
        // Both conditions must hold. On a device that fails isOpsManufacturer, opsEnabled is
        // ignored, so at most five entries can appear.
        if (DeviceUtil.isOpsManufacturer()) {
            if (!opsEnabled) {   //ops机型，后台弹出界面是一项单独的权限
                suggestedRepairItems.add(
                    SecurityEntryItemEntity(
                        ContextCompat.getDrawable(this@FixPermissionActivity, R.drawable.fix_icon_1)!!,
                        "\u4f18\u5316\u63d0\u9192\u5931\u6548",
                        "\u9700\u8981\u5f00\u542f\u5141\u8bb8\u540e\u53f0\u5f39\u51fa\u754c\u9762\u6743\u9650",
                        "\u5f85\u4fee\u590d",
                        SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_OPS
                    )
                )
            }
        }

        adapter.notifyDataSetChanged()
        // The label shows the entry count. For example, if only storage and notification access
        // are missing, two entries are added and num_item is formatted with 2.
        binding.tvCount.text = getString(R.string.num_item, suggestedRepairItems.size)
    }

    override fun bindListeners() {
        binding.btFix.setOnClickListener(View.OnClickListener {
            PageTrackUtils.trackElement(
                this@FixPermissionActivity,
                PageClickType.APP_CLICK.eventName,
                "安全中心开启无障碍权限按钮"
            )
            // The flag is raised before the request starts and lowered in both the granted and the
            // denied callbacks, so it is reset whichever way the request ends.
            FAdsSplash.TURN_OFF = true
            // The request asks for the IAccessibilityService class and turns off the rationale,
            // the persuade page and the persuade dialog.
            StormPermission.with(this@FixPermissionActivity)
                .permission(IAccessibilityService::class.java)
                .rationaleOption(PermissionRationaleOption.NONE)
                .withPersuadePage(false)
                .withPersuadeDialog(false)
                .onGranted(PermissionAction {
                    FAdsSplash.TURN_OFF = false
                })
                .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                .request()
        })
    }

    override fun providerViewModel(): Class<FixPermissionViewModel> {
        return FixPermissionViewModel::class.java
    }

    companion object {
        /**
         * Starts the permission screen and passes from under "key_from".
         */
        fun start(context: Context, from: String) {
            val intent = Intent(context, FixPermissionActivity::class.java)
            intent.putExtra("key_from", from)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or Android throws. An Activity context launches into its own
            // task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
