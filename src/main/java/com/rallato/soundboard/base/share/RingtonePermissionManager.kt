/*
 * Combines the write-system-settings and write-external-storage managers into one ringtone
 * permission state. In onCreate it attaches both child managers to the same lifecycle and collects
 * their results on the main thread. checkPermissions starts a chain: each child Granted result
 * runs requestMissingPermission again, which asks for the next missing permission. Settings are
 * asked for before storage, and Granted is published only once both checks pass. A Denied from
 * either child is published as Denied.
 */
package com.rallato.soundboard.base.share

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.PendingHandler

class RingtonePermissionManager(
    private val writeExternalStoragePermissionManager: WriteExternalStoragePermissionManager,
    private val writeSystemSettingsPermissionManager: WriteSystemSettingsPermissionManager
) : DefaultLifecycleObserver {
    // Asks for the system settings permission first, then storage; reports Granted once both are held
    private fun requestMissingPermission() {
        if (!writeSystemSettingsPermissionManager.hasPermission()) {
            writeSystemSettingsPermissionManager.requestPermission()
        } else if (!writeExternalStoragePermissionManager.hasPermission()) {
            writeExternalStoragePermissionManager.requestPermission()
        } else {
            setResult(PermissionState.Granted)
        }
    }

    sealed class PermissionState {
        object Denied : PermissionState()
        object Pending : PermissionState()
        object Granted : PermissionState()
    }

    /**
     * Starts as Pending. A StateFlow keeps only its latest value and does not notify collectors
     * again when the same object is emitted, so a second Denied after a Denied is not seen by
     * observers of results.
     */
    private val resultState =
        MutableStateFlow<PermissionState>(PermissionState.Pending)
    val results = resultState as StateFlow<PermissionState>

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun setResult(state: PermissionState) {
        scope.launch {
            resultState.emit(state)
        }
    }

    /**
     * The owner's lifecycle is already CREATED here, so adding the children to it runs their
     * onCreate right away and registers their launchers before any request. Each collector first
     * receives its manager's current value, which is Pending at start.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycle.addObserver(writeExternalStoragePermissionManager)
        owner.lifecycle.addObserver(writeSystemSettingsPermissionManager)

        writeExternalStoragePermissionManager.results.onEach {
            when (it) {
                WriteExternalStoragePermissionManager.ResultState.Denied -> setResult(
                    PermissionState.Denied
                )
                WriteExternalStoragePermissionManager.ResultState.Granted -> requestMissingPermission()
                WriteExternalStoragePermissionManager.ResultState.Pending -> PendingHandler.handle()
            }
        }.launchIn(scope)
        writeSystemSettingsPermissionManager.results.onEach {
            when (it) {
                WriteSystemSettingsPermissionManager.ResultState.Denied -> setResult(
                    PermissionState.Denied
                )
                WriteSystemSettingsPermissionManager.ResultState.Granted -> requestMissingPermission()
                WriteSystemSettingsPermissionManager.ResultState.Pending -> PendingHandler.handle()
            }
        }.launchIn(scope)
    }

    /**
     * Must run after onCreate, because the child launchers are registered there.
     */
    fun checkPermissions() {
        requestMissingPermission()
    }
}
