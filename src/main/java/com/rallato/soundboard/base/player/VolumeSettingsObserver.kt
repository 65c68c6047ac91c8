/*
 * Publishes the music stream volume as LiveData: once at construction, then again on each system
 * settings change it is told about.
 */
package com.rallato.soundboard.base.player

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import androidx.lifecycle.MutableLiveData

/**
 * Handler() binds to the looper of the constructing thread, so this must be created on a thread
 * that has one.
 */
class VolumeSettingsObserver(private val audioManager: AudioManager) : ContentObserver(Handler()) {

    val volume = MutableLiveData<Int>()

    init {
        // Posts an initial value, so observers see the volume before any setting changes.
        volume.postValue(readVolume())
    }

    private fun readVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        volume.postValue(readVolume())
    }
}
