/*
 * Drives FixPermissionActivity under Robolectric to check which permission rows it lists, its
 * pending-count text, and what its fix button and rows launch. Each test sets device state first
 * (manufacturer, app-op modes, preferences, grants, secure settings) and only then calls open,
 * because the list is read after setup and an idle main looper. open starts the activity through
 * its own start method and builds it from the intent that call recorded, so the activity gets
 * exactly the extras start puts in; rows and types then read the list back through data binding.
 */
package com.ixnofen.wifi.ui.permission

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.os.Process
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ixnofen.common.util.SharePreferenceUtil
import com.ixnofen.wifi.databinding.ActivityFixPermissionAppBinding
import com.ixnofen.wifi.databinding.ItemPermissionFixAppBinding
import com.ixnofen.wifi.ui.dialog.PerEnsureDialog
import com.ixnofen.wifi.ui.entity.SecurityEntryItemEntity.SecurityEntryItemType.*
import com.mcd.ability.extrap.utils.IAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/**
 * The tall screen lets the RecyclerView lay out every row at once; rows only sees attached
 * children, so on a short screen lower rows would be missing from types.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class FixPermissionActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Returns the activity with the binding of its root layout, which is the first child of
     * android.R.id.content.
     */
    private fun open(): Pair<FixPermissionActivity, ActivityFixPermissionAppBinding> {
        FixPermissionActivity.start(app, "test")
        val activity = Robolectric.buildActivity(FixPermissionActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        idle()
        return activity to DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun rows(b: ActivityFixPermissionAppBinding) = (0 until b.recyclerView.childCount).map {
        DataBindingUtil.getBinding<ItemPermissionFixAppBinding>(b.recyclerView.getChildAt(it))!!
    }

    private fun types(b: ActivityFixPermissionAppBinding) = rows(b).map { it.viewState!!.securityEntryItemType }

    @Test
    fun listsMissingPermissionsInOrderWithCountAndFixButton() {
        val (activity, b) = open()

        // With nothing granted and no manufacturer set, these four rows are expected in this fixed
        // order, and the count text carries 4.
        assertEquals(listOf(SUGGEST_AUTO_START, SUGGEST_STORAGE, SUGGEST_OVRELAY, SUGGEST_NOTI), types(b))
        assertEquals("4项待修复", b.tvCount.text.toString())
        assertEquals(View.VISIBLE, b.btFix.visibility)
        // While accessibility is off, the fix button leads to the system accessibility settings.
        b.btFix.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun opsRowOnMatchingMakerAndGrantedRowsLeaveTheList() {
        // With this manufacturer and the two op modes set, the expected list gains
        // SUGGEST_APP_LIST and SUGGEST_OPS, while the stored AUTO_START flag and the two storage
        // grants drop the SUGGEST_AUTO_START and SUGGEST_STORAGE rows.
        ShadowBuild.setManufacturer("Xiaomi")
        val ops = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        ops.setMode(10021, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        SharePreferenceUtil.put(app, "AUTO_START", true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val (_, b) = open()

        assertEquals(listOf(SUGGEST_APP_LIST, SUGGEST_OVRELAY, SUGGEST_NOTI, SUGGEST_OPS), types(b))
    }

    @Test
    fun fixButtonHiddenOnceAccessibilityIsOn() {
        // Lists the app's IAccessibilityService, in flattened component form, as an enabled
        // accessibility service before the activity opens.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, IAccessibilityService::class.java).flattenToString())

        assertEquals(View.GONE, open().second.btFix.visibility)
    }

    @Test
    fun deniedAutoStartAsksForConfirmationAndConfirmRechecks() {
        val (activity, b) = open()

        // Row 0 is SUGGEST_AUTO_START; tapping it opens the app-details settings page for a
        // result.
        rows(b)[0].parentLayout.performClick()
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, request.action)
        // Even a cancelled result brings up PerEnsureDialog, tagged with its class name, whose
        // positive button confirms the grant by hand.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(PerEnsureDialog::class.java.name) as DialogFragment
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        // Confirming stores AUTO_START true in the default shared preferences and rebuilds the
        // list, so the row leaves and the count drops from 4 to 3.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("AUTO_START", false))
        assertEquals(listOf(SUGGEST_STORAGE, SUGGEST_OVRELAY, SUGGEST_NOTI), types(b))
        assertEquals("3项待修复", b.tvCount.text.toString())
    }
}
