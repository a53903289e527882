/*
 * A confirmation dialog for the auto-start setting. The positive button first persists the
 * AUTO_START flag through SharePreferenceUtil and then posts the string "AUTO_START" on a
 * LiveDataBus channel. The negative button only dismisses.
 */
package com.ixnofen.wifi.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixnofen.client.app.LiveDataBus
import com.ixnofen.common.util.SharePreferenceUtil
import com.ixnofen.wifi.ui.permission.FixPermissionActivity

/**
 * Android cannot tell whether auto-start is on, so the user confirms it here. Confirming stores the
 * flag Utils.checkAutoStart reads and makes FixPermissionActivity check its list again.
 */
class PerEnsureDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("自启动权限")
            .setMessage("请确认已在系统设置中允许本应用自启动")
            .setPositiveButton("已开启") { _, _ ->
                SharePreferenceUtil.put(requireContext(), "AUTO_START", true)
                // The value is posted after the flag is written, so a recheck set off by this
                // value already sees the stored flag. The channel key is FixPermissionActivity's
                // simple class name, so renaming that class changes the key.
                LiveDataBus.get().with(FixPermissionActivity::class.java.simpleName, String::class.java)
                    .value = "AUTO_START"
            }
            .setNegativeButton("取消", null)
            .create()
}
