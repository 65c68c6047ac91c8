package com.rallato.soundboard.base.player

import android.media.MediaPlayer
import app.analytics.AnalyticsTracker
import app.analytics.toQuoteBundle
import app.extensions.setDataSourceCompat
import app.extensions.stopAndReset
import app.model.provider.QuoteReadCounter
import quote.ui.model.QuoteUi
import com.rallato.soundboard.base.share.FileManager

class SoundPlayer(
    private val analyticsWrapper: AnalyticsTracker,
    private val fileManager: FileManager,
    private val quoteReadCounter: QuoteReadCounter
) {

    private var mediaPlayer: MediaPlayer = createMediaPlayer()

    private var preparing = false

    /**
     * Every new player starts with preparing cleared, and the prepared listener clears it again
     * before starting playback. A failed prepare clears it too, so the next request is not dropped.
     */
    private fun createMediaPlayer(): MediaPlayer {
        return MediaPlayer().apply {
            preparing = false
            setOnPreparedListener {
                preparing = false
                start()
            }
            setOnErrorListener { _, _, _ ->
                preparing = false
                false
            }
        }
    }

    @Synchronized
    fun play(quote: QuoteUi) {

        try {
            startQuoteToPlay(quote)
        } catch (e: Exception) {
            reportPlayError(e, quote)

            // After any failure the player is released and replaced because its state is unknown,
            // and the replacement clears preparing so later calls are not blocked.
            mediaPlayer.release()
            mediaPlayer = createMediaPlayer()
        }
    }

    private fun startQuoteToPlay(quote: QuoteUi) {
        // While an async prepare is pending, new requests are dropped rather than queued.
        if (preparing) {
            return
        }
        preparing = true

        mediaPlayer.stopAndReset()
        mediaPlayer.setDataSourceCompat(fileManager.openQuoteAsset(quote))
        mediaPlayer.prepareAsync()

        // Counted once prepareAsync is queued, before playback starts; it is skipped if an earlier
        // step throws.
        quoteReadCounter.recordRead(quote)
    }

    private fun reportPlayError(e: Exception, quote: QuoteUi) {
        analyticsWrapper.recordException(SoundPlayerError(e))

        analyticsWrapper.logEvent(
            "crash_media_player",
            toQuoteBundle(quote)
        )
    }

    /**
     * Lets callers override the flag from outside.
     */
    fun setPreparing(preparing: Boolean) {
        this.preparing = preparing
    }
}
