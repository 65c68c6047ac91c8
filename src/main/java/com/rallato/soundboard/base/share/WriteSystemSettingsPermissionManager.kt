/*
 * Obtains the WRITE_SETTINGS permission, which is granted through a system settings screen rather
 * than a runtime prompt. requestPermission reports Granted at once if settings can already be
 * written. Otherwise, from API 23 on, it shows a dialog whose OK button opens this package's
 * settings page through a launcher registered in onCreate. When the user returns, the callback
 * checks the permission again and publishes Granted or Denied on the results StateFlow, which
 * starts as Pending.
 */
package com.rallato.soundboard.base.share

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.rallato.k.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import util.PermissionUtils

class WriteSystemSettingsPermissionManager(private val activity: FragmentActivity) :
    DefaultLifecycleObserver {

    companion object {
        private const val WRITE_SYSTEM_SETTINGS_RESULT_REGISTRY_KEY =
            "WRITE_SYSTEM_SETTINGS_RESULT_REGISTRY_KEY"
    }

    sealed class ResultState {
        object Denied : ResultState()
        object Pending : ResultState()
        object Granted : ResultState()
    }

    /**
     * Assigned in onCreate; openWriteSettings needs it to be set before the dialog's OK button is
     * pressed.
     */
    private lateinit var writeSystemSettingsActivityResultLauncher: ActivityResultLauncher<Intent>

    private val resultState = MutableStateFlow<ResultState>(ResultState.Pending)
    val results = resultState as StateFlow<ResultState>

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * StartActivityForResult is used because the settings page is opened with an intent, not with
     * a permission request.
     */
    private fun registerLauncher(owner: LifecycleOwner) {
        writeSystemSettingsActivityResultLauncher =
            activity.activityResultRegistry.register(
                WRITE_SYSTEM_SETTINGS_RESULT_REGISTRY_KEY,
                owner,
                ActivityResultContracts.StartActivityForResult(),
                ::handleWriteSystemSettingsResult
            )
    }

    // The settings screen returns no useful result code, so the permission is checked again
    private fun handleWriteSystemSettingsResult(result: ActivityResult) {
        if (PermissionUtils.canWriteSettings(activity)) {
            setGranted()
        } else {
            setResult(ResultState.Denied)
        }
    }

    private fun setGranted() {
        setResult(ResultState.Granted)
    }

    private fun setResult(state: ResultState) {
        scope.launch {
            resultState.emit(state)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerLauncher(owner)
    }

    fun requestPermission() {
        if (hasWriteSettings()) {
            setGranted()
        } else {
            // Below API 23 no dialog is shown and results keeps its current value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showRationale()
            }
        }
    }

    /**
     * The dialog has only an OK button. Dismissing it any other way launches nothing, so results
     * stays as it was.
     */
    private fun showRationale() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.necessary_permission)
            .setMessage(R.string.necessary_permission_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> openWriteSettings() }
            .show()
    }

    fun hasPermission() : Boolean {
        return PermissionUtils.canWriteSettings(activity)
    }

    private fun hasWriteSettings() : Boolean {
        return PermissionUtils.canWriteSettings(activity)
    }

    private fun openWriteSettings() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package: URI points the settings action at this app's own entry rather than the
        // general list.
        intent.data = Uri.parse("package:${activity.packageName}")
        writeSystemSettingsActivityResultLauncher.launch(intent)
    }
}
