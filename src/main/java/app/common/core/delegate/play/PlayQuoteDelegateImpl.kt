/*
 * Implements the play contract mostly by delegation: the volume and rating streams are the
 * controllers' own LiveData, and only checkPlayable is owned here. playQuote checks audibility
 * first. If the stream is audible, it plays the quote and then asks the rating controller;
 * otherwise it emits the quote once through a SingleLiveEvent. activateVolume calls setVolume
 * before playQuote, so the audibility check sees the changed volume.
 */
package app.common.core.delegate.play

import androidx.lifecycle.LiveData
import app.rating.model.RatingResponse
import app.rating.viewmodel.RatingController
import com.rallato.soundboard.base.player.SoundPlayer
import com.rallato.soundboard.base.player.VolumeController
import com.rallato.soundboard.base.ui.SingleLiveEvent
import quote.ui.model.QuoteUi

class PlayQuoteDelegateImpl(
    private val soundPlayer: SoundPlayer,
    private val volumeController: VolumeController,
    private val ratingController: RatingController
) : PlayQuoteDelegate {

    private val mutableCheckPlayable = SingleLiveEvent<QuoteUi>()
    override val checkPlayable: LiveData<QuoteUi> = mutableCheckPlayable
    override val volume: LiveData<Int> = volumeController.volumeSettingsContentObserver.volume
    override val ratingPopup: LiveData<QuoteUi> = ratingController.quoteToRate

    override fun getRatingRequest(): LiveData<Boolean> = ratingController.ratingAccepted

    override fun onRatingResponse(ratingResponse: RatingResponse) {
        ratingController.onRatingResponse(ratingResponse)
    }

    /**
     * Runs on the main thread: a muted stream emits checkPlayable instead of playing.
     */
    override fun playQuote(quote: QuoteUi) {
        if (volumeController.isAudible()) {
            soundPlayer.play(quote)
            // A rating is requested only after play has started, never for a muted attempt.
            ratingController.requestRating(quote)
        } else {
            mutableCheckPlayable.value = quote
        }
    }

    override fun activateVolume(quote: QuoteUi) {
        volumeController.setVolume()
        playQuote(quote)
    }
}
