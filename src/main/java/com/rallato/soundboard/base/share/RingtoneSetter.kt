/*
 * Sets a quote's audio file as the device default sound of a given RingtoneManager kind, and can
 * undo the latest such change. requestRingtone asks for the write-settings and then the storage
 * permission through PermissionManager callbacks, and only when both are granted does
 * runRingtoneSet run. It asks FileManager for the quote file, reuses or inserts the file's
 * MediaStore row, and installs the resulting URI as the default. The replaced default is kept in
 * pendingRingtone for cancelRingtone, and each successful set overwrites it. Success is logged to
 * analytics and posted as RingtoneSetEvent on the default EventBus, while failures go to
 * logQuoteError.
 */
package com.rallato.soundboard.base.share

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import app.analytics.toQuoteBundle
import app.extensions.launch
import app.extensions.logQuoteError
import quote.ui.model.QuoteUi
import com.google.firebase.analytics.FirebaseAnalytics
import com.rallato.soundboard.base.ui.BaseActivity
import java.io.File
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

class RingtoneSetter(
    private val application: Application,
    private val fileManager: FileManager,
    private val permissionManager: PermissionManager,
    private val firebaseAnalytics: FirebaseAnalytics
) {
    // Ringtone kind and the default ringtone it had before the last change (null for none),
    // restored by cancelRingtone
    private var pendingRingtone: Pair<Int, Uri?>? = null
    /**
     * Posted on the default EventBus after a default sound has been replaced.
     */
    class RingtoneSetEvent(quote: QuoteUi)

    /**
     * A denial at either step ends the request silently, with no callback, event or log.
     */
    fun requestRingtone(activity: BaseActivity, quote: QuoteUi, kind: Int) {
        permissionManager.requestWriteSettingsPermission(
            activity
        ) { _, writeSettingsGranted ->
            if (writeSettingsGranted) {
                permissionManager.requestStoragePermission(
                    activity
                ) { _, writeStorageGranted ->
                    if (writeStorageGranted) {
                        runRingtoneSet(activity, quote, kind)
                    }
                }
            }
        }
    }

    private fun runRingtoneSet(activity: BaseActivity, quote: QuoteUi, kind: Int) =
        launch {
            // On error, the failure is only logged under "crash_ringtone"; no default is touched.
            fileManager.requestQuoteFile(activity, quote, object : FileManager.FileAccessCallback {
                override fun onError(exception: Exception) {
                    logQuoteError(application, quote, exception, "crash_ringtone")
                }

                override fun onFileReady(file: File) {
                    val filePath = file.absolutePath
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DATA, filePath)
                        put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
                        put(MediaStore.Audio.Media.ARTIST, "kaamelott")
                        put(MediaStore.Audio.Media.IS_RINGTONE, true)
                        put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
                        // The citation is cut to at most 50 characters, and min keeps substring in
                        // range: a 20-character citation stays whole, while a 120-character one
                        // keeps characters 0 to 49.
                        put(MediaStore.MediaColumns.TITLE, quote.citation.substring(0, min(quote.citation.length, 50)))
                    }
                    val uri = MediaStore.Audio.Media.getContentUriForPath(filePath)
                    // This looks for an existing media row with the same file path, so setting the
                    // same quote again reuses that row instead of inserting another.
                    val cursor = application.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns._ID), MediaStore.MediaColumns.DATA + " = ?", arrayOf(filePath), null)
                    var newUri: Uri?
                    if (null != cursor) {
                        if (cursor.count == 0) {
                            cursor.close()
                            newUri = null
                        } else {
                            // Only the first matching row is used, and its id is appended to the
                            // external audio content URI.
                            cursor.moveToNext()
                            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                            cursor.close()
                            newUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                        }
                        // An empty result, like a null cursor below, falls through to inserting a
                        // new row from contentValues; insert itself may return null.
                        if (null == newUri) {
                            newUri = application.contentResolver.insert(uri, contentValues)
                        }
                    } else {
                        newUri = application.contentResolver.insert(uri, contentValues)
                    }

                    if (null != newUri) {
                        // The current default is read before it is overwritten, since afterwards
                        // only the new URI could be read back.
                        val previousRingtone = RingtoneManager.getActualDefaultRingtoneUri(application, kind)
                        RingtoneManager.setActualDefaultRingtoneUri(application, kind, newUri)
                        // Only the latest change is kept, even when there was no previous default.
                        pendingRingtone = kind to previousRingtone
                        val bundle = toQuoteBundle(quote).apply {
                            putInt("kind", kind)
                        }
                        firebaseAnalytics.logEvent("ringtone_set", bundle)
                        EventBus.getDefault().post(RingtoneSetEvent(quote))
                    } else {
                        // A null URI from the insert is reported as
                        // ContentResolverInsertException, and the default stays as it was.
                        logQuoteError(application, quote, ContentResolverInsertException(), "crash_ringtone")
                    }
                }
            })
        }

    /**
     * This restores the saved default, which may be null, for the kind of the last successful set.
     * It then clears the record, so later calls do nothing until another set succeeds.
     */
    fun cancelRingtone() {
        launch {
            pendingRingtone?.let { (kind, uri) ->
                RingtoneManager.setActualDefaultRingtoneUri(application, kind, uri)
                firebaseAnalytics.logEvent("ringtone_cancel", bundleOf("kind" to kind))
                pendingRingtone = null
            }
        }
    }
}
