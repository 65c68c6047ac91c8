/*
 * Requests the write-settings permission through the system settings screen, and runtime
 * permissions through the platform dialog. Each outcome is reported as a (permission, granted)
 * callback. If the permission is already held, the callback runs at once. Otherwise the callback
 * is kept in pendingCallback, and the host activity must forward its activity and permission
 * results to handleActivityResult and handlePermissionResult, which invoke it and then clear it.
 * Write settings first shows a confirmation dialog; refusing there reports false without leaving
 * the app.
 */
package com.rallato.soundboard.base.share

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.rallato.k.R
import com.rallato.soundboard.base.ui.BaseActivity

class PermissionManager(private val application: Application) {

    /**
     * Write-settings and storage requests share one slot, so a newer request replaces a pending
     * callback. It is held until its result arrives, since the caller's lambda is often held
     * nowhere else.
     */
    private var pendingCallback: ((String, Boolean) -> Unit)? = null

    private fun showPermissionDialog(
        activity: BaseActivity,
        positiveCallback: ((DialogInterface, Int) -> Unit)?,
        negativeCallback: (DialogInterface, Int) -> Unit) {
        val builder = AlertDialog.Builder(activity).apply {
            setTitle(R.string.necessary_permission)
            setMessage(R.string.necessary_permission_message)
            setPositiveButton(
                R.string.authorize,
                positiveCallback?.let { DialogInterface.OnClickListener(it) })
            setNegativeButton(R.string.refuse
            ) { dialog, which ->
                dialog.dismiss()
                negativeCallback(dialog, which)
            }
        }
        builder.create().show()
    }

    private fun canWriteSettings(): Boolean {
        // Before API 23 there is no such special permission, so it counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.System.canWrite(application)
        } else {
            true
        }
    }

    private fun startWriteSettingsActivity(
        activity: BaseActivity,
        callback: (String, Boolean) -> Unit,
    ) {
        val action = Settings.ACTION_MANAGE_WRITE_SETTINGS
        val packageName = application.packageName
        val intent = Intent(action)
        // The "package:" URI opens the settings page for this app only.
        intent.data = Uri.parse("package:$packageName")
        // Stored before launching, so the result handler can find it even if the activity returns
        // quickly.
        pendingCallback = callback
        activity.startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE)
    }

    fun ensureWriteSettingsPermission(
        activity: BaseActivity,
        systemPermission: String,
        permissionCallback: (String, Boolean) -> Unit
    ) {
        if (canWriteSettings()) {
            // Already allowed: the callback runs synchronously and no dialog is shown.
            permissionCallback(systemPermission, true)
        } else {
            showPermissionDialog(
                activity = activity,
                positiveCallback = { _, _ ->
                    startWriteSettingsActivity(activity, permissionCallback)
                },
                negativeCallback = { _, _ ->
                    permissionCallback(
                        systemPermission,
                        false
                    )
                })
        }
    }

    fun requestWriteSettingsPermission(
        activity: BaseActivity,
        permissionCallback: (String, Boolean) -> Unit
    ) {
        // The settings action string is used as the permission name, which is the same value
        // handleActivityResult reports. Callers therefore see one name on every path.
        ensureWriteSettingsPermission(
            activity,
            Settings.ACTION_MANAGE_WRITE_SETTINGS,
            permissionCallback
        )
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == WRITE_SETTINGS_REQUEST_CODE) {
            // resultCode is ignored. The grant is read from current state, so leaving the settings
            // screen in any way gives the correct answer.
            pendingCallback?.invoke(Settings.ACTION_MANAGE_WRITE_SETTINGS, canWriteSettings())
            pendingCallback = null
        }
    }

    fun handlePermissionResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Only the first entry is read, because exactly one permission is requested. Empty
            // arrays, as when the request is cancelled, return early and leave pendingCallback
            // set.
            val permission = permissions.getOrNull(0)
            val grantResult = grantResults.getOrNull(0)
            if (permission == null || grantResult == null) {
                return
            }

            pendingCallback?.invoke(permission, grantResult == PERMISSION_GRANTED)
            pendingCallback = null
        }
    }

    fun requestRuntimePermission(
        activity: BaseActivity,
        permission: String,
        permissionCallback: (String, Boolean) -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PERMISSION_GRANTED) {
            permissionCallback(permission, true)
        } else {
            // This replaces any pending write-settings callback, which then never runs.
            pendingCallback = permissionCallback
            // This request code routes the platform's answer to handlePermissionResult.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), STORAGE_PERMISSION_REQUEST_CODE)
        }
    }

    fun requestStoragePermission(activity: BaseActivity, permissionCallback: (String, Boolean) -> Unit) {
        requestRuntimePermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionCallback)
    }

    companion object {
        /**
         * The two request codes must differ, or a result would be routed to the wrong handler.
         */
        private const val WRITE_SETTINGS_REQUEST_CODE = 33333
        private const val STORAGE_PERMISSION_REQUEST_CODE = 5657
    }
}
