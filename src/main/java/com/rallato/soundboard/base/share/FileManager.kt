/*
 * Opens bundled quote audio from the APK assets and copies it out. getShareUri copies into a
 * private "audios" directory and returns a FileProvider URI. requestQuoteFile first asks
 * PermissionManager for storage permission, then copies into a subdirectory of the external
 * ringtones directory. The result arrives through FileAccessCallback, either right away or later,
 * once the permission result is forwarded.
 */
package com.rallato.soundboard.base.share

import android.app.Application
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.extensions.copyAssetToDirectory
import quote.ui.model.QuoteUi
import com.rallato.soundboard.base.ui.BaseActivity
import java.io.File
import java.io.IOException

class FileManager(
    private val application: Application,
    private val permissionManager: PermissionManager,
    private val analyticsWrapper: AnalyticsTracker
) {
    /**
     * Recomputed on each access. Each read records the path and mount state as analytics user
     * properties and logs an event, then creates the directory.
     */
    private val storageDir: File
        get() {
            val ringtonesDir = application.getExternalFilesDir(Environment.DIRECTORY_RINGTONES)
            // getExternalFilesDir returns null when shared storage is unavailable, and the literal
            // text "null" is recorded instead.
            val directoryPath = if (ringtonesDir != null) ringtonesDir.absolutePath else "null"

            analyticsWrapper.setUserProperty("storage_path", directoryPath)
            analyticsWrapper.setUserProperty(
                "storage_mounted",
                (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()).toString()
            )

            analyticsWrapper.logEvent(
                "crash_storage",
                bundleOf(
                    "storage_path" to directoryPath,
                    "storage_mounted" to (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState())
                )
            )
            // With a null parent, File resolves "kaa" as a relative path. The mkdirs result is
            // ignored, so any failure only shows up when the copy fails.
            return File(ringtonesDir, "kaa").apply { mkdirs() }
        }

    private val audioDir: File
        get() = File(application.filesDir, "audios")

    /**
     * getUriForFile throws IllegalArgumentException if the file is outside the paths configured
     * for this authority.
     */
    private fun toUri(file: File): Uri {
        return FileProvider.getUriForFile(
            application,
            "com.rallato.k.provider",
            file
        )
    }

    private fun getAudioFile(quote: QuoteUi): File {
        val assetFile = openQuoteAsset(quote)
        val audioFileName = quote.fileName
        // The source is read from quote.filePath, but the copy is named by quote.fileName.
        return assetFile.copyAssetToDirectory(audioFileName, audioDir)
    }

    fun getShareUri(quote: QuoteUi): Uri {
        val audioFile = getAudioFile(quote)
        return toUri(audioFile)
    }

    fun openQuoteAsset(quote: QuoteUi): AssetFileDescriptor {
        // openFd throws IOException if the asset is missing or stored compressed.
        return application.assets.openFd(quote.filePath)
    }

    fun requestQuoteFile(activity: BaseActivity, quote: QuoteUi, externalFileAccessCallback: FileAccessCallback) {
        permissionManager.requestStoragePermission(activity) { permission, isGranted ->
            if (isGranted) {
                try {
                    val assetFile = openQuoteAsset(quote)
                    val audioFileName = quote.fileName

                    // The copy runs on whichever thread delivers the permission result. Only
                    // IOException is caught here, so other exceptions propagate to that caller.
                    val resultFile = assetFile.copyAssetToDirectory(audioFileName, storageDir)
                    externalFileAccessCallback.onFileReady(resultFile)
                } catch (exception: IOException) {
                    // A copy that fails, such as with no shared storage, is reported as an error.
                    externalFileAccessCallback.onError(exception)
                }
            } else {
                // A refusal is reported with the name of the refused permission.
                externalFileAccessCallback.onError(NonGrantedPermission(permission))
            }
        }
    }
    /**
     * Receives the outcome of requestQuoteFile: the copied file, or the exception that stopped it.
     */
    interface FileAccessCallback {
        fun onFileReady(file: File)
        fun onError(exception: Exception)
    }
}
