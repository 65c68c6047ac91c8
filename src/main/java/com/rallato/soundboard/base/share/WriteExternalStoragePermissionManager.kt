/*
 * Requests WRITE_EXTERNAL_STORAGE through the Activity Result API and publishes the outcome as a
 * StateFlow. onCreate registers the permission launcher with the activity's result registry.
 * requestPermission reports Granted at once when the permission is already held. Otherwise it
 * launches the system prompt, and the callback turns the boolean answer into Granted or Denied.
 * State starts as Pending and is updated on the main thread.
 */
package com.rallato.soundboard.base.share

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import util.PermissionUtils

class WriteExternalStoragePermissionManager(private val activity: FragmentActivity) :
    DefaultLifecycleObserver {

    companion object {
        private const val WRITE_STORAGE_RESULT_REGISTRY_KEY =
            "WRITE_STORAGE_RESULT_REGISTRY_KEY"
    }

    sealed class ResultState {
        object Denied : ResultState()
        object Pending : ResultState()
        object Granted : ResultState()
    }

    /**
     * Set only in onCreate, so calling requestPermission earlier fails because this lateinit
     * property is still unset.
     */
    private lateinit var writeExternalStorageActivityResultLauncher: ActivityResultLauncher<String>

    private val resultState = MutableStateFlow<ResultState>(ResultState.Pending)
    val results = resultState as StateFlow<ResultState>

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Registering with a lifecycle owner ties the launcher to that owner and unregisters it on
     * destroy. The registry rejects this kind of registration once the owner is STARTED, which is
     * why it is done from onCreate.
     */
    private fun registerLauncher(owner: LifecycleOwner) {
        writeExternalStorageActivityResultLauncher =
            activity.activityResultRegistry.register(
                WRITE_STORAGE_RESULT_REGISTRY_KEY,
                owner,
                ActivityResultContracts.RequestPermission(),
                ::handleWriteExternalStorageResult
            )
    }

    private fun handleWriteExternalStorageResult(granted: Boolean) {
        return when {
            granted -> setGranted()
            else -> setResult(ResultState.Denied)
        }
    }

    private fun setGranted() {
        setResult(ResultState.Granted)
    }

    private fun setResult(state: ResultState) {
        // The emit runs in a launched coroutine, so the new value reaches results after this
        // method returns, not during the call.
        scope.launch {
            resultState.emit(state)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerLauncher(owner)
    }

    fun requestPermission() {
        if (hasPermission()) {
            setGranted()
        } else {
            writeExternalStorageActivityResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun hasPermission(): Boolean {
        return PermissionUtils.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
