/*
 * Sets and reads the music stream volume, and registers the given settings observer once, at
 * construction.
 */
package com.rallato.soundboard.base.player

import android.app.Application
import android.media.AudioManager
import android.provider.Settings

class VolumeController(
    application: Application,
    private val audioManager: AudioManager,
    val volumeSettingsContentObserver: VolumeSettingsObserver
) {
    init {
        // With notifyForDescendants true, a change under any system settings URI reaches the
        // observer.
        application.contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeSettingsContentObserver
        )
    }

    /**
     * The default is half the stream maximum, rounded down by integer division: a maximum of 15
     * gives 7. Flags 0 show no volume UI.
     */
    fun setVolume(volume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    fun isAudible(): Boolean {
        // A stream volume of 0 counts as muted.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }
}
