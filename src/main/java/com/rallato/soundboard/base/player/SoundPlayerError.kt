/*
 * Exception with a fixed message that keeps the playback failure as its cause.
 */
package com.rallato.soundboard.base.player

class SoundPlayerError(cause: Throwable) : Exception("SoundPlayerError", cause)
