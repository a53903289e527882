/*
 * Shows one permission-fix row in a RecyclerView and, when tapped, asks the user for the
 * permission that matches the row's SecurityEntryItemEntity type. The adapter builds the holder
 * with create and then calls bind to hand it the entity. Clicks read that entity back from the
 * binding and pick a StormPermission request. Each request sets the shared static
 * FAdsSplash.TURN_OFF flag before it starts, and the granted and denied callbacks clear it again.
 * Tracking events go through PageTrackUtils.
 */
package com.ixnofen.wifi.ui.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.android.kingclean.permission.StormPermission
import com.android.kingclean.permission.action.PermissionAction
import com.android.kingclean.permission.option.PermissionRationaleOption
import com.library.ads.FAdsSplash
import com.mcd.ability.extrap.utils.IAccessibilityService
import com.ixnofen.wifi.R
import com.ixnofen.wifi.bi.track.page.PageClickType
import com.ixnofen.wifi.bi.track.page.PageTrackUtils
import com.ixnofen.wifi.databinding.ItemPermissionFixAppBinding
import com.ixnofen.wifi.ui.dialog.PerEnsureDialog
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_APP_LIST
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_AUTO_START
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_FIREWALL
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_NOTI
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_OPS
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_OVRELAY
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.SUGGEST_STORAGE
import com.ixnofen.wifi.ui.permission.FixPermissionActivity

/**
 * Handles clicks itself, so no separate listener object is made for each row.
 */
class FixPermissionHolder(private val binding: ItemPermissionFixAppBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * The fix button and the whole row share one handler, so tapping either starts the same
     * request.
     */
    init {
        binding.tvItemFix.setOnClickListener(this)
        binding.parentLayout.setOnClickListener(this)
    }

    /**
     * Runs only inside FixPermissionActivity, because the request builder and the denial dialog
     * need that activity. In any other context a click does nothing.
     */
    private fun itemClick() {
        if (binding.root.context !is FixPermissionActivity) {
            return
        }
        val activity = binding.root.context as FixPermissionActivity
        // Before bind has run, viewState is null. The when then falls through to the empty else,
        // so nothing is requested.
        when (binding.viewState?.securityEntryItemType) {
            // Sets the flag, sends a click event with this row's label, then asks for "OPS" with
            // no rationale, persuade page or persuade dialog. Both outcomes clear the flag, so it
            // stays true only while the request is open.
            SUGGEST_OPS -> {
                FAdsSplash.TURN_OFF = true
                PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, "安全中心开启后台弹出权限按钮")
                StormPermission.with(activity)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission("OPS")
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .request()
            }

            // Same steps as the branch above, for the "OVERLAY" permission key.
            SUGGEST_OVRELAY -> {
                FAdsSplash.TURN_OFF = true
                PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, "安全中心开启悬浮窗权限按钮")
                StormPermission.with(activity)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission("OVERLAY")
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .request()
            }

            // Same steps, for the "USAGE_ACCESS_SETTINGS" key.
            SUGGEST_APP_LIST -> {
                FAdsSplash.TURN_OFF = true
                PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, "安全中心开启应用信息权限按钮")
                StormPermission.with(activity)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission("USAGE_ACCESS_SETTINGS")
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .request()
            }

            // Sends no tracking event, unlike the other branches. On denial it clears the flag and
            // then opens PerEnsureDialog.
            SUGGEST_AUTO_START -> {
                FAdsSplash.TURN_OFF = true
                StormPermission.with(activity)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission("AUTO")
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction {
                        FAdsSplash.TURN_OFF = false
                        // Uses the class name as the fragment tag, so the dialog can be found
                        // again in supportFragmentManager by that name.
                        PerEnsureDialog().show(activity.supportFragmentManager, PerEnsureDialog::class.java.name)
                    })
                    .request()
            }

            // Same steps, for the "NOTIFICATION_LISTENER" key.
            SUGGEST_NOTI -> {
                FAdsSplash.TURN_OFF = true
                PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, "安全中心开启使用通知权限按钮")
                StormPermission.with(activity)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission("NOTIFICATION_LISTENER")
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .request()
            }

            // Passes the IAccessibilityService class to the permission call instead of a string
            // key. The builder calls come in a different order here, but the options match the
            // other branches.
            SUGGEST_FIREWALL -> {
                FAdsSplash.TURN_OFF = true
                PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, "安全中心开启无障碍权限按钮")
                StormPermission.with(activity)
                    .permission(IAccessibilityService::class.java)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .request()
            }

            // Same steps, for the "STORAGE" key.
            SUGGEST_STORAGE -> {
                FAdsSplash.TURN_OFF = true
                PageTrackUtils.trackElement(activity, PageClickType.APP_CLICK.eventName, "安全中心开启存储权限按钮")
                StormPermission.with(activity)
                    .rationaleOption(PermissionRationaleOption.NONE)
                    .permission("STORAGE")
                    .withPersuadePage(false)
                    .withPersuadeDialog(false)
                    .onGranted(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .onDenied(PermissionAction { FAdsSplash.TURN_OFF = false })
                    .request()
            }

            else -> {

            }
        }
    }
    /**
     * Stores the entity that later clicks read through binding.viewState. executePendingBindings
     * applies it to the views at once rather than on the next frame, so the row is drawn with
     * current data as soon as RecyclerView lays it out.
     */
    fun bind(viewState: SecurityEntryItemEntity) {
        binding.viewState = viewState
        binding.executePendingBindings()
    }
    companion object {
        /**
         * Inflates with the parent so the layout params resolve. attachToParent is false because
         * RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): FixPermissionHolder = FixPermissionHolder(
            DataBindingUtil.inflate<ItemPermissionFixAppBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_permission_fix_app,
                parent,
                false
            )
        )
    }
    /**
     * Ignores which view was clicked, since both registered views lead to the same action.
     */
    override fun onClick(v: View?) {
        itemClick()
    }
}
