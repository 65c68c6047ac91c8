package com.rallato.soundboard.base.player

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import androidx.lifecycle.b0

/**
 * Handler() binds to the constructing thread's looper, so this must be created on a looper thread,
 * and onChange runs there.
 */
class VolumeSettingsObserver(private val audioManager: AudioManager) : ContentObserver(Handler()) {

    val volume = b0<Int>()

    init {
        // Seeded with the current volume so readers have a value before any change.
        volume.n(readVolume())
    }

    private fun readVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        volume.n(readVolume())
    }
}
